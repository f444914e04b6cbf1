/*
 * Assigns the PinChangePresenter into an AccountPinFragment through package access.
 */
package com.renrizo.app.ui.account.pin;

import pincode.PinChangePresenter;

public final class AccountPinFragmentInjector {
    public static void injectPresenter(AccountPinFragment instance, PinChangePresenter presenter) {
        instance.presenter = presenter;
    }
}

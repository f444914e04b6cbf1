/*
 * Sets the presenter field of an AccountPasswordFragment from outside the class, using package
 * access.
 */
package com.renrizo.app.ui.account.password;

import app.password.PasswordPresenter;

public final class AccountPasswordFragmentInjector {
    public static void injectPresenter(AccountPasswordFragment instance, PasswordPresenter presenter) {
        instance.presenter = presenter;
    }
}

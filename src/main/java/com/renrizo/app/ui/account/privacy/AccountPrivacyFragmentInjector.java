/*
 * Assigns the TermsPresenter into an AccountPrivacyFragment, relying on the field's package
 * access.
 */
package com.renrizo.app.ui.account.privacy;

import app.terms.TermsPresenter;

public final class AccountPrivacyFragmentInjector {
    public static void injectPresenter(AccountPrivacyFragment instance, TermsPresenter presenter) {
        instance.presenter = presenter;
    }
}

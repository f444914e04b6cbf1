/*
 * Assigns a LinkPresenter to the redirect fragment's package-private field.
 */
package com.renrizo.app.ui.signup.payment.redirect;

import webpage.LinkPresenter;

public final class SignUpPaymentRedirectFragmentInjector {

    public static void injectPresenter(SignUpPaymentRedirectFragment fragment, LinkPresenter presenter) {
        fragment.presenter = presenter;
    }
}

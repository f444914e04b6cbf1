/*
 * Assigns the given AuthPresenter to the fragment's package-private presenter field.
 */
package com.renrizo.app.ui.signup.sso.login;

import authentication.AuthPresenter;

public final class SignUpSSOLoginInjector {
    public static void injectPresenter(SignUpSSOLoginFragment target, AuthPresenter presenter) {
        target.presenter = presenter;
    }
}

/*
 * Assigns the given presenter to the fragment's package-private field; no other shown code sets
 * it.
 */
package com.renrizo.app.ui.signup.sso.info.login;

import app.screen.MainScreenFragment;

public final class SignUpSSOLoginInfoInjector {
    public static void injectPresenter(SignUpSSOLoginInfoFragment target, MainScreenFragment presenter) {
        target.presenter = presenter;
    }
}

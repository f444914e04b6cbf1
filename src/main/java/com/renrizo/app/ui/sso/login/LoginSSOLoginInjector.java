/*
 * Assigns the login fragment's package-private presenter field, which requires both classes to
 * share a package.
 */
package com.renrizo.app.ui.sso.login;

import ssologin.SsoLoginPresenter;

public final class LoginSSOLoginInjector {
    public static void injectPresenter(LoginSSOLoginFragment target, SsoLoginPresenter presenter) {
        target.presenter = presenter;
    }
}

/*
 * Sets the package-private presenter field on a sign-up info fragment, which works because this
 * class sits in the same package.
 */
package com.renrizo.app.ui.sso.signupinfo;

import app.confirm.ConfirmPresenter;

public final class LoginSSOSignUpInfoInjector {
    public static void injectPresenter(final LoginSSOSignUpInfoCoreFragment fragment, final ConfirmPresenter presenter) {
        fragment.presenter = presenter;
    }
}

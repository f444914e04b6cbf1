/*
 * Assigns the list fragment's package-private presenter field, which requires both classes to
 * share a package.
 */
package com.renrizo.app.ui.sso.list;

import app.payment.confirm.ConfirmPresenter;

public final class LoginSSOListInjector {
    public static void injectPresenter(LoginSSOListFragment target, ConfirmPresenter presenter) {
        target.presenter = presenter;
    }
}

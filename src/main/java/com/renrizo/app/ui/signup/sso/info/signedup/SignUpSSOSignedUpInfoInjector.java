/*
 * Assigns the given SignUpSSOSignedUpInfoPresenter to the fragment's package-private field, which
 * injectDependencies attaches to.
 */
package com.renrizo.app.ui.signup.sso.info.signedup;

import signedupinfo.SignUpSSOSignedUpInfoPresenter;

public final class SignUpSSOSignedUpInfoInjector {
    public static void injectPresenter(SignUpSSOSignedUpInfoFragment target, SignUpSSOSignedUpInfoPresenter presenter) {
        target.presenter = presenter;
    }
}

package com.renrizo.app.ui.signup.userinfo.email;

import account.AccountPresenter;

/**
 * Lets injection code outside the fragment assign its AccountPresenter field.
 */
public final class SignUpEmailFragmentInjector {

    public static void injectPresenter(SignUpEmailFragment target, AccountPresenter injectedValue) {
        target.presenter = injectedValue;
    }
}

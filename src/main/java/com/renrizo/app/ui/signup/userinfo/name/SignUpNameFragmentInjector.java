package com.renrizo.app.ui.signup.userinfo.name;

import signupname.NamePresenter;

/**
 * Lets injection code outside the fragment assign its NamePresenter field.
 */
public final class SignUpNameFragmentInjector {

    public static void injectPresenter(SignUpNameFragment target, NamePresenter injectedValue) {
        target.presenter = injectedValue;
    }
}

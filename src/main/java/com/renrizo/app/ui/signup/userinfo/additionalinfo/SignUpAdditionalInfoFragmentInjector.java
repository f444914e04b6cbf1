/*
 * Lets injection code outside the fragment assign its AdditionalInfoPresenter field.
 */
package com.renrizo.app.ui.signup.userinfo.additionalinfo;

import signupinfo.AdditionalInfoPresenter;

public final class SignUpAdditionalInfoFragmentInjector {

    public static void injectPresenter(SignUpAdditionalInfoFragment target,
            AdditionalInfoPresenter injectedValue) {
        target.presenter = injectedValue;
    }
}

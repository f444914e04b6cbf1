/*
 * Reuses the additional-info form unchanged and reports only a different screen name.
 */
package com.renrizo.app.ui.signup.userinfo.additionalinfo;

public class SignUpInvalidAdditionalInfoFragment extends SignUpAdditionalInfoFragment {

    @Override
    public String getScreenName() {
        return "InvalidAdditionalInfo";
    }
}

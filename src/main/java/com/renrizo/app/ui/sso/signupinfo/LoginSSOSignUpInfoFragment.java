/*
 * Concrete sign-up info fragment whose confirmation either returns the SSOData argument to the
 * caller or, when there is none, goes back with returnToPrevious.
 */
package com.renrizo.app.ui.sso.signupinfo;

import android.content.Intent;

import sso.SsoData;

public class LoginSSOSignUpInfoFragment extends LoginSSOSignUpInfoCoreFragment {

    @Override
    public void showConfirmation() {
        Intent intent = null;
        // Null arguments or a missing key leave intent null.
        if (getArguments() != null && getArguments().containsKey("SSOData")) {
            intent = new Intent();
            intent.putExtra("SSOData", (SsoData) getArguments().getParcelable("SSOData"));
        }
        if (intent == null) {
            returnToPrevious();
        } else {
            // Hands the SSO data back with result code 402
            finishWithResult(402, intent);
        }
    }
}

/*
 * Extends SsoBaseActivity with an initLayout override that does nothing.
 */
package com.renrizo.app.ui.sso;

import app.sso.SsoBaseActivity;

public class LoginSSOActivity extends SsoBaseActivity {
    @Override
    protected void initLayout() {

    }
}

/*
 * Calls the redirect presenter uses to load, show or hide, stop and complete the web redirect.
 */
package com.renrizo.app.ui.payment.redirect;

import app.profile.ProfileView;

interface PaymentRedirectView extends ProfileView {

    void stopLoading();

    void onRedirectComplete();

    void loadUrl(String url);

    void hideWebView();

    void showWebView();

}

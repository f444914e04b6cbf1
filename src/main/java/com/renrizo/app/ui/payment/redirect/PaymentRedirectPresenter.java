package com.renrizo.app.ui.payment.redirect;

import com.renrizo.app.uitopnotification.TopNotification;

import mvp.BasePresenter;

public class PaymentRedirectPresenter extends BasePresenter<PaymentRedirectView> {

    /**
     * A null URL does nothing. Otherwise the web view stays hidden until a page finishes.
     */
    public void startRedirect(String redirectUrl) {
        if (redirectUrl == null) {
            return;
        }
        view.hideWebView();
        view.loadUrl(redirectUrl);
    }

    public void onPageFinished(String url) {
        if (url == null) {
            return;
        }
        view.hideProgress();
        view.showWebView();

    }

    /**
     * Runs on every page start, so the notification repeats on each page away from the app host.
     * startsWith() matches only URLs that begin with the app host.
     */
    public void onPageStarted(String url) {
        if (url == null) {
            return;
        }
        String redirectUrl = "https://app.rideshare.example/";
        // Navigating back to the app's own host ends the redirect flow
        if (url.startsWith(redirectUrl)) {
            view.stopLoading();
            view.onRedirectComplete();
        } else {
            view.showTopNotification(new TopNotification.Builder().setType(11).build());
        }
    }

    public void onBackPressed() {
        view.stopLoading();
    }

}

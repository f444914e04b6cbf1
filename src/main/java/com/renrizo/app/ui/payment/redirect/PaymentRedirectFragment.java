/*
 * Abstract base for a web redirect step. It clears cookies and cache, enables JavaScript, loads
 * the URL passed under "RedirectUrl", and sends page start and finish events to
 * PaymentRedirectPresenter. The presenter hides the web view before loading and shows it when a
 * page finishes. When a page starts on the app's own host, the presenter stops loading and calls
 * onRedirectComplete, which subclasses must implement. Back presses only stop the current load.
 */
package com.renrizo.app.ui.payment.redirect;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renrizo.app.app.App;
import com.renrizo.app.ui.profile.ProfileBaseFragment;

import databinding.SignUpPaymentRedirectBinding;

public abstract class PaymentRedirectFragment extends ProfileBaseFragment implements PaymentRedirectView {

    PaymentRedirectPresenter presenter;

    private SignUpPaymentRedirectBinding binding;

    /**
     * Exceptions from the presenter are printed and not rethrown into the WebView callbacks.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                presenter.onPageFinished(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            try {
                presenter.onPageStarted(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Runs before the first load, so earlier cookies and cached pages are gone and the client is
     * in place for the first onPageStarted. API 21 and later use the asynchronous removal methods
     * with no callback; older versions use the synchronous ones.
     */
    private void configureWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().removeSessionCookies(null);
        } else {
            CookieManager.getInstance().removeAllCookie();
            CookieManager.getInstance().removeSessionCookie();
        }
        CookieManager.getInstance().setAcceptCookie(true);
        binding.redirectWebView.clearCache(true);
        binding.redirectWebView.getSettings().setJavaScriptEnabled(true);
        binding.redirectWebView.getSettings().setUseWideViewPort(true);
        binding.redirectWebView.getSettings().setLoadWithOverviewMode(true);
        binding.redirectWebView.setWebViewClient(webViewClient);
    }

    private void loadRedirectUrl() {
        // Requires arguments to be set. A missing "RedirectUrl" yields null, which startRedirect
        // ignores.
        String redirectUrl = getArguments().getString("RedirectUrl");
        presenter.startRedirect(redirectUrl);
    }

    private void attachPresenter() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void stopLoading() {
        binding.redirectWebView.stopLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: the binding is created before configureWebView, and injection happens
        // before loadRedirectUrl.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SignUpPaymentRedirectBinding.inflate(LayoutInflater.from(getContext()), container, false);
        configureWebView();
        attachPresenter();
        loadRedirectUrl();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void loadUrl(String url) {
        binding.redirectWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Overrides the empty hook in ProfileBaseFragment.
        presenter.onBackPressed();
    }

    @Override
    public void hideWebView() {
        binding.redirectWebView.setVisibility(View.GONE);
    }

    @Override
    public void showWebView() {
        binding.redirectWebView.setVisibility(View.VISIBLE);
    }

}

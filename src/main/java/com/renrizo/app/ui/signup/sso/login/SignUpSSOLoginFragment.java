/*
 * Runs the SSO login inside an embedded WebView driven by an AuthPresenter. onCreateView inflates
 * the layout, injects and attaches the presenter, then clears session cookies and turns on
 * JavaScript. onStart tells the presenter the flow has begun, and the presenter can then open
 * pages through loadUrl. Each page start URL goes to onDeepLinkReceived, each finished page to
 * onLoadingStarted, and load errors to onConnectionError, so the presenter follows the navigation
 * as it happens.
 */
package com.renrizo.app.ui.signup.sso.login;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.signup.base.SignUpFragment;

import authentication.AuthPresenter;
import authentication.AuthView;
import databinding.SsoLoginBinding;

public class SignUpSSOLoginFragment extends SignUpFragment implements AuthView {

    private SsoLoginBinding binding;

    AuthPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SsoLoginBinding.inflate(LayoutInflater.from(getContext()), container, false);

        injectDependencies();

        configureWebView();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    private void configureWebView() {
        // removeSessionCookies exists from API 21 on; older versions only have
        // removeSessionCookie. Passing null means no callback is wanted when the removal finishes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeSessionCookies(null);
        } else {
            CookieManager.getInstance().removeSessionCookie();
        }
        // Refusing cookies keeps the login pages from storing new ones in the app-wide
        // CookieManager. Persistent cookies stored earlier are not removed by either call above.
        CookieManager.getInstance().setAcceptCookie(false);

        binding.loginWebView.getSettings().setJavaScriptEnabled(true);

        // webViewClient is a field initializer, so it already exists when configureWebView runs
        // from onCreateView.
        binding.loginWebView.setWebViewClient(webViewClient);
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Reports each finished page's URL to the presenter.
            presenter.onLoadingStarted(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The URL reaches the presenter as soon as navigation to it begins, before the page
            // content has loaded.
            presenter.onDeepLinkReceived(url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Any load error reported through this callback is forwarded without its code,
            // description or URL.
            presenter.onConnectionError();
        }
    };

    @Override
    public void setProgressVisible(boolean visible) {
        // Toggles the WebView itself: true makes it visible, and false sets GONE so it takes no
        // layout space.
        binding.loginWebView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadUrl(String url) {
        binding.loginWebView.loadUrl(url);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onCreateView, so the presenter is attached and the WebView configured
        // before the flow starts. onStart also runs again each time the fragment returns to the
        // foreground.
        presenter.onSsoStarted();
    }

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public String getScreenName() {
        return "SSOLogin";
    }

    @Override
    public void setupTitle() {
        setTitleRes(R.string.login_via);
    }

    @Override
    public void onPageChanged(int state) {

    }

    @Override
    public void onAfterCreate() {

    }
}

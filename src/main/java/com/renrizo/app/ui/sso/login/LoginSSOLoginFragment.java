/*
 * Drives the SSO login screen, which pairs a WebView showing the provider's page with a username
 * and password form. The injected SsoLoginPresenter makes the decisions and calls back through the
 * SsoLoginView methods here. onCreateView wipes cookies and cache, enables JavaScript and installs
 * the client before asking the presenter to load the page, so the first load starts clean and its
 * events reach the presenter. Page events, text edits and the continue button's callback all feed
 * the presenter.
 */
package com.renrizo.app.ui.sso.login;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renrizo.app.app.App;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.sso.base.LoginSSOFragment;

import databinding.LoginSsoBinding;

import app.ui.ActivityUtils;

import ssologin.SsoLoginPresenter;

import ssologin.SsoLoginView;

import prompt.Dismissable;

import app.util.ScreenTracker;

import app.screens.LoginSsoScreens;

public class LoginSSOLoginFragment extends LoginSSOFragment
        implements SsoLoginView,
        Dismissable {


    /**
     * Package-private so LoginSSOLoginInjector can assign it; the WebView client and the text
     * watcher both dereference it.
     */
    SsoLoginPresenter presenter;
    protected LoginSsoBinding binding;

    /**
     * False until the first onResumed call, so only later calls navigate back.
     */
    private boolean resumed;

    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                binding.loginWebView.scrollTo(0, 0);
                // After each finished load the page scrolls to the top and the URL goes to the
                // presenter. Any exception here is printed rather than thrown out of the WebView
                // callback.
                presenter.onPageStarted(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each URL that starts loading, including redirects, is offered to the presenter.
            presenter.handleUrlRedirect(url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            presenter.onConnectionError();
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            // super is not called, so WebViewClient's default of cancelling the request is skipped
            // and the presenter alone decides what to do with the handler.
            presenter.onHttpAuthRequest(handler);
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // After every edit in either field, reports whether each field holds text, so the
            // presenter can update the continue button.
            presenter.updateSubmitState(binding.usernameEditText.isNotEmpty(),
                    binding.passwordEditText.isNotEmpty());
        }
    };

    private void configureWebView() {
        // API 21 and later use the asynchronous removals with no completion callback; older
        // devices use the deprecated synchronous calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().removeSessionCookies(null);
        } else {
            //noinspection deprecation
            CookieManager.getInstance().removeAllCookie();
            //noinspection deprecation
            CookieManager.getInstance().removeSessionCookie();
        }

        CookieManager.getInstance().setAcceptCookie(true);
        // Passing true also deletes the on-disk cache files, so no cached page is reused.
        binding.loginWebView.clearCache(true);

        // webview setup
        binding.loginWebView.getSettings().setJavaScriptEnabled(true);
        binding.loginWebView.setWebViewClient(webViewClient);
    }

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void bindListeners() {
        binding.usernameEditText.addTextChangedListener(textWatcher);
        binding.passwordEditText.addTextChangedListener(textWatcher);
        binding.continueButtonView.setCallback(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = LoginSsoBinding.inflate(LayoutInflater.from(getContext()), container, false);
        ScreenTracker.track(LoginSsoScreens.login);
        // Injection must come before configureWebView and the page load, because the installed
        // client and loadSsoLoginPage both use the presenter.
        injectDependencies();
        configureWebView();
        bindListeners();
        presenter.loadSsoLoginPage();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onCancelled();
        presenter.resume();
    }

    @Override
    public void hideLoading() {
        if (getActivity() != null) {
            ActivityUtils.hideKeyboard(getActivity());
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        binding.loginWebView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoginUrl(String loginUrl) {
        binding.loginWebView.loadUrl(loginUrl);
    }

    @Override
    public void onResumed() {
        // On the first call the flag is false, so the fragment stays and sets it. On the second
        // call the flag is true, so goBack triggers the host's back press.
        if (resumed) {
            goBack();
        }
        resumed = true;
    }

    @Override
    public void onLoginSuccess() {
        // Throws if the host is not a MainActivity or the fragment is detached; the exception is
        // only printed.
        try {
            ((MainActivity) getActivity()).dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading(boolean visible) {
        binding.loginLinearLayout.setVisibility(visible ? View.VISIBLE  : View.GONE);
    }

    @Override
    public void setSubmitEnabled(boolean enable) {
        binding.continueButtonView.setButtonVisible(enable);
    }

    @Override
    public void setWebViewVisible(boolean enable) {
        binding.continueButtonView.setButtonEnabled(enable);
    }

    @Override
    public void dismiss() {
        // This fragment is registered as the continue button's callback in bindListeners. The
        // current text of both fields is passed to the presenter.
        String login = binding.usernameEditText.getText().toString();
        String password = binding.passwordEditText.getText().toString();
        presenter.proceedWithCredentials(login, password);
    }
}

/*
 * Shows a payment page in a WebView and reports its navigation to a LinkPresenter. onCreateView
 * inflates the binding, resets the WebView's cookies and cache, enables JavaScript and installs
 * the client, then injects and attaches the presenter and asks it to load the link. The presenter
 * answers through showUrl, the loading visibility toggles and closeScreen. The client reports each
 * page start and finish URL back to the presenter, which decides what happens next.
 */
package com.renrizo.app.ui.signup.payment.redirect;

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

import databinding.SignUpPaymentRedirectBinding;

import webpage.LinkPresenter;
import webpage.LinkView;

public class SignUpPaymentRedirectFragment extends SignUpFragment implements LinkView {

    private SignUpPaymentRedirectBinding binding;

    /**
     * Package-private so SignUpPaymentRedirectFragmentInjector can assign it; the WebView client
     * reads it only when a page event fires.
     */
    LinkPresenter presenter;

    /**
     * Created with the fragment; it dereferences presenter at callback time, which is after
     * injection because loading only starts through the presenter.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Any exception from the presenter is printed and swallowed, so it does not propagate
            // out of the WebView callback.
            try {
                // Every page start, including redirects, is reported as onUrlClicked with the new
                // URL.
                presenter.onUrlClicked(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                // The finished URL goes to the presenter under the same catch-and-print rule.
                presenter.onPageFinished(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // Starts each payment session with no leftover cookies or cached pages.
    @SuppressWarnings("deprecation")
    private void configureWebView() {
        // From API 21 the removal calls are asynchronous with no completion callback; older
        // versions use the deprecated synchronous calls covered by the suppression.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().removeSessionCookies(null);

        } else {
            CookieManager.getInstance().removeAllCookie();
            CookieManager.getInstance().removeSessionCookie();
        }
        // Cookies are accepted again after clearing, so pages in this session can set new ones.
        CookieManager.getInstance().setAcceptCookie(true);
        // Passing true also clears cached files on disk, not only memory.
        binding.redirectWebView.clearCache(true);

        // JavaScript is enabled, and the wide viewport with overview mode zooms the page out to
        // fit the screen width.
        binding.redirectWebView.getSettings().setJavaScriptEnabled(true);
        binding.redirectWebView.getSettings().setUseWideViewPort(true);
        binding.redirectWebView.getSettings().setLoadWithOverviewMode(true);

        binding.redirectWebView.setWebViewClient(webViewClient);
    }

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SignUpPaymentRedirectBinding.inflate(LayoutInflater.from(getContext()), container, false);
        // Configuration runs before loadLink so the first page already uses the cleared state and
        // the client.
        configureWebView();
        injectDependencies();
        // Requested after attach, since the presenter answers through showUrl on this view.
        presenter.loadLink();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void showUrl(String url) {
        // Loads the URL the presenter supplies.
        binding.redirectWebView.loadUrl(url);
    }

    @Override
    public void showLinkLoading() {
        // The WebView is hidden with GONE while the link loads.
        binding.redirectWebView.setVisibility(View.GONE);
    }

    @Override
    public void hideLinkLoading() {
        binding.redirectWebView.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeScreen() {
        // Only stops the current load; the screen itself is not removed here.
        binding.redirectWebView.stopLoading();
    }

    @Override
    public String getScreenName() {
        return "PaymentRedirect";
    }

    @Override
    public void setupTitle() {
        setTitleRes(R.string.payment);
    }

    @Override
    public void onPageChanged(int page) {

    }

    @Override
    public void onAfterCreate() {

    }

    @Override
    public void onBackPressed() {
        // Back navigation is left entirely to the presenter.
        presenter.onBackPressed();
    }
}

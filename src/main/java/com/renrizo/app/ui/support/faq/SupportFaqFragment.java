/*
 * Full-screen web page for support FAQs, driven by a FaqPresenter through the FaqView callbacks.
 * onCreateView injects and attaches the presenter and then calls loadFaq. After that the presenter
 * can set up the WebView, toggle its visibility and show or hide a top notification. Page
 * completion and back presses are reported to the presenter, which chooses between goBack and
 * close.
 */
package com.renrizo.app.ui.support.faq;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.renrizo.app.app.App;
import com.renrizo.app.uitopnotification.TopNotification;

import databinding.FullScreenWebFragmentBinding;

import app.util.ScreenTracker;

import app.screens.SupportScreens;

import faq.FaqPresenter;
import faq.FaqView;

public class SupportFaqFragment extends Fragment implements FaqView {

    private FullScreenWebFragmentBinding binding;

    FaqPresenter presenter;

    /**
     * Reports each finished page load. Any exception from the presenter is printed and swallowed
     * so it does not escape the WebView callback.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                presenter.onPageLoaded();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void attachPresenter() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void showTopNotification() {
        binding.topNotification.show(new TopNotification.Builder().setType(10).build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FullScreenWebFragmentBinding.inflate(LayoutInflater.from(requireContext()), container, false);
        ScreenTracker.trackScreen(SupportScreens.faq);
        attachPresenter();
        // loadFaq must follow attachPresenter, since the presenter is only injected there.
        presenter.loadFaq();
        return binding.getRoot();
    }

    @Override
    public void hideNotification() {
        binding.topNotification.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void loadUrl(String url) {
        binding.webView.loadUrl("https://help.example");
    }

    @Override
    public void goBack() {
        binding.webView.goBack();
    }

    @Override
    public void setupWebView() {
        // Lollipop and later use removeSessionCookies with no completion callback; older versions
        // fall back to removeSessionCookie.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeSessionCookies(null);
        } else {
            CookieManager.getInstance().removeSessionCookie();
        }
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(webViewClient);
    }

    @Override
    public void close() {
        getParentFragmentManager().popBackStack();
    }

    public void onBackPressed() {
        // The presenter decides from canGoBack whether to step back in the WebView history or
        // close the screen.
        boolean canGoBack = binding.webView.canGoBack();
        presenter.onBackPressed(canGoBack);
    }

    @Override
    public void setContentVisible(final boolean visible) {
        binding.webView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

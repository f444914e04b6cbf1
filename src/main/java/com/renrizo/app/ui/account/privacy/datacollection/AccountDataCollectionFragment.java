/*
 * Full-screen web page for the account's data-collection screen, with the address supplied by a
 * DownloadPresenter. onCreateView attaches the presenter, clears session cookies and installs a
 * page client. It then passes the device language so the presenter can call openUrl. Each time a
 * page finishes loading, the presenter's onDismiss is called.
 */
package com.renrizo.app.ui.account.privacy.datacollection;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.download.DownloadPresenter;
import app.download.DownloadView;

import com.renrizo.app.app.App;
import com.renrizo.app.ui.profile.ProfileBaseFragment;

import app.screens.AccountScreens;
import app.util.ScreenTracker;
import databinding.FullScreenWebFragmentBinding;

public class AccountDataCollectionFragment extends ProfileBaseFragment implements DownloadView {

    /**
     * Package-private for the injector; it stays null until injectDependencies runs.
     */
    DownloadPresenter presenter;

    private FullScreenWebFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FullScreenWebFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);

        ScreenTracker.trackScreen(AccountScreens.dataCollection);
        injectDependencies();
        configureWebView();

        // Language code only, such as "en" for an English locale, with no region.
        String locale = getResources().getConfiguration().locale.getLanguage();
        presenter.showDownloadPage(locale);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    private WebViewClient pageClient = new WebViewClient() {

        // Fires each time a page finishes loading in this WebView, so onDismiss can run more than
        // once.
        @Override
        public void onPageFinished(WebView view, String url) {
            // Any exception from the presenter is printed and swallowed, so it does not escape the
            // WebView callback.
            try {
                presenter.onDismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void openUrl(String url) {
        binding.webView.loadUrl(url);
    }

    private void configureWebView() {
        // removeSessionCookies with a null callback exists from API 21; older versions use the
        // deprecated synchronous call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeSessionCookies(null);
        } else {
            CookieManager.getInstance().removeSessionCookie();
        }

        binding.webView.setVisibility(View.VISIBLE);
        // Must be set before openUrl loads anything, or the first onPageFinished would not reach
        // the presenter.
        binding.webView.setWebViewClient(pageClient);
    }

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }
}

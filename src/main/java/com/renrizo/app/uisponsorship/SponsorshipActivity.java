/*
 * Shows a sponsorship page, with a header holding a title, image and progress indicator above a
 * WebView, all driven by a SponsorshipPresenter through SponsorshipView callbacks. onCreate binds
 * the layout, hooks up the top notification, injects the presenter and passes it the launching
 * intent. The presenter decides when to call setupWebView, loadUrl, setTitle, loadImage and the
 * visibility setters. WebView load events, notification dismissals and notification actions are
 * all forwarded back to the presenter. finish is overridden so the exit animation plays whenever
 * the activity closes.
 */
package com.renrizo.app.uisponsorship;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import base.BaseActivity;
import com.renrizo.app.uitopnotification.TopNotification;
import app.di.ContextModule;
import app.di.sponsorship.SponsorshipComponent;
import sponsorship.SponsorshipAnims;
import sponsorship.SponsorshipIds;
import sponsorship.SponsorshipPresenter;
import sponsorship.SponsorshipStrings;
import sponsorship.SponsorshipView;
import sponsorshipbinding.SponsorshipActivityBinding;
import uiutil.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SponsorshipActivity extends BaseActivity implements
        SponsorshipView, TopNotification.Callback {

    /**
     * Filled by SponsorshipInjector and null until injectDependencies runs. The webViewClient
     * callbacks call it directly.
     */
    SponsorshipPresenter presenter;

    private SponsorshipActivityBinding binding;

    /**
     * Reports page start, finish and load errors to the presenter. Exceptions from onPageFinished
     * and onPageError are printed and swallowed so they do not leave the WebView callback, but
     * onPageStarted has no such guard.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                presenter.onPageFinished();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageStarted(WebView w, String url, Bitmap favicon) {
            super.onPageStarted(w, url, favicon);
            presenter.onPageStarted();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Replace the error page with a blank one
            view.loadUrl("about:blank");
            try {
                presenter.onPageError();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void injectDependencies() {
        SponsorshipComponent.builder()
                .contextModule(ContextModule.create(getApplicationContext()))
                .build()
                .inject(this);
        presenter.attachView(this);
    }

    private void onBackClicked(View view) {
        presenter.onBackClicked();
    }

    @Override
    public void showMessage() {
        Toast.makeText(this, SponsorshipStrings.MESSAGE, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showErrorNotification(int icon) {
        // The icon is passed as the action argument of a type 21 notification, so any later action
        // on it reaches onAction with that value.
        binding.topNotification.show(
                new TopNotification.Builder()
                        .setType(21)
                        .setActionArg(icon)
                        .build());
    }

    @Override
    public void loadImage(String imageUrl) {
        ImageLoader.getInstance().displayImage(imageUrl, binding.content.image);
    }

    @Override
    public void hideStatus() {
        binding.topNotification.hide();
    }

    /**
     * Every finish, including the one triggered by super.onBackPressed, ends with
     * SponsorshipAnims.EXIT and no enter animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, SponsorshipAnims.EXIT);
    }

    /**
     * Returns the assets of the activity's own Resources object instead of the default lookup.
     */
    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }

    @Override
    public void showGenericError() {
        binding.topNotification.show(
                new TopNotification.Builder()
                        .setType(10)
                        .build());
    }

    @Override
    public void onDismissed() {
        presenter.onNotificationDismissed();
    }

    @Override
    public void onBackPressed() {
        // The notification is hidden before the activity closes so it does not stay visible during
        // the exit animation.
        binding.topNotification.hide();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is set before injection, and handleIntent runs last because the presenter
        // needs the attached view to respond.
        binding = DataBindingUtil.setContentView(this, SponsorshipIds.SPONSORSHIP_ACTIVITY);
        binding.topNotification.setCallback(this);
        injectDependencies();
        presenter.handleIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.topNotification.register();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.topNotification.unregister();
    }

    @Override
    public void onAction(int action, int parameter) {
        // Only action 1 is forwarded, with its parameter, which for the type 21 notification is
        // the icon set in showErrorNotification; other actions are ignored.
        if (action == 1) {
            presenter.onNotificationAction(parameter);
        }
    }

    @Override
    public void setWebViewVisible(boolean visible) {
        binding.webView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the toolbar's action view and title, shows a back button that goes to the presenter,
     * attaches webViewClient so load events reach the presenter, and enables JavaScript for loaded
     * pages.
     */
    @Override
    public void setupWebView() {
        binding.toolbar.actionView.setVisibility(View.GONE);
        binding.toolbar.title.setVisibility(View.GONE);
        binding.toolbar.backButton.setVisibility(View.VISIBLE);
        binding.toolbar.backButton.setOnClickListener(this::onBackClicked);
        ViewUtils.styleToolbar(binding.toolbar.toolbarContainer);
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void setTitle(String name) {
        binding.content.title.setText(name);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        binding.content.progress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadUrl(String url) {
        binding.webView.loadUrl(url);
    }
}

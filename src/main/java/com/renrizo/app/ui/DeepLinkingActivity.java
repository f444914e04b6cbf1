/*
 * Entry activity for incoming links that shows no UI of its own. After injection it passes the
 * intent URI to the link handler, then either opens a built callback URL in another app or falls
 * back to the splash screen. It finishes itself either way.
 */
package com.renrizo.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.renrizo.app.app.App;
import com.renrizo.app.ui.splash.SplashActivity;

import deeplink.DeepLinkHandler;
import deeplink.DeepLinkType;

import kotlin.jvm.internal.Intrinsics;

import app.model.User;

import app.data.local.SessionRepository;

public final class DeepLinkingActivity extends Activity {

    public SessionRepository preferencesUser;
    public DeepLinkHandler deepLinkManager;

    /**
     * handle has to run before getType, since the type is read back from the handler after
     * parsing. The callback path needs both a USER-type link and a stored logged-in user; anything
     * else goes to splash.
     */
    private final void handleDeepLink() {
        this.getDeepLinkManager().handle(this.getIntent().getData());
        User user = this.getPreferencesUser().getLoggedUser();
        if (this.getDeepLinkManager().getType() != DeepLinkType.USER || user == null) {
            this.openSplash();
            return;
        }
        String url = this.getDeepLinkManager().buildCallbackUrl(user);
        this.getDeepLinkManager().reset();
        this.openUri(url);
    }

    /**
     * Any failure to parse or launch, such as no installed activity able to handle the URI, is
     * caught and sent to splash, so this activity still finishes.
     */
    private final void openUri(String url) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            this.startActivity(intent);
            this.finish();
        } catch (Exception e) {
            e.printStackTrace();
            this.openSplash();
        }
    }

    private final void openSplash() {
        Intent mainActivityIntent = new Intent(this, SplashActivity.class);
        this.startActivity(mainActivityIntent);
        this.finish();
    }

    public final DeepLinkHandler getDeepLinkManager() {
        DeepLinkHandler handler = this.deepLinkManager;
        if (handler != null) {
            return handler;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("deepLinkManager");
            return null;
        }
    }

    public final SessionRepository getPreferencesUser() {
        SessionRepository repository = this.preferencesUser;
        if (repository != null) {
            return repository;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("preferencesUser");
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection precedes handleDeepLink, whose getters throw on unset fields.
        App.getAppComponent().inject(this);
        this.handleDeepLink();
    }
}

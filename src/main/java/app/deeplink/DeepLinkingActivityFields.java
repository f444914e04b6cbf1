/*
 * Static setters that assign a DeepLinkHandler and a SessionRepository to DeepLinkingActivity's
 * deepLinkManager and preferencesUser fields; each call overwrites the field, and nothing here
 * checks for null.
 */
package app.deeplink;

import com.renrizo.app.ui.DeepLinkingActivity;

import deeplink.DeepLinkHandler;

import app.data.local.SessionRepository;

/**
 * Sets the injected fields of {@link DeepLinkingActivity}.
 */
public final class DeepLinkingActivityFields {

    public static void injectDeepLinkManager(DeepLinkingActivity activity, DeepLinkHandler deepLinkManager) {
        activity.deepLinkManager = deepLinkManager;
    }

    public static void injectPreferencesUser(DeepLinkingActivity activity, SessionRepository preferencesUser) {
        activity.preferencesUser = preferencesUser;
    }
}

/*
 * Static setters that write the presenter, notification helper and remote config straight into a
 * splash activity's public fields; the activity's getters throw until these are set.
 */
package app.splash;

import app.notify.NotificationHelper;
import app.remoteconfig.RemoteConfigManager;

import com.renrizo.app.ui.splash.SplashPresenter;

public final class SplashInjector {
    public static void setNotificationHelper(SplashActivity2 activity, NotificationHelper notificationHelper) {
        activity.notificationHelper = notificationHelper;
    }

    public static void setPresenter(SplashActivity2 activity, SplashPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void setRemoteConfig(SplashActivity2 activity, RemoteConfigManager remoteConfig) {
        activity.remoteConfig = remoteConfig;
    }
}

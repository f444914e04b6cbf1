/*
 * Builds the remote-config objects: the shared FirebaseRemoteConfig from getInstance, and a new
 * RemoteConfigManager wrapped around a given config.
 */
package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.remoteconfig.RemoteConfigManager;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigModule {
    public final RemoteConfigManager provideRemoteConfigRepository(FirebaseRemoteConfig remoteConfig) {
        // A null config throws here before any manager is built.
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        return new RemoteConfigManager(remoteConfig);
    }

    public final FirebaseRemoteConfig provideFirebaseRemoteConfig() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(config, "getInstance()");
        return config;
    }
}

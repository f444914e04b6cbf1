// Stand-in for the Kotlin extensions of Firebase Remote Config (com.google.firebase.remoteconfig.ktx), which no registry serves here.
package com.google.firebase.remoteconfig.ktx;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The file facade of the Kotlin extensions, as Java sees it. */
public final class RemoteConfigKt {

    private RemoteConfigKt() {
    }

    /** remoteConfig[key] */
    public static final FirebaseRemoteConfigValue get(FirebaseRemoteConfig remoteConfig, String key) {
        return remoteConfig.getValue(key);
    }

    /** Builds settings with the given block run on a new builder. */
    public static final FirebaseRemoteConfigSettings remoteConfigSettings(Function1<? super FirebaseRemoteConfigSettings.Builder, Unit> init) {
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        init.invoke(builder);
        return builder.build();
    }
}

/*
 * Wraps a FirebaseRemoteConfig instance. fetchRemoteConfig applies the fetch settings from
 * RemoteConfigSettingsInitializer and the defaults resource, then starts fetchAndActivate.
 * getConfigValue reads a value by key.
 */
package app.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

public final class RemoteConfigManager {
    private final FirebaseRemoteConfig remoteConfig;



    public RemoteConfigManager(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }


    public final FirebaseRemoteConfigValue getConfigValue(String key) {
        // Delegates to the KTX get operator on the wrapped instance.
        return RemoteConfigKt.get(this.remoteConfig, key);
    }


    /**
     * Settings are applied first, then the defaults resource, and only then the fetchAndActivate()
     * call.
     */
    public final void fetchRemoteConfig() {
        FirebaseRemoteConfigSettings settings = RemoteConfigKt.remoteConfigSettings(RemoteConfigSettingsInitializer.INSTANCE);
        this.remoteConfig.setConfigSettingsAsync(settings);
        this.remoteConfig.setDefaultsAsync(RemoteConfigDefaults.defaultsResId);
        // None of the returned Tasks is awaited, so the three steps are only started in this
        // order, and values read right afterwards come from whatever is currently active.
        this.remoteConfig.fetchAndActivate();
    }

}

package app.remoteconfig;

import com.google.firebase.remoteconfig.g_2;
import com.google.firebase.remoteconfig.l_2;
import com.google.firebase.remoteconfig.m_2;

public final class RemoteConfigManager {
    private final g_2 remoteConfig;



    public RemoteConfigManager(g_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }


    /**
     * Looks the key up in the remote config held by this manager.
     */
    public final m_2 getConfigValue(String key) {
        return z4.a_2.a(this.remoteConfig, key);
    }


    /**
     * Settings are applied first, then the defaults resource, and only then the d() call.
     */
    public final void fetchRemoteConfig() {
        l_2 settings = z4.a_2.b(RemoteConfigSettingsInitializer.INSTANCE);
        this.remoteConfig.o(settings);
        this.remoteConfig.p(RemoteConfigDefaults.defaultsResId);
        this.remoteConfig.d();
    }

}

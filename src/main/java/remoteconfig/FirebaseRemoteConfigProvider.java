package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import xi.a_2;

import di2.b_2;

/**
 * Each get() asks the module again. Repeated calls still return the one default Firebase instance.
 */
public final class FirebaseRemoteConfigProvider implements a_2 {
    private final RemoteConfigModule module;

    public static FirebaseRemoteConfigProvider create(RemoteConfigModule module) {
        return new FirebaseRemoteConfigProvider(module);
    }

    /**
     * Static form callable without a provider instance. The module's result passes through b_2.d.
     */
    public static FirebaseRemoteConfig proxyProvideRemoteConfig(RemoteConfigModule instance) {
        return b_2.d(instance.provideFirebaseRemoteConfig());
    }

    public FirebaseRemoteConfig get() {
        return proxyProvideRemoteConfig(this.module);
    }

    public FirebaseRemoteConfigProvider(RemoteConfigModule module) {
        super();
        this.module = module;
    }
}

package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.remoteconfig.RemoteConfigManager;

import xi.a_2;

import di2.b_2;

/**
 * Each get() builds a new RemoteConfigManager and pulls the config from the supplied provider
 * every time.
 */
public final class RemoteConfigRepositoryProvider implements a_2 {
    private final RemoteConfigModule module;
    private final a_2<FirebaseRemoteConfig> provider;

    public static RemoteConfigRepositoryProvider create(RemoteConfigModule module, a_2<FirebaseRemoteConfig> provider) {
        return new RemoteConfigRepositoryProvider(module, provider);
    }

    /**
     * Static form that needs only the module and a config, not a provider instance. The module's
     * result passes through b_2.d before it is returned.
     */
    public static RemoteConfigManager proxyProvideRepository(RemoteConfigModule instance, FirebaseRemoteConfig remoteConfig) {
        return b_2.d(instance.provideRemoteConfigRepository(remoteConfig));
    }

    public RemoteConfigManager get() {
        return proxyProvideRepository(this.module, this.provider.get());
    }

    public RemoteConfigRepositoryProvider(RemoteConfigModule module, a_2<FirebaseRemoteConfig> provider) {
        super();
        this.module = module;
        this.provider = provider;
    }
}

package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.remoteconfig.RemoteConfigManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Each get() builds a new RemoteConfigManager and pulls the config from the supplied provider
 * every time.
 */
public final class RemoteConfigRepositoryProvider implements Provider {
    private final RemoteConfigModule module;
    private final Provider<FirebaseRemoteConfig> provider;

    public static RemoteConfigRepositoryProvider create(RemoteConfigModule module, Provider<FirebaseRemoteConfig> provider) {
        return new RemoteConfigRepositoryProvider(module, provider);
    }

    /**
     * Static form that needs only the module and a config, not a provider instance. The module's
     * result passes through Preconditions.d before it is returned.
     */
    public static RemoteConfigManager proxyProvideRepository(RemoteConfigModule instance, FirebaseRemoteConfig remoteConfig) {
        return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigRepository(remoteConfig));
    }

    public RemoteConfigManager get() {
        return proxyProvideRepository(this.module, this.provider.get());
    }

    public RemoteConfigRepositoryProvider(RemoteConfigModule module, Provider<FirebaseRemoteConfig> provider) {
        super();
        this.module = module;
        this.provider = provider;
    }
}

/*
 * Supplies a FirebaseRemoteConfig on demand by asking a RemoteConfigModule for one on each get
 * call. Both create and the public constructor only store the module. get delegates to the static
 * proxyProvideRemoteConfig, so code without a provider instance reaches the same path.
 */
package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FirebaseRemoteConfigProvider implements Provider {
    private final RemoteConfigModule module;

    public static FirebaseRemoteConfigProvider create(RemoteConfigModule module) {
        return new FirebaseRemoteConfigProvider(module);
    }

    /**
     * Static form callable without a provider instance. The module's result passes through Preconditions.d.
     */
    public static FirebaseRemoteConfig proxyProvideRemoteConfig(RemoteConfigModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideFirebaseRemoteConfig());
    }

    /**
     * Nothing is cached here; each call returns whatever the module's provideFirebaseRemoteConfig
     * returns.
     */
    public FirebaseRemoteConfig get() {
        return proxyProvideRemoteConfig(this.module);
    }

    public FirebaseRemoteConfigProvider(RemoteConfigModule module) {
        super();
        this.module = module;
    }
}

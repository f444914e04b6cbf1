/*
 * Supplies EyeballLocationSender objects for dependency injection. get first pulls an EyeballApi
 * from the injected provider, then hands it to NetworkModule.provideEyeballRepository through the
 * static proxy method. The factory keeps no built instance, so each get call returns a new sender
 * from the module.
 */
package app.di2;

import app.api2.EyeballApi;
import app.eyeball2.EyeballLocationSender;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EyeballRepositoryFactory
        implements Provider {
    /**
     * The module whose provider method does the actual construction; it is shared by every get
     * call.
     */
    private final NetworkModule module;

    private final Provider<EyeballApi> webServiceProvider;

    public EyeballRepositoryFactory(NetworkModule module,
                                    Provider<EyeballApi> webServiceProvider) {
        this.module = module;
        this.webServiceProvider = webServiceProvider;
    }

    @Override
    public EyeballLocationSender get() {
        return proxyProvideEyeballRepository(
                module,
                webServiceProvider.get());
    }

    public static EyeballRepositoryFactory create(
            NetworkModule module,
            Provider<EyeballApi> webServiceProvider) {
        return new EyeballRepositoryFactory(
                module,
                webServiceProvider);
    }

    /**
     * A static entry point, so code holding a module and an api can build the sender without a
     * factory instance. checkNotNull turns a null from the module into an exception instead of
     * passing it on.
     */
    public static EyeballLocationSender proxyProvideEyeballRepository(
            NetworkModule instance, EyeballApi webServiceEyeball) {
        return Preconditions.checkNotNull(
                instance.provideEyeballRepository(webServiceEyeball));
    }
}

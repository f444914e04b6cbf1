package app.di2;

import app.api2.WebServiceEyeball;
import app.eyeball2.EyeballLocationSender;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for EyeballLocationSender; every get() fetches the web service from its provider and
 * creates a new sender, with no caching here.
 */
public final class EyeballRepositoryFactory
        implements Provider {
    private final NetworkModule module;

    private final Provider<WebServiceEyeball> webServiceProvider;

    public EyeballRepositoryFactory(NetworkModule module,
                                    Provider<WebServiceEyeball> webServiceProvider) {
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
            Provider<WebServiceEyeball> webServiceProvider) {
        return new EyeballRepositoryFactory(
                module,
                webServiceProvider);
    }

    /**
     * Rejects a null module result immediately with a NullPointerException, so a missing sender
     * surfaces where it is built, not where it is used.
     */
    public static EyeballLocationSender proxyProvideEyeballRepository(
            NetworkModule instance, WebServiceEyeball webServiceEyeball) {
        return Preconditions.checkNotNull(
                instance.provideEyeballRepository(webServiceEyeball));
    }
}

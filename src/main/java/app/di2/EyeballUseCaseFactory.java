/*
 * Supplies EyeballViewModel objects for injection by resolving an EyeballLocationSender from its
 * provider and passing it to NetworkModule.provideEyeballUseCase. This is the last link after
 * WebServiceEyeballFactory and EyeballRepositoryFactory: api, then sender, then view model.
 * Nothing is cached, so each get builds the whole chain below it anew unless the providers cache.
 */
package app.di2;

import app.eyeball.EyeballViewModel;
import app.eyeball2.EyeballLocationSender;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EyeballUseCaseFactory
        implements Provider {
    private final NetworkModule module;

    private final Provider<EyeballLocationSender> repositoryProvider;

    public EyeballUseCaseFactory(NetworkModule module,
                                 Provider<EyeballLocationSender> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * The repository is resolved only at call time, not at construction, so creating this factory
     * never touches the network layer.
     */
    @Override
    public EyeballViewModel get() {
        return proxyProvideEyeballUseCase(
                module,
                repositoryProvider.get());
    }

    public static EyeballUseCaseFactory create(
            NetworkModule module,
            Provider<EyeballLocationSender> repositoryProvider) {
        return new EyeballUseCaseFactory(
                module,
                repositoryProvider);
    }

    /**
     * A null from the module's method fails here as an exception rather than reaching the
     * consumer.
     */
    public static EyeballViewModel proxyProvideEyeballUseCase(
            NetworkModule instance, EyeballLocationSender eyeballRepository) {
        return Preconditions.checkNotNull(
                instance.provideEyeballUseCase(eyeballRepository));
    }
}

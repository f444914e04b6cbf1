package di;

import support.HelpRepository;

import support2.HelpApi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class HelpRepositoryFactory implements Provider<HelpRepository> {
    private final ApiModule module;
    private final Provider<HelpApi> apiProvider;

    public HelpRepositoryFactory(ApiModule module, Provider<HelpApi> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public HelpRepository get() {
        return provideHelpRepository(this.module, this.apiProvider.get());
    }

    public static HelpRepositoryFactory create(ApiModule module, Provider<HelpApi> apiProvider) {
        return new HelpRepositoryFactory(module, apiProvider);
    }

    public static HelpRepository provideHelpRepository(ApiModule instance, HelpApi api) {
        return (HelpRepository) Preconditions.checkNotNullFromProvides(instance.provideHelpRepository(api));
    }
}

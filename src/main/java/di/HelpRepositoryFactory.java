/*
 * Dagger provider for HelpRepository: each get() takes a PageApi from its provider and passes it
 * to ApiModule.provideHelpRepository.
 */
package di;

import support.HelpRepository;

import support2.PageApi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class HelpRepositoryFactory implements Provider<HelpRepository> {
    private final ApiModule module;
    private final Provider<PageApi> apiProvider;

    public HelpRepositoryFactory(ApiModule module, Provider<PageApi> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public HelpRepository get() {
        // No instance is held here; each call resolves the API and asks the module for a new
        // repository.
        return provideHelpRepository(this.module, this.apiProvider.get());
    }

    public static HelpRepositoryFactory create(ApiModule module, Provider<PageApi> apiProvider) {
        return new HelpRepositoryFactory(module, apiProvider);
    }

    public static HelpRepository provideHelpRepository(ApiModule instance, PageApi api) {
        // Throws NullPointerException if the module returns null.
        return (HelpRepository) Preconditions.checkNotNullFromProvides(instance.provideHelpRepository(api));
    }
}

package di;

import support.HelpRepository;

import support2.HelpApi;

import xi.a_2;

import di2.b_2;

public final class HelpRepositoryFactory implements a_2<HelpRepository> {
    private final ApiModule module;
    private final a_2<HelpApi> apiProvider;

    public HelpRepositoryFactory(ApiModule module, a_2<HelpApi> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public HelpRepository get() {
        return provideHelpRepository(this.module, this.apiProvider.get());
    }

    public static HelpRepositoryFactory create(ApiModule module, a_2<HelpApi> apiProvider) {
        return new HelpRepositoryFactory(module, apiProvider);
    }

    public static HelpRepository provideHelpRepository(ApiModule instance, HelpApi api) {
        return (HelpRepository) b_2.d(instance.provideHelpRepository(api));
    }
}

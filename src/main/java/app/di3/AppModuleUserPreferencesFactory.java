package app.di3;

import app.data.local.SessionRepository;

import app.util.AccountProvider;

import xi.a_2;

import di2.b_2;

/**
 * Provider of AccountProvider, built from a SessionRepository.
 */
public final class AppModuleUserPreferencesFactory implements a_2<AccountProvider> {
    private final AppModule module;

    private final a_2<SessionRepository> preferencesProvider;

    public AppModuleUserPreferencesFactory(AppModule module,
                                           a_2<SessionRepository> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public AccountProvider get() {
        // Asks the SessionRepository provider anew on each call. A new AccountProvider is built
        // every time, so any shared state has to live in the repository.
        return provideUserPreferencesManager(module, preferencesProvider.get());
    }

    public static AppModuleUserPreferencesFactory create(AppModule module,
                                                         a_2<SessionRepository> preferencesProvider) {
        return new AppModuleUserPreferencesFactory(module, preferencesProvider);
    }

    /**
     * Static form for callers that already hold a SessionRepository and a module.
     */
    public static AccountProvider provideUserPreferencesManager(AppModule instance, SessionRepository preferencesUser) {
        return b_2.d(instance.provideUserPreferencesManager(preferencesUser));
    }
}

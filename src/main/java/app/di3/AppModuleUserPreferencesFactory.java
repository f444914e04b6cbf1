/*
 * Provider for AccountProvider. Each get() reads a SessionRepository from the injected provider
 * and hands it to AppModule.provideUserPreferencesManager, which wraps it in a new
 * AccountProvider. The static helper throws a NullPointerException if the module returns null.
 */
package app.di3;

import app.data.local.SessionRepository;

import app.util.AccountProvider;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AppModuleUserPreferencesFactory implements Provider<AccountProvider> {
    private final AppModule module;

    private final Provider<SessionRepository> preferencesProvider;

    public AppModuleUserPreferencesFactory(AppModule module,
                                           Provider<SessionRepository> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public AccountProvider get() {
        // The repository is resolved at each get() rather than in the constructor, so its provider
        // is only used when an AccountProvider is actually requested.
        return provideUserPreferencesManager(module, preferencesProvider.get());
    }

    public static AppModuleUserPreferencesFactory create(AppModule module,
                                                         Provider<SessionRepository> preferencesProvider) {
        return new AppModuleUserPreferencesFactory(module, preferencesProvider);
    }

    public static AccountProvider provideUserPreferencesManager(AppModule instance, SessionRepository preferencesUser) {
        return Preconditions.checkNotNullFromProvides(instance.provideUserPreferencesManager(preferencesUser));
    }
}

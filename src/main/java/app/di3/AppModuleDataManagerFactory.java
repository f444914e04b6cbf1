/*
 * Provider for RentalStateHolder that delegates to AppModule.provideDataManager with no inputs.
 * Because that method constructs a holder each time, every get() returns a distinct instance, and
 * a null result is rejected by the precondition check.
 */
package app.di3;

import app.notify.RentalStateHolder;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AppModuleDataManagerFactory implements Provider<RentalStateHolder> {
    private final AppModule module;

    public AppModuleDataManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public RentalStateHolder get() {
        return provideDataManager(module);
    }

    public static AppModuleDataManagerFactory create(AppModule module) {
        return new AppModuleDataManagerFactory(module);
    }

    public static RentalStateHolder provideDataManager(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDataManager());
    }
}

package app.di3;

import app.notify.RentalStateHolder;

import xi.a_2;

import di2.b_2;

/**
 * Provider of RentalStateHolder backed by AppModule.
 */
public final class AppModuleDataManagerFactory implements a_2<RentalStateHolder> {
    private final AppModule module;

    public AppModuleDataManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public RentalStateHolder get() {
        // Goes through the module on every call. Given AppModule, each get() yields a new
        // RentalStateHolder.
        return provideDataManager(module);
    }

    public static AppModuleDataManagerFactory create(AppModule module) {
        return new AppModuleDataManagerFactory(module);
    }

    /**
     * Static form, so callers that already hold a module can skip creating a factory.
     */
    public static RentalStateHolder provideDataManager(AppModule instance) {
        return b_2.d(instance.provideDataManager());
    }
}

package app.di3;

import android.content.Context;

import app.notify.NotificationHelper;
import app.notify.RentalStateHolder;

import xi.a_2;

import di2.b_2;

/**
 * Provider of NotificationHelper. It needs both a Context provider and a RentalStateHolder
 * provider.
 */
public final class AppModuleDataRepositoryFactory implements a_2<NotificationHelper> {
    private final AppModule module;

    private final a_2<Context> contextProvider;

    private final a_2<RentalStateHolder> dataManagerProvider;

    public AppModuleDataRepositoryFactory(AppModule module,
                                          a_2<Context> contextProvider,
                                          a_2<RentalStateHolder> dataManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public NotificationHelper get() {
        // Both providers are asked again on every call, Context first, by Java's left-to-right
        // argument order. If dataManagerProvider is an AppModuleDataManagerFactory, each
        // NotificationHelper gets its own RentalStateHolder.
        return provideDataRepository(module, contextProvider.get(), dataManagerProvider.get());
    }

    public static AppModuleDataRepositoryFactory create(AppModule module,
                                                        a_2<Context> contextProvider,
                                                        a_2<RentalStateHolder> dataManagerProvider) {
        return new AppModuleDataRepositoryFactory(module, contextProvider, dataManagerProvider);
    }

    /**
     * Static form for callers that already have the Context and the RentalStateHolder at hand.
     */
    public static NotificationHelper provideDataRepository(AppModule instance, Context context, RentalStateHolder dataManager) {
        return b_2.d(instance.provideDataRepository(context, dataManager));
    }
}

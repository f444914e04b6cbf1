/*
 * Provider for NotificationHelper. get() asks the context and RentalStateHolder providers for
 * fresh values, then passes both to AppModule.provideDataRepository through the static helper,
 * which throws if the module returns null.
 */
package app.di3;

import android.content.Context;

import app.notify.NotificationHelper;
import app.notify.RentalStateHolder;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AppModuleDataRepositoryFactory implements Provider<NotificationHelper> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<RentalStateHolder> dataManagerProvider;

    public AppModuleDataRepositoryFactory(AppModule module,
                                          Provider<Context> contextProvider,
                                          Provider<RentalStateHolder> dataManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public NotificationHelper get() {
        // Whether helpers share a RentalStateHolder depends only on the injected provider.
        // Wrapping AppModuleDataManagerFactory directly would give each NotificationHelper its own
        // new holder.
        return provideDataRepository(module, contextProvider.get(), dataManagerProvider.get());
    }

    public static AppModuleDataRepositoryFactory create(AppModule module,
                                                        Provider<Context> contextProvider,
                                                        Provider<RentalStateHolder> dataManagerProvider) {
        return new AppModuleDataRepositoryFactory(module, contextProvider, dataManagerProvider);
    }

    /**
     * This static form lets callers that already hold the arguments skip the providers.
     */
    public static NotificationHelper provideDataRepository(AppModule instance, Context context, RentalStateHolder dataManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideDataRepository(context, dataManager));
    }
}

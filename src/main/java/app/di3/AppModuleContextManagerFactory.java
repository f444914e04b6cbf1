/*
 * Adapts AppModule.provideContextManager to a javax.inject Provider. get() pulls a Context from
 * the stored provider and passes it to the module, and the static helper throws through
 * checkNotNullFromProvides if the module returns null. Every get() therefore yields a new
 * PermissionHelper.
 */
package app.di3;

import android.content.Context;

import app.util.PermissionHelper;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AppModuleContextManagerFactory implements Provider<PermissionHelper> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AppModuleContextManagerFactory(AppModule module,
                                          Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public PermissionHelper get() {
        // The context is fetched on each call rather than cached at construction.
        return provideContextManager(module, contextProvider.get());
    }

    public static AppModuleContextManagerFactory create(AppModule module,
                                                        Provider<Context> contextProvider) {
        return new AppModuleContextManagerFactory(module, contextProvider);
    }

    public static PermissionHelper provideContextManager(AppModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideContextManager(context));
    }
}

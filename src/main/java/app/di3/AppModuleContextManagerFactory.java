package app.di3;

import android.content.Context;

import app.util.PermissionHelper;

import xi.a_2;

import di2.b_2;

/**
 * Provider of PermissionHelper, built from a Context.
 */
public final class AppModuleContextManagerFactory implements a_2<PermissionHelper> {
    private final AppModule module;

    private final a_2<Context> contextProvider;

    public AppModuleContextManagerFactory(AppModule module,
                                          a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public PermissionHelper get() {
        // Asks the Context provider anew on each call and builds a new PermissionHelper each time,
        // as AppModule shows.
        return provideContextManager(module, contextProvider.get());
    }

    public static AppModuleContextManagerFactory create(AppModule module,
                                                        a_2<Context> contextProvider) {
        return new AppModuleContextManagerFactory(module, contextProvider);
    }

    /**
     * Static form for callers that already hold a Context and a module.
     */
    public static PermissionHelper provideContextManager(AppModule instance, Context context) {
        return b_2.d(instance.provideContextManager(context));
    }
}

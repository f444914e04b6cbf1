package app.di;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Hands the application context, and the app's preferences file, to the components that are built
 * per screen.
 */
public final class ContextModule {
    private final Context context;

    private ContextModule(Context context) {
        this.context = context;
    }

    public static ContextModule create(Context context) {
        return new ContextModule(context);
    }

    public Context provideContext() {
        return context;
    }

    /**
     * The private preferences file named after the package, the one the app's own store uses, so
     * the session saved at login is read here.
     */
    public SharedPreferences provideSharedPreferences() {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}

/*
 * Each provider method builds a new object on every call and takes its dependencies as parameters.
 * The factory classes in this package call these methods by name, and the names do not match the
 * returned types.
 */
package app.di3;

import android.content.Context;

import app.data.local.SessionRepository;

import app.notify.NotificationHelper;
import app.notify.RentalStateHolder;

import app.util.AccountProvider;
import app.util.PermissionHelper;

/**
 * Module providing the app's shared helpers.
 */
public final class AppModule {

    public RentalStateHolder provideDataManager() {
        return new RentalStateHolder();
    }

    /**
     * The holder comes from the caller, so whether helpers share one depends on what is passed in.
     */
    public NotificationHelper provideDataRepository(Context context, RentalStateHolder dataManager) {
        return new NotificationHelper(context, dataManager);
    }

    public PermissionHelper provideContextManager(
            Context context
    ) {
        return new PermissionHelper(context);
    }

    public AccountProvider provideUserPreferencesManager(
            SessionRepository preferencesUser
    ) {
        return new AccountProvider(preferencesUser);
    }

}

package appdi;

import android.content.Context;

import app.di.AppComponent;
import app.di.ContextModule;

/**
 * Finds the data graph for a screen's component: one built over the application context.
 */
public final class AppComponentLocator {
    public static final AppComponentLocator instance = new AppComponentLocator();

    private AppComponentLocator() {
    }

    public static AppComponent from(Context applicationContext) {
        return AppComponent.builder().contextModule(ContextModule.create(applicationContext)).build();
    }
}

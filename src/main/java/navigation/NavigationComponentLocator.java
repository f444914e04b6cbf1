/*
 * Finds the navigation component through the application Context, which must implement
 * NavigationComponentProvider.
 */
package navigation;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationComponentLocator
{
    public static final NavigationComponentLocator instance = new NavigationComponentLocator();

    private NavigationComponentLocator()
    {
        super();
    }

    public static final NavigationComponent from(Context applicationContext)
    {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        // Any other Context, for example an Activity rather than the application, triggers the
        // IllegalStateException below.
        boolean isProvider = applicationContext instanceof NavigationComponentProvider;
        if (!isProvider) {
            throw new IllegalStateException("App context does not implement NavigationComponentProvider");
        } else {
            return ((NavigationComponentProvider)applicationContext).getNavigationComponent();
        }
    }
}

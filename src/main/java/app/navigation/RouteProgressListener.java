package app.navigation;

import android.location.Location;

import com.mapbox.services.android.navigation.v5.routeprogress.g_2;

/**
 * Callback contract: implementers receive the raw location and its g_2 progress in one call.
 */
public interface RouteProgressListener {

    void onRouteProgress(Location location, g_2 routeProgress);

}

package app.navigation;

import android.location.Location;

import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;

/**
 * Callback contract: implementers receive the raw location and its RouteProgress progress in one call.
 */
public interface RouteProgressListener {

    void onRouteProgress(Location location, RouteProgress routeProgress);

}

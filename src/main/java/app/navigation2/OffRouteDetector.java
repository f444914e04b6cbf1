package app.navigation2;

import android.location.Location;

import com.mapbox.services.android.navigation.v5.navigation.MapboxNavigationOptions;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;

/**
 * Decides whether a location counts as off the route.
 */

public abstract class OffRouteDetector {
  /**
   * Implementations decide from one location fix and the current progress; true means off route.
   */
  public abstract boolean isOffRoute(Location location, RouteProgress routeProgress, MapboxNavigationOptions route);
}

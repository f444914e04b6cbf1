/*
 * Off-route detector that ignores raw locations and instead reads off-route status from the
 * navigator's status object.
 */
package app.navigation2;

import android.location.Location;

import com.mapbox.navigator.NavigationStatus;
import com.mapbox.navigator.RouteState;
import com.mapbox.services.android.navigation.v5.navigation.MapboxNavigationOptions;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;

public class NavigationOffRouteDetector extends OffRouteDetector {
  // Never reports off route from a location; see isOffRouteState.
  @Override public boolean isOffRoute(Location location, RouteProgress routeProgress2, MapboxNavigationOptions navigation) {
	return false;
  }


  /**
   * True only when the status reports RouteState.OFFROUTE; every other route state counts as on
   * route.
   */
  public boolean isOffRouteState(NavigationStatus s) {
	return s.getRouteState() == RouteState.OFFROUTE;
  }

}

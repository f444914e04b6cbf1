package app.navigation2;

import android.location.Location;

import com.mapbox.navigator.NavigationStatus;
import com.mapbox.navigator.RouteState;
import com.mapbox.services.android.navigation.v5.navigation.n_2;
import com.mapbox.services.android.navigation.v5.routeprogress.g_2;

public class NavigationOffRouteDetector extends OffRouteDetector {
  // Never reports off route from a location; see isOffRouteState.
  @Override public boolean isOffRoute(Location location, g_2 routeProgress2, n_2 navigation) {
	return false;
  }


  /**
   * Off-route state comes from the navigator status instead. Only RouteState.OFFROUTE counts;
   * every other state means on route.
   */
  public boolean isOffRouteState(NavigationStatus s) {
	return s.getRouteState() == RouteState.OFFROUTE;
  }

}

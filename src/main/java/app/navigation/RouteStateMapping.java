/*
 * Maps navigator route states to route progress states through a HashMap filled in the
 * constructor.
 */
package app.navigation;

import com.mapbox.navigator.RouteState;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgressState;

import java.util.HashMap;

public final class RouteStateMapping extends HashMap<RouteState, RouteProgressState> {

    public RouteStateMapping() {
        put(RouteState.INVALID, RouteProgressState.ROUTE_INVALID);
        put(RouteState.INITIALIZED, RouteProgressState.ROUTE_INITIALIZED);
        put(RouteState.COMPLETE, RouteProgressState.ROUTE_ARRIVED);
        put(RouteState.TRACKING, RouteProgressState.LOCATION_TRACKING);
        put(RouteState.STALE, RouteProgressState.LOCATION_STALE);
        // OFFROUTE is present with a null value, so get returns null just as for a missing key,
        // while containsKey returns true.
        put(RouteState.OFFROUTE, null);
    }

}

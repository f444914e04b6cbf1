// Stand-in for the Mapbox native navigator (com.mapbox.navigator), which no registry serves here.
package com.mapbox.navigator;

/** The navigator's state after a location. */
public class NavigationStatus {

    private final RouteState routeState;

    public NavigationStatus(RouteState routeState) {
        this.routeState = routeState;
    }

    public RouteState getRouteState() {
        return routeState;
    }
}

// Stand-in for the Mapbox Navigation SDK (com.mapbox.services.android.navigation.v5), a navigation engine that no registry serves here.
package com.mapbox.services.android.navigation.v5.navigation;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineProvider;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.services.android.navigation.v5.offroute.OffRouteListener;
import com.mapbox.services.android.navigation.v5.routeprogress.ProgressChangeListener;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgressState;
import com.mapbox.turf.TurfConstants;
import com.mapbox.turf.TurfMeasurement;
import com.mapbox.turf.TurfMisc;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the user along a route: once navigation starts it takes the location engine's updates,
 * snaps each location to the route's geometry, and tells the progress listeners the distance and
 * duration remaining and the state. A location too far from the route goes to the off-route
 * listeners.
 */
public class MapboxNavigation {

    private static final long UPDATE_INTERVAL_MS = 1000;
    /** Farther than this from the route, in meters, the user is off it. */
    private static final double OFF_ROUTE_METERS = 50;
    /** Nearer than this to the end of the route, in meters, the user has arrived. */
    private static final double ARRIVAL_METERS = 20;

    private final LocationEngine locationEngine;
    private final List<ProgressChangeListener> progressChangeListeners = new CopyOnWriteArrayList<>();
    private final List<OffRouteListener> offRouteListeners = new CopyOnWriteArrayList<>();
    private final LocationEngineCallback<LocationEngineResult> locationCallback = new LocationEngineCallback<LocationEngineResult>() {
        @Override
        public void onSuccess(LocationEngineResult result) {
            if (result.getLastLocation() != null) {
                onLocation(result.getLastLocation());
            }
        }

        @Override
        public void onFailure(Exception exception) {
        }
    };
    private DirectionsRoute route;
    private List<Point> routePoints = new ArrayList<>();
    private boolean navigating;
    private boolean initialized;

    /** The access token is not kept: following a route asks no server. */
    public MapboxNavigation(Context context, String accessToken) {
        this.locationEngine = LocationEngineProvider.getBestLocationEngine(context);
    }

    /** Follows this route from now on, replacing any earlier one. */
    public void startNavigation(DirectionsRoute directionsRoute) {
        route = directionsRoute;
        String geometry = directionsRoute.geometry();
        routePoints = geometry != null ? LineString.fromPolyline(geometry, 6).coordinates() : new ArrayList<>();
        initialized = false;
        // Location updates are requested here directly on the main looper, while the SDK's
        // startNavigation starts and binds its own foreground NavigationService, which takes the
        // updates and shows a notification.
        if (!navigating) {
            navigating = true;
            locationEngine.requestLocationUpdates(new LocationEngineRequest.Builder(UPDATE_INTERVAL_MS).build(),
                    locationCallback, Looper.getMainLooper());
        }
    }

    public LocationEngine getLocationEngine() {
        return locationEngine;
    }

    /** Stops taking locations and lets go of every listener. */
    public void onDestroy() {
        if (navigating) {
            navigating = false;
            locationEngine.removeLocationUpdates(locationCallback);
        }
        progressChangeListeners.clear();
        offRouteListeners.clear();
    }

    public void addProgressChangeListener(ProgressChangeListener progressChangeListener) {
        progressChangeListeners.add(progressChangeListener);
    }

    public void removeProgressChangeListener(ProgressChangeListener progressChangeListener) {
        progressChangeListeners.remove(progressChangeListener);
    }

    public void addOffRouteListener(OffRouteListener offRouteListener) {
        offRouteListeners.add(offRouteListener);
    }

    public void removeOffRouteListener(OffRouteListener offRouteListener) {
        offRouteListeners.remove(offRouteListener);
    }

    private void onLocation(Location location) {
        double distance = route.distance();
        double duration = route.duration();
        if (routePoints.size() < 2) {
            notifyProgress(location, distance, duration, RouteProgressState.ROUTE_INVALID);
            return;
        }
        Point point = Point.fromLngLat(location.getLongitude(), location.getLatitude());
        Feature nearest = TurfMisc.nearestPointOnLine(point, routePoints, TurfConstants.UNIT_METERS);
        int index = nearest.getNumberProperty("index").intValue();
        double traveled = TurfMeasurement.length(routePoints.subList(0, index + 1), TurfConstants.UNIT_METERS)
                + TurfMeasurement.distance(routePoints.get(index), (Point) nearest.geometry(), TurfConstants.UNIT_METERS);
        double length = TurfMeasurement.length(routePoints, TurfConstants.UNIT_METERS);
        double fractionRemaining = length > 0 ? Math.max(0, 1 - traveled / length) : 0;
        boolean offRoute = nearest.getNumberProperty("dist").doubleValue() > OFF_ROUTE_METERS;
        RouteProgressState state;
        if (offRoute) {
            state = null;
        } else if (!initialized) {
            state = RouteProgressState.ROUTE_INITIALIZED;
        } else if (distance * fractionRemaining <= ARRIVAL_METERS) {
            state = RouteProgressState.ROUTE_ARRIVED;
        } else {
            state = RouteProgressState.LOCATION_TRACKING;
        }
        initialized = true;
        notifyProgress(location, distance * fractionRemaining, duration * fractionRemaining, state);
        if (offRoute) {
            for (OffRouteListener listener : offRouteListeners) {
                listener.userOffRoute(location);
            }
        }
    }

    private void notifyProgress(Location location, double distanceRemaining, double durationRemaining, RouteProgressState state) {
        RouteProgress progress = RouteProgress.builder()
                .distanceRemaining(distanceRemaining)
                .durationRemaining(durationRemaining)
                .currentState(state)
                .build();
        for (ProgressChangeListener listener : progressChangeListeners) {
            listener.onProgressChange(location, progress);
        }
    }
}

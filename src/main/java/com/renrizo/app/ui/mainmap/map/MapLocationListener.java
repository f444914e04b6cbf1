/*
 * Declares a route request between two locations, with the resulting DirectionsRoute handed to the
 * LocationCallback set through setRouteCallback.
 */
package com.renrizo.app.ui.mainmap.map;

import android.location.Location;

import com.mapbox.api.directions.v5.models.DirectionsRoute;

public interface MapLocationListener {
    void requestRoute(Location location, Location location2);

    void setRouteCallback(LocationCallback locationCallback);

    public interface LocationCallback {
        void onResult(DirectionsRoute directionsRoute);
    }
}

package com.renrizo.app.ui.mainmap.map;

import android.location.Location;

import directions.DirectionsRoute;

public interface MapLocationListener {
    void onLocationChanged(Location location, Location location2);

    /**
     * Registers the callback that receives a DirectionsRoute.
     */
    void registerCallback(LocationCallback locationCallback);

    public interface LocationCallback {
        void onResult(DirectionsRoute directionsRoute);
    }
}

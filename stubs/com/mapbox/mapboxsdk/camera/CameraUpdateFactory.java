// Stand-in for the Mapbox Maps Android SDK (com.mapbox.mapboxsdk), a native renderer that can't run here.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

/** Builds camera updates; each keeps what it does not change from the map's current camera. */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return mapboxMap -> {
            CameraPosition current = mapboxMap.getCameraPosition();
            return new CameraPosition(latLng, current.zoom, current.tilt, current.bearing);
        };
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, double zoom) {
        return mapboxMap -> {
            CameraPosition current = mapboxMap.getCameraPosition();
            return new CameraPosition(latLng, zoom, current.tilt, current.bearing);
        };
    }

    /** Fits the bounds into the map view less padding pixels on every side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return mapboxMap -> mapboxMap.getCameraForLatLngBounds(bounds, new int[] {padding, padding, padding, padding});
    }
}

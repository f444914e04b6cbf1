// Stand-in for the Mapbox Maps Android SDK (com.mapbox.mapboxsdk), a native renderer that can't run here.
package com.mapbox.mapboxsdk.maps;

/** Told when a MapView's map can be used. */
public interface OnMapReadyCallback {

    void onMapReady(MapboxMap mapboxMap);
}

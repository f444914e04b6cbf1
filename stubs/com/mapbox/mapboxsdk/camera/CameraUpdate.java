// Stand-in for the Mapbox Maps Android SDK (com.mapbox.mapboxsdk), a native renderer that can't run here.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

/** A change of camera, worked out against the map it is applied to. */
public interface CameraUpdate {

    CameraPosition getCameraPosition(MapboxMap mapboxMap);
}

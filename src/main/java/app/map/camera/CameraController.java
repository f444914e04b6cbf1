/*
 * Defines how map camera control works in two directions: callers ask for moves, pans, a minimum
 * zoom and recentering on the device location. Camera events such as moves, pans, zoom-bucket
 * changes, idle updates and map taps come back through the nested listener.
 */
package app.map.camera;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineResult;

public interface CameraController {

    /**
     * Receives the camera events. Implementations may forward move and pan requests here instead
     * of applying them to the map directly.
     */
    interface CameraListener {
        void onCameraMove(LatLng location, float zoom, boolean animate);

        void onCameraPanned(LatLng location, boolean animate);

        void onZoomBucketChanged(int bucket);

        void onCameraUpdated(CameraPosition position, int bucket, double zoom);

        void onMapClick(LatLng location, PointF pointF);
    }

    void setLocationCallback(LocationEngineCallback<LocationEngineResult> callback);

    void setMinZoom(double minZoom);

    double getZoom();

    int getLastZoomBucket();

    void resumeLocationTracking();

    void notifyCameraState();

    void onDestroy();

    void moveCamera(LatLng location, float zoom, boolean animate);

    void panTo(LatLng location, boolean animate);
}

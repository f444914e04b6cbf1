/*
 * Gives every CameraListener callback an empty body. A subclass can then override only the events
 * it cares about, and every other event is silently ignored.
 */
package app.map.camera;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class CameraListenerAdapter implements CameraController.CameraListener {
    @Override
    public void onCameraMove(LatLng location, float zoom, boolean animate) { }

    @Override
    public void onCameraPanned(LatLng location, boolean animate) { }

    @Override
    public void onZoomBucketChanged(int bucket) { }

    @Override
    public void onCameraUpdated(CameraPosition position, int bucket, double zoom) { }

    @Override
    public void onMapClick(LatLng location, PointF pointF) { }
}

/*
 * Connects a MapboxMap to a CameraListener. The constructor registers a click listener and a
 * camera-idle listener. Idle events are turned into a zoom bucket from 1 to 3 and reported. Move
 * and pan requests are forwarded to the listener rather than applied to the map here. Location
 * lookups from the map's location engine feed moveCamera at a fixed zoom. onDestroy removes the
 * two map listeners that the constructor added.
 */
package app.map.camera;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineResult;

public class MapCameraController implements CameraController {

    private MapboxMap map;

    /**
     * When a last-location lookup succeeds, this recenters through moveCamera at zoom 15.1 with
     * animation. A null last location or a failure does nothing.
     */
    private LocationEngineCallback<LocationEngineResult> locationCallback = new LocationEngineCallback<LocationEngineResult>() {
        @Override
        public void onSuccess(LocationEngineResult result) {
            if (result.getLastLocation() != null) {
                moveCamera(
                        new LatLng(result.getLastLocation()),
                        15.1f, true);
            }
        }

        @Override
        public void onFailure(Exception exception) { }
    };

    private CameraListener cameraListener;
    /**
     * -1 means no idle event has been handled yet. After the first idle event it holds 1, 2 or 3.
     */
    private int lastZoomBucket = -1;

    // 1 up to zoom 9.1, 2 up to zoom 13.1, 3 above
    private int zoomBucket(double zoom) {
        if (zoom <= 9.1f) return 1;
        if (zoom <= 13.1f) return 2;
        return 3;
    }

    /**
     * Passes the tapped coordinate and its screen point to onMapClick. It returns false, so the
     * click is not consumed and other map click listeners still receive it.
     */
    private boolean onLocationReceived(LatLng location) {
        cameraListener.onMapClick(location, map.getProjection().toScreenLocation(location));
        return false;
    }

    /**
     * Both listeners are kept in fields so that onDestroy removes the same instances that were
     * registered. A new method reference might not equal the registered one.
     */
    private MapboxMap.OnMapClickListener onLocationListener = this::onLocationReceived;

    private MapboxMap.OnCameraIdleListener cameraIdleListener = this::onMapIdle;

    /**
     * Runs each time the camera comes to rest. It always reports the position, bucket and zoom. It
     * fires onZoomBucketChanged only on the first idle or when the bucket differs. For example,
     * going from zoom 12 to zoom 14 changes bucket 2 to 3 and fires once.
     */
    private void onMapIdle() {
        CameraPosition cameraPos = map.getCameraPosition();
        double zoom = cameraPos.zoom;

        int bucket = zoomBucket(zoom);
        cameraListener.onCameraUpdated(cameraPos, bucket, zoom);
        if (lastZoomBucket == -1 || lastZoomBucket != bucket) {
            lastZoomBucket = bucket;
            cameraListener.onZoomBucketChanged(bucket);
        }

    }

    /**
     * cameraListener is used without null checks in the idle and click handlers, so it must be
     * non-null from construction.
     */
    public MapCameraController(MapboxMap map, CameraListener cameraListener) {
        this.map = map;
        this.cameraListener = cameraListener;
        map.addOnMapClickListener(onLocationListener);
        this.map.addOnCameraIdleListener(cameraIdleListener);
    }

    @Override
    public void setLocationCallback(LocationEngineCallback<LocationEngineResult> callback) throws SecurityException {
        if (map != null && map.getLocationComponent().getLocationEngine() != null) {
            map.getLocationComponent().getLocationEngine().getLastLocation(callback);
        }
    }

    @Override
    public void setMinZoom(double minZoom) {
        // Requests below the map's current minimum are ignored, so the minimum can only rise. With
        // a minimum of 2, a request for 1 is dropped.
        if(minZoom < map.getMinZoomLevel()) return;
        map.setMinZoomPreference(minZoom);
    }

    @Override
    public double getZoom() {
        // Returns 0 when there is no map.
        return map != null ? map.getCameraPosition().zoom : 0;
    }

    @Override
    public int getLastZoomBucket() {
        return lastZoomBucket;
    }

    @Override
    public void resumeLocationTracking() {
        // Unlike setLocationCallback, this uses the internal callback that recenters the camera.
        // It also requires the location component to be activated.
        if (map != null && map.getLocationComponent().isLocationComponentActivated() && map.getLocationComponent().getLocationEngine() != null)
            map.getLocationComponent().getLocationEngine().getLastLocation(locationCallback);
    }

    @Override
    public void notifyCameraState() {
        // Reports the current state on demand. It reports the last recorded bucket, or the freshly
        // computed one if none has been recorded yet, and then the current position. It does not
        // update lastZoomBucket, so the two reported buckets can differ if the zoom changed since
        // the last idle.
        CameraPosition cameraPos = map.getCameraPosition();
        double zoom = cameraPos.zoom;
        int bucket = zoomBucket(zoom);
        cameraListener.onZoomBucketChanged(lastZoomBucket == -1? bucket:lastZoomBucket);
        cameraListener.onCameraUpdated(cameraPos, bucket, zoom);
    }

    @Override
    public void onDestroy() {
        if (null == map) return;
        map.removeOnCameraIdleListener(cameraIdleListener);
        map.removeOnMapClickListener(onLocationListener);
    }

    @Override
    public void moveCamera(LatLng location, float zoom, boolean animate) {
        // Move and pan never touch the map themselves. They only forward to the listener and are
        // dropped when the map, location or listener is null.
        if (map == null || location == null || cameraListener == null) {
            return;
        }
        cameraListener.onCameraMove(location, zoom, animate);
    }

    @Override
    public void panTo(LatLng location, boolean animate) {
        if (map == null || location == null || cameraListener == null) {
            return;
        }
        cameraListener.onCameraPanned(location, animate);
    }

}

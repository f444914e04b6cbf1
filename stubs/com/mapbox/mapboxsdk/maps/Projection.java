// Stand-in for the Mapbox Maps Android SDK (com.mapbox.mapboxsdk), a native renderer that can't run here.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Converts between positions and view pixels with the Web Mercator projection: the world is 512
 * density-independent pixels wide at zoom 0 and doubles with each zoom level, centred on the
 * camera target. Tilt and bearing are not drawn, so they are left out.
 */
public class Projection {

    static final double TILE_SIZE = 512;
    private static final double MAX_LATITUDE = 85.05112878;

    private final MapboxMap mapboxMap;
    private final MapView mapView;

    Projection(MapboxMap mapboxMap, MapView mapView) {
        this.mapboxMap = mapboxMap;
        this.mapView = mapView;
    }

    public PointF toScreenLocation(LatLng latLng) {
        CameraPosition camera = mapboxMap.getCameraPosition();
        double scale = worldSize(camera.zoom);
        double x = (mercatorX(latLng.getLongitude()) - mercatorX(camera.target.getLongitude())) * scale
                + mapView.getWidth() / 2.0;
        double y = (mercatorY(latLng.getLatitude()) - mercatorY(camera.target.getLatitude())) * scale
                + mapView.getHeight() / 2.0;
        return new PointF((float) x, (float) y);
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = mapboxMap.getCameraPosition();
        double scale = worldSize(camera.zoom);
        double x = (point.x - mapView.getWidth() / 2.0) / scale + mercatorX(camera.target.getLongitude());
        double y = (point.y - mapView.getHeight() / 2.0) / scale + mercatorY(camera.target.getLatitude());
        return new LatLng(latitude(y), x * 360 - 180);
    }

    /** Pixels across the whole world at this zoom. */
    double worldSize(double zoom) {
        return TILE_SIZE * mapView.getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    /** 0 at longitude -180, 1 at 180. */
    static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** 0 at the northern edge of the map, 1 at the southern. */
    static double mercatorY(double latitude) {
        double phi = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (1 - Math.log(Math.tan(Math.PI / 4 + phi / 2)) / Math.PI) / 2;
    }

    static double latitude(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
    }
}

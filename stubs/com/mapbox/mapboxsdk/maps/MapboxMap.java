// Stand-in for the Mapbox Maps Android SDK (com.mapbox.mapboxsdk), a native renderer that can't run here.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;
import com.mapbox.turf.TurfJoins;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The map of one MapView: keeps the camera and the style, and calls the listeners the app
 * registers. Camera changes take effect at once, as nothing is drawn to animate.
 */
public final class MapboxMap {

    private static final double MAX_ZOOM = 25.5;
    /** How near a tap must be to a symbol's point, in density-independent pixels. */
    private static final float SYMBOL_HIT_RADIUS = 24;

    private final MapView mapView;
    private final Projection projection;
    private final LocationComponent locationComponent = new LocationComponent();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapClickListener> mapClickListeners = new CopyOnWriteArrayList<>();
    private final List<OnCameraIdleListener> cameraIdleListeners = new CopyOnWriteArrayList<>();
    private final List<Style.OnStyleLoaded> styleLoadedCallbacks = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    private double minZoom = 0;
    private Style style;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
        this.projection = new Projection(this, mapView);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        setCameraPosition(update.getCameraPosition(this));
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 0, null);
    }

    public void animateCamera(CameraUpdate update, int durationMs) {
        animateCamera(update, durationMs, null);
    }

    /** Moves at once, then tells the callback the move finished. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    /** Zooms out no further than minZoom from now on. */
    public void setMinZoomPreference(double minZoom) {
        this.minZoom = minZoom;
        if (cameraPosition.zoom < minZoom) {
            setCameraPosition(cameraPosition);
        }
    }

    public double getMinZoomLevel() {
        return minZoom;
    }

    /** The camera that shows the bounds inside the view less padding (left, top, right, bottom). */
    public CameraPosition getCameraForLatLngBounds(LatLngBounds bounds, int[] padding) {
        double width = mapView.getWidth() - padding[0] - padding[2];
        double height = mapView.getHeight() - padding[1] - padding[3];
        double north = Projection.mercatorY(bounds.getLatNorth());
        double south = Projection.mercatorY(bounds.getLatSouth());
        double west = Projection.mercatorX(bounds.getLonWest());
        double east = Projection.mercatorX(bounds.getLonEast());
        double zoom = cameraPosition.zoom;
        if (width > 0 && height > 0 && (east > west || south > north)) {
            double worldAtZoom0 = projection.worldSize(0);
            double scaleX = east > west ? width / ((east - west) * worldAtZoom0) : Double.MAX_VALUE;
            double scaleY = south > north ? height / ((south - north) * worldAtZoom0) : Double.MAX_VALUE;
            zoom = Math.log(Math.min(scaleX, scaleY)) / Math.log(2);
        }
        LatLng center = new LatLng(Projection.latitude((north + south) / 2), (bounds.getLonWest() + bounds.getLonEast()) / 2);
        return new CameraPosition(center, zoom, cameraPosition.tilt, cameraPosition.bearing);
    }

    private void setCameraPosition(CameraPosition position) {
        double zoom = Math.max(minZoom, Math.min(MAX_ZOOM, position.zoom));
        cameraPosition = new CameraPosition(position.target, zoom, position.tilt, position.bearing);
        for (OnCameraIdleListener listener : cameraIdleListeners) {
            listener.onCameraIdle();
        }
    }

    /** Puts the camera back as MapView found it in a saved state, without telling listeners. */
    void restoreCameraPosition(CameraPosition position) {
        cameraPosition = position;
    }

    /** Loads the style on the main looper, then calls back with it. A later call replaces it. */
    public void setStyle(Style.Builder builder, Style.OnStyleLoaded callback) {
        Style newStyle = new Style(builder.getUri());
        style = newStyle;
        handler.post(() -> {
            if (style != newStyle) {
                return;
            }
            newStyle.setFullyLoaded();
            if (callback != null) {
                callback.onStyleLoaded(newStyle);
            }
            List<Style.OnStyleLoaded> waiting = new ArrayList<>(styleLoadedCallbacks);
            styleLoadedCallbacks.clear();
            for (Style.OnStyleLoaded loaded : waiting) {
                loaded.onStyleLoaded(newStyle);
            }
        });
    }

    /** The style once it has loaded, else null. */
    public Style getStyle() {
        return style != null && style.isFullyLoaded() ? style : null;
    }

    /** Calls back now if the style has loaded, else once it has. */
    public void getStyle(Style.OnStyleLoaded callback) {
        if (getStyle() != null) {
            callback.onStyleLoaded(style);
        } else {
            styleLoadedCallbacks.add(callback);
        }
    }

    public Projection getProjection() {
        return projection;
    }

    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    /**
     * The features of the given layers (all layers if none are named) under the pixel: points of
     * symbol layers within a finger's reach, and polygons of fill layers that contain it. The
     * topmost layer's features come first.
     */
    public List<Feature> queryRenderedFeatures(PointF coordinates, String... layerIds) {
        List<Feature> features = new ArrayList<>();
        if (getStyle() == null) {
            return features;
        }
        List<Layer> layers = style.getLayers();
        for (int i = layers.size() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);
            if (layerIds.length > 0 && !contains(layerIds, layer.getId())) {
                continue;
            }
            String sourceId = layer instanceof SymbolLayer ? ((SymbolLayer) layer).getSourceId()
                    : layer instanceof FillLayer ? ((FillLayer) layer).getSourceId() : null;
            Source source = sourceId != null ? style.getSource(sourceId) : null;
            if (!(source instanceof GeoJsonSource)) {
                continue;
            }
            for (Feature feature : ((GeoJsonSource) source).querySourceFeatures(null)) {
                if (isHit(feature.geometry(), coordinates)) {
                    features.add(feature);
                }
            }
        }
        return features;
    }

    private boolean isHit(Geometry geometry, PointF coordinates) {
        if (geometry instanceof Point) {
            Point point = (Point) geometry;
            PointF pixel = projection.toScreenLocation(new LatLng(point.latitude(), point.longitude()));
            float radius = SYMBOL_HIT_RADIUS * mapView.getResources().getDisplayMetrics().density;
            return Math.hypot(pixel.x - coordinates.x, pixel.y - coordinates.y) <= radius;
        }
        if (geometry instanceof Polygon) {
            LatLng latLng = projection.fromScreenLocation(coordinates);
            return TurfJoins.inside(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()), (Polygon) geometry);
        }
        return false;
    }

    private static boolean contains(String[] ids, String id) {
        for (String each : ids) {
            if (each.equals(id)) {
                return true;
            }
        }
        return false;
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    public void removeOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.remove(listener);
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public void removeOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.remove(listener);
    }

    /** Hands a tap at the pixel to the click listeners until one of them consumes it. */
    void onMapClick(PointF pixel) {
        LatLng point = projection.fromScreenLocation(pixel);
        for (OnMapClickListener listener : mapClickListeners) {
            if (listener.onMapClick(point)) {
                return;
            }
        }
    }

    void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        mapClickListeners.clear();
        cameraIdleListeners.clear();
        styleLoadedCallbacks.clear();
    }

    /** Told of a tap on the map; returns true when it consumed the tap. */
    public interface OnMapClickListener {

        boolean onMapClick(LatLng point);
    }

    /** Told when the camera has stopped moving. */
    public interface OnCameraIdleListener {

        void onCameraIdle();
    }

    /** Told how a camera move ended. */
    public interface CancelableCallback {

        void onCancel();

        void onFinish();
    }
}

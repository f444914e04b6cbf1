/*
 * Draws a single route line on the map and keeps it in step with new route data. initLineManager
 * must run first; showRoute then creates the line once and afterwards only moves its geometry, and
 * clearRoute removes it so the next showRoute creates it again.
 */
package app.annotation2;

import com.mapbox.mapboxsdk.plugins.annotation.Annotation;
import com.mapbox.mapboxsdk.plugins.annotation.Line;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.LineOptions;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import maplines.RouteAnnotation;

/**
 * Handles adding and updating a route layer
 */
public final class RouteLayer {
    private LineManager lineManager;
    /**
     * The line drawn by addRoute; null means showRoute must create a new one.
     */
    private Line routeLine;

    private void addRoute(RouteAnnotation routeAnnotation) {
        LineManager manager = this.lineManager;
        LineOptions lineOptions = new LineOptions();
        lineOptions = lineOptions.withGeometry(routeAnnotation.getGeometry());
        lineOptions = lineOptions.withLineColor(routeAnnotation.getLineColor());
        lineOptions = lineOptions.withLineWidth(routeAnnotation.getLineWidth());
        Annotation created = manager.create(lineOptions);
        this.routeLine = (Line) created;
    }

    /**
     * Only the geometry is copied, so colour and width stay as they were when the line was
     * created; updateSource pushes the changed geometry to the map.
     */
    private void updateRoute(RouteAnnotation routeAnnotation) {
        Annotation line = this.routeLine;
        if (line != null) {
            line.setGeometry(routeAnnotation.getGeometry());
        }
        this.lineManager.updateSource();
    }

    public final void initLineManager(MapView mapView, MapboxMap mapboxMap, Style style) {
        this.lineManager = new LineManager(mapView, mapboxMap, style);
    }

    /**
     * Deletes the line, so the next showRoute adds a new one.
     */
    public final void clearRoute() {
        LineManager manager = this.lineManager;
        if (manager == null) {
            return;
        } else {
            manager.deleteAll();
            this.routeLine = null;
        }
    }

    /**
     * The first call creates the line with geometry, colour and width; later calls reuse it until
     * clearRoute resets it.
     */
    public final void showRoute(RouteAnnotation routeAnnotation) {
        if (this.routeLine == null) {
            this.addRoute(routeAnnotation);
        } else {
            this.updateRoute(routeAnnotation);
        }

    }
}

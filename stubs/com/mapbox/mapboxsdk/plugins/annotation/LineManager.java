// Stand-in for the Mapbox annotation plugin (com.mapbox.mapboxsdk.plugins.annotation), which draws through the Maps SDK's native renderer that can't run here.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;

/** Keeps lines in a line layer. */
public class LineManager extends AnnotationManager<Line, LineOptions, OnAnnotationClickListener<Line>> {

    public LineManager(MapView mapView, MapboxMap mapboxMap, Style style) {
        super(mapboxMap, style, "line");
    }

    @Override
    Layer createLayer(String layerId, String sourceId) {
        return new LineLayer(layerId, sourceId);
    }
}

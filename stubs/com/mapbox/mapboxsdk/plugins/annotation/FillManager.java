// Stand-in for the Mapbox annotation plugin (com.mapbox.mapboxsdk.plugins.annotation), which draws through the Maps SDK's native renderer that can't run here.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;

/** Keeps fills in a fill layer. */
public class FillManager extends AnnotationManager<Fill, FillOptions, OnAnnotationClickListener<Fill>> {

    public FillManager(MapView mapView, MapboxMap mapboxMap, Style style) {
        super(mapboxMap, style, "fill");
    }

    @Override
    Layer createLayer(String layerId, String sourceId) {
        return new FillLayer(layerId, sourceId);
    }
}

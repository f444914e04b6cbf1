// Stand-in for the Mapbox annotation plugin (com.mapbox.mapboxsdk.plugins.annotation), which draws through the Maps SDK's native renderer that can't run here.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

/** Keeps symbols in a symbol layer; its setters set that layer's collision properties. */
public class SymbolManager extends AnnotationManager<Symbol, SymbolOptions, OnSymbolClickListener> {

    public SymbolManager(MapView mapView, MapboxMap mapboxMap, Style style) {
        super(mapboxMap, style, "symbol");
    }

    @Override
    Layer createLayer(String layerId, String sourceId) {
        return new SymbolLayer(layerId, sourceId);
    }

    public void setIconAllowOverlap(Boolean value) {
        layer.setProperties(PropertyFactory.iconAllowOverlap(value));
    }

    public void setIconIgnorePlacement(Boolean value) {
        layer.setProperties(PropertyFactory.iconIgnorePlacement(value));
    }

    public void setTextAllowOverlap(Boolean value) {
        layer.setProperties(PropertyFactory.textAllowOverlap(value));
    }

    public void setTextIgnorePlacement(Boolean value) {
        layer.setProperties(PropertyFactory.textIgnorePlacement(value));
    }
}

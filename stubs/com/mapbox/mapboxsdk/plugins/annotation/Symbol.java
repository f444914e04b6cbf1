// Stand-in for the Mapbox annotation plugin (com.mapbox.mapboxsdk.plugins.annotation), which draws through the Maps SDK's native renderer that can't run here.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.google.gson.JsonObject;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

/** An icon and label at a point. */
public class Symbol extends Annotation<Point> {

    Symbol(long id, JsonObject jsonObject, Point geometry) {
        super(id, jsonObject, geometry);
    }

    public LatLng getLatLng() {
        return new LatLng(geometry.latitude(), geometry.longitude());
    }

    public String getIconImage() {
        return getStringProperty(SymbolOptions.PROPERTY_ICON_IMAGE);
    }

    public void setIconImage(String value) {
        jsonObject.addProperty(SymbolOptions.PROPERTY_ICON_IMAGE, value);
    }

    public void setIconAnchor(String value) {
        jsonObject.addProperty(SymbolOptions.PROPERTY_ICON_ANCHOR, value);
    }

    public void setTextField(String value) {
        jsonObject.addProperty(SymbolOptions.PROPERTY_TEXT_FIELD, value);
    }

    public void setTextColor(String value) {
        jsonObject.addProperty(SymbolOptions.PROPERTY_TEXT_COLOR, value);
    }
}

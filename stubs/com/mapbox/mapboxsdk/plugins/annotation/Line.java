// Stand-in for the Mapbox annotation plugin (com.mapbox.mapboxsdk.plugins.annotation), which draws through the Maps SDK's native renderer that can't run here.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.google.gson.JsonObject;
import com.mapbox.geojson.LineString;

/** A line along a list of points. */
public class Line extends Annotation<LineString> {

    Line(long id, JsonObject jsonObject, LineString geometry) {
        super(id, jsonObject, geometry);
    }

    public void setLineColor(String value) {
        jsonObject.addProperty(LineOptions.PROPERTY_LINE_COLOR, value);
    }
}

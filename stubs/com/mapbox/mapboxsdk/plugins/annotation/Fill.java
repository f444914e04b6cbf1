// Stand-in for the Mapbox annotation plugin (com.mapbox.mapboxsdk.plugins.annotation), which draws through the Maps SDK's native renderer that can't run here.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.google.gson.JsonObject;
import com.mapbox.geojson.Polygon;

/** A filled polygon. */
public class Fill extends Annotation<Polygon> {

    Fill(long id, JsonObject jsonObject, Polygon geometry) {
        super(id, jsonObject, geometry);
    }

    public void setFillColor(String value) {
        jsonObject.addProperty(FillOptions.PROPERTY_FILL_COLOR, value);
    }
}

// Stand-in for the Mapbox annotation plugin (com.mapbox.mapboxsdk.plugins.annotation), which draws through the Maps SDK's native renderer that can't run here.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

/** Builds a Fill from rings of points, the outer ring first; a geometry is required. */
public class FillOptions extends Options<Fill> {

    static final String PROPERTY_FILL_COLOR = "fill-color";

    private final JsonObject jsonObject = new JsonObject();
    private Polygon geometry;
    private JsonElement data;

    public FillOptions withLatLngs(List<List<LatLng>> latLngs) {
        List<List<Point>> rings = new ArrayList<>();
        for (List<LatLng> ring : latLngs) {
            List<Point> points = new ArrayList<>();
            for (LatLng latLng : ring) {
                points.add(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
            }
            rings.add(points);
        }
        geometry = Polygon.fromLngLats(rings);
        return this;
    }

    public FillOptions withFillColor(String fillColor) {
        jsonObject.addProperty(PROPERTY_FILL_COLOR, fillColor);
        return this;
    }

    public FillOptions withFillOpacity(Float fillOpacity) {
        jsonObject.addProperty("fill-opacity", fillOpacity);
        return this;
    }

    public FillOptions withData(JsonElement data) {
        this.data = data;
        return this;
    }

    /**
     * Builds with no drag setting and no manager reference, unlike the plugin's build, which also
     * takes the manager and sets whether the fill is draggable.
     */
    @Override
    Fill build(long id) {
        if (geometry == null) {
            throw new RuntimeException("geometry field is required");
        }
        Fill fill = new Fill(id, jsonObject.deepCopy(), geometry);
        fill.setData(data);
        return fill;
    }
}

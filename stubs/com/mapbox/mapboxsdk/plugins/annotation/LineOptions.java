// Stand-in for the Mapbox annotation plugin (com.mapbox.mapboxsdk.plugins.annotation), which draws through the Maps SDK's native renderer that can't run here.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

/** Builds a Line; a geometry is required. */
public class LineOptions extends Options<Line> {

    static final String PROPERTY_LINE_COLOR = "line-color";

    private final JsonObject jsonObject = new JsonObject();
    private LineString geometry;
    private JsonElement data;

    public LineOptions withLatLngs(List<LatLng> latLngs) {
        List<Point> points = new ArrayList<>();
        for (LatLng latLng : latLngs) {
            points.add(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
        }
        geometry = LineString.fromLngLats(points);
        return this;
    }

    public LineOptions withGeometry(LineString geometry) {
        this.geometry = geometry;
        return this;
    }

    public LineOptions withLineColor(String lineColor) {
        jsonObject.addProperty(PROPERTY_LINE_COLOR, lineColor);
        return this;
    }

    public LineOptions withLineWidth(Float lineWidth) {
        jsonObject.addProperty("line-width", lineWidth);
        return this;
    }

    public LineOptions withData(JsonElement data) {
        this.data = data;
        return this;
    }

    /**
     * Builds with no drag setting and no manager reference, unlike the plugin's build, which also
     * takes the manager and sets whether the line is draggable.
     */
    @Override
    Line build(long id) {
        if (geometry == null) {
            throw new RuntimeException("geometry field is required");
        }
        Line line = new Line(id, jsonObject.deepCopy(), geometry);
        line.setData(data);
        return line;
    }
}

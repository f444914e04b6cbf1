package maplines;

import com.mapbox.geojson.LineString;

/**
 * A line to draw on the map: its geometry, its colour as an rgba string and its width.
 */
public final class RouteAnnotation {
    private final LineString geometry;
    private final String lineColor;
    private final float lineWidth;

    public RouteAnnotation(LineString geometry, String lineColor, float lineWidth) {
        this.geometry = geometry;
        this.lineColor = lineColor;
        this.lineWidth = lineWidth;
    }

    public final LineString getGeometry() {
        return this.geometry;
    }

    public final String getLineColor() {
        return this.lineColor;
    }

    public final float getLineWidth() {
        return this.lineWidth;
    }
}

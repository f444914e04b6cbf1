/*
 * Converts a route's encoded polyline into map geometry. toLineString decodes the route's geometry
 * string at precision 6 into a GeoJSON LineString, or returns null when the route has no geometry.
 * toLatLngList builds on it to produce LatLng points, which RentalViewModel uses to frame the
 * camera.
 */
package routing;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RouteGeometryKt {

    /**
     * Converts a [DirectionsRoute] into a list of [LatLng]s.
     */
    public static final List<LatLng> toLatLngList(DirectionsRoute route) {
        // The list comes back empty, not null, when the route has no geometry or no coordinates.
        List<LatLng> latLngList = new ArrayList<>();
        LineString geometry = toLineString(route);
        if (geometry != null) {
            Iterable coordinates = geometry.coordinates();
            if (coordinates != null) {
                Iterator iterator = coordinates.iterator();

                while (iterator.hasNext()) {
                    Object point = iterator.next();
                    Point it = (Point) point;
                    // A GeoJSON Point stores longitude first, so the values are read out by name
                    // and passed to LatLng in latitude-then-longitude order.
                    latLngList.add(new LatLng(it.latitude(), it.longitude()));
                }
            }
        }

        return latLngList;
    }

    /**
     * Converts a [DirectionsRoute] into a GeoJSON [LineString] decoded with precision 6.
     */
    public static final LineString toLineString(DirectionsRoute route) {
        String polyline = route.geometry();
        // The geometry must be encoded at the same precision of 6. Decoding it at a different
        // precision would scale every coordinate.
        return polyline != null ? LineString.fromPolyline(polyline, 6) : null;
    }

}

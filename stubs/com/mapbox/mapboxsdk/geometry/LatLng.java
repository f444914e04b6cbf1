// Stand-in for the Mapbox Maps Android SDK (com.mapbox.mapboxsdk), a native renderer that can't run here.
package com.mapbox.mapboxsdk.geometry;

import android.location.Location;

import com.mapbox.geojson.Point;
import com.mapbox.turf.TurfConstants;
import com.mapbox.turf.TurfMeasurement;

import java.util.Objects;

/** A geographic position in degrees. */
public class LatLng {

    private double latitude;
    private double longitude;

    public LatLng() {
    }

    /**
     * Values are stored unchecked, unlike Mapbox's LatLng, which throws IllegalArgumentException
     * for NaN or out-of-range latitude or infinite longitude.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * The altitude is dropped here; Mapbox's LatLng keeps it.
     */
    public LatLng(Location location) {
        this(location.getLatitude(), location.getLongitude());
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Great-circle distance to other, in meters. */
    public double distanceTo(LatLng other) {
        return TurfMeasurement.distance(Point.fromLngLat(longitude, latitude),
                Point.fromLngLat(other.longitude, other.latitude), TurfConstants.UNIT_METERS);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LatLng)) {
            return false;
        }
        LatLng other = (LatLng) o;
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(latitude, longitude);
    }

    @Override
    public String toString() {
        return "LatLng [latitude=" + latitude + ", longitude=" + longitude + "]";
    }
}

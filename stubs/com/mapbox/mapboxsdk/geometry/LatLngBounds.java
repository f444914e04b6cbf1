// Stand-in for the Mapbox Maps Android SDK (com.mapbox.mapboxsdk), a native renderer that can't run here.
package com.mapbox.mapboxsdk.geometry;

import java.util.ArrayList;
import java.util.List;

/** The smallest latitude/longitude box around a set of points. */
public class LatLngBounds {

    private final double latitudeNorth;
    private final double longitudeEast;
    private final double latitudeSouth;
    private final double longitudeWest;

    LatLngBounds(double northLatitude, double eastLongitude, double southLatitude, double westLongitude) {
        this.latitudeNorth = northLatitude;
        this.longitudeEast = eastLongitude;
        this.latitudeSouth = southLatitude;
        this.longitudeWest = westLongitude;
    }

    public double getLatNorth() {
        return latitudeNorth;
    }

    public double getLatSouth() {
        return latitudeSouth;
    }

    public double getLonEast() {
        return longitudeEast;
    }

    public double getLonWest() {
        return longitudeWest;
    }

    public LatLng getCenter() {
        return new LatLng((latitudeNorth + latitudeSouth) / 2, (longitudeEast + longitudeWest) / 2);
    }

    /** Edges count as inside. */
    public boolean contains(LatLng latLng) {
        double latitude = latLng.getLatitude();
        double longitude = latLng.getLongitude();
        return latitude <= latitudeNorth && latitude >= latitudeSouth
                && longitude <= longitudeEast && longitude >= longitudeWest;
    }

    /**
     * Unlike Mapbox's LatLngBounds, this stub has no equals or hashCode, so bounds with the same
     * edges are still unequal.
     */
    @Override
    public String toString() {
        return "N:" + latitudeNorth + "; E:" + longitudeEast + "; S:" + latitudeSouth + "; W:" + longitudeWest;
    }

    public static final class Builder {

        private final List<LatLng> latLngs = new ArrayList<>();

        public Builder include(LatLng latLng) {
            latLngs.add(latLng);
            return this;
        }

        public Builder includes(List<LatLng> latLngs) {
            this.latLngs.addAll(latLngs);
            return this;
        }

        /** Needs at least two points, as a box cannot be made from fewer. */
        public LatLngBounds build() {
            // This stub throws IllegalStateException where Mapbox throws its
            // InvalidLatLngBoundsException.
            if (latLngs.size() < 2) {
                throw new IllegalStateException("Cannot create a LatLngBounds from " + latLngs.size() + " items");
            }
            double north = -90;
            double south = 90;
            double east = -180;
            double west = 180;
            for (LatLng latLng : latLngs) {
                north = Math.max(north, latLng.getLatitude());
                south = Math.min(south, latLng.getLatitude());
                east = Math.max(east, latLng.getLongitude());
                west = Math.min(west, latLng.getLongitude());
            }
            return new LatLngBounds(north, east, south, west);
        }
    }
}

/*
 * Holds one route's duration in minutes, a preformatted distance string and an optional LineString
 * geometry, compared and hashed by all three values.
 */
package ui;

import com.mapbox.geojson.LineString;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RouteDetails {

    private final int durationMinutes;
    private final String distance;
    /**
     * May be null, and equals and hashCode treat null as an ordinary value.
     */
    private final LineString lineString;

    /**
     * distance must be non-null or construction throws. lineString is stored as given, including
     * null.
     */
    public RouteDetails(
            int durationMinutes,
            String distance,
            LineString lineString
    ) {
        Intrinsics.checkNotNullParameter(distance, "distance");

        this.durationMinutes = durationMinutes;
        this.distance = distance;
        this.lineString = lineString;
    }

    /**
     * Bit 0b100 of mask swaps in null for lineString and discards the passed geometry; no other
     * bit of mask and not marker are read. With mask 4 the route has no geometry, and with mask 3
     * the passed lineString is kept.
     */
    public RouteDetails(
            int durationMinutes,
            String distance,
            LineString lineString,
            int mask,
            DefaultConstructorMarker marker) {
        this(
                durationMinutes,
                distance,
                ((mask & 0b100) != 0 ? null : lineString)
        );
    }

    public final String getDistance() {
        return distance;
    }

    public final int getDurationMinutes() {
        return durationMinutes;
    }

    public final LineString getLineString() {
        return lineString;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RouteDetails)) {
            return false;
        }

        RouteDetails routeDetails = (RouteDetails) other;

        if (durationMinutes != routeDetails.durationMinutes) {
            return false;
        }
        if (!Intrinsics.areEqual(distance, routeDetails.distance)) {
            return false;
        }
        return Intrinsics.areEqual(lineString, routeDetails.lineString);
    }

    @Override
    public int hashCode() {

        // Seeds with durationMinutes and folds in each field by 31. distance needs no null guard
        // because the constructor rejects null.
        int result = durationMinutes;
        result = 31 * result + distance.hashCode();
        result = 31 * result + (lineString == null ? 0 : lineString.hashCode());

        return result;
    }

    @Override
    public String toString() {
        return "RouteDetails(" +
                "durationMinutes=" + durationMinutes +
                ", distance=" + distance +
                ", lineString=" + lineString +
                ')';
    }
}

/*
 * Immutable value holding one network area's id, its outline points and the two colour strings
 * used to draw it, with value-based equality. toNetworkAreas creates it, and toFillFeatures and
 * toLineFeatures read it.
 */
package app.zones;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkArea {
    private final int areaId;
    private final List<LatLng> area;
    private final String lineColor;
    private final String fillColor;

    static {
        new Companion(null);
    }

    public NetworkArea(int areaId, List<? extends LatLng> area, String lineColor, String fillColor) {
        this.areaId = areaId;
        // The unchecked cast stores the caller's list reference as is, without copying it, so
        // later changes to that list show through getArea.
        this.area = (List<LatLng>) area;
        this.lineColor = lineColor;
        this.fillColor = fillColor;
    }

    public final List<LatLng> getArea() {
        return area;
    }

    public final int getAreaId() {
        return areaId;
    }

    public final String getFillColor() {
        return fillColor;
    }

    public final String getLineColor() {
        return lineColor;
    }

    /**
     * Two areas are equal only when the id, the outline points in order, and both colours all
     * match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NetworkArea)) {
            return false;
        }
        NetworkArea other = (NetworkArea) o;
        if (areaId != other.areaId) {
            return false;
        }
        if (!Intrinsics.areEqual(area, other.area)) {
            return false;
        }
        if (!Intrinsics.areEqual(lineColor, other.lineColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(fillColor, other.fillColor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31 and calls hashCode on each one, so the list and
        // both colours must be non-null. Example: id 1 with all other hashes 0 gives ((31 + 0) *
        // 31 + 0) * 31 + 0 = 29791.
        return ((areaId * 31 + area.hashCode()) * 31 + lineColor.hashCode()) * 31 + fillColor.hashCode();
    }

    @Override
    public String toString() {
        // The text starts with "Area(", not with the class name.
        return "Area(areaId=" + areaId + ", area=" + area + ", lineColor=" + lineColor + ", fillColor=" + fillColor + ")";
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

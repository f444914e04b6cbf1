/*
 * Pairs a special zone's outline and colours with an optional map symbol, keyed by the zone's id.
 * toSpecialAreas builds it from a zone. toSpecialFillFeatures and toSpecialLineFeatures read the
 * nested SpecialAreaArea, while toSymbolFeatures reads SpecialAreaSymbol and skips annotations
 * that have none. The outer class and both nested types are immutable values with field-by-field
 * equality.
 */
package app.zones;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkSpecialAreaAnnotation {
    private final int areaId;
    /**
     * Null when the zone had no middle point or its type has no icon name, so every consumer must
     * allow for null here.
     */
    private final SpecialAreaSymbol symbol;
    /**
     * The six-argument constructor always sets this, so every annotation built that way gets fill
     * and line features.
     */
    private final SpecialAreaArea area;

    // A symbol is only created when both the location and the icon image are known.
    public NetworkSpecialAreaAnnotation(int areaId, LatLng location, List<? extends LatLng> area, String iconImage,
            String lineColor, String fillColor) {
        // Only the symbol is conditional. The area is built from the outline and colours every
        // time, even when the outline is empty.
        this(areaId, location != null && iconImage != null ? new SpecialAreaSymbol(location, iconImage) : null,
                new SpecialAreaArea(area, lineColor, fillColor));
    }

    /**
     * Takes prebuilt parts directly, so the symbol rule above does not apply here and any symbol,
     * including null, is accepted.
     */
    public NetworkSpecialAreaAnnotation(int areaId, SpecialAreaSymbol symbol, SpecialAreaArea area) {
        this.areaId = areaId;
        this.symbol = symbol;
        this.area = area;
    }

    public final SpecialAreaArea getArea() {
        return area;
    }

    public final int getAreaId() {
        return areaId;
    }

    public final SpecialAreaSymbol getSymbol() {
        return symbol;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NetworkSpecialAreaAnnotation)) {
            return false;
        }
        NetworkSpecialAreaAnnotation other = (NetworkSpecialAreaAnnotation) o;
        if (areaId != other.areaId) {
            return false;
        }
        // areEqual treats two null symbols as equal, so two symbol-less annotations with the same
        // id and area compare equal.
        if (!Intrinsics.areEqual(symbol, other.symbol)) {
            return false;
        }
        if (!Intrinsics.areEqual(area, other.area)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null symbol contributes 0. Example: id 2, no symbol and an area hash h give (62 + 0) *
        // 31 + h.
        int result = areaId * 31;
        SpecialAreaSymbol currentSymbol = symbol;
        return (result + (currentSymbol == null ? 0 : currentSymbol.hashCode())) * 31 + area.hashCode();
    }

    @Override
    public String toString() {
        return "NetworkSpecialAreaAnnotation(areaId=" + areaId + ", symbol=" + symbol + ", area=" + area + ")";
    }

    /**
     * A map point plus the name of the icon drawn there. When the outer six-argument constructor
     * builds it, both parts are non-null.
     */
    public static final class SpecialAreaSymbol {
        private final LatLng location;
        private final String iconImage;

        public SpecialAreaSymbol(LatLng location, String iconImage) {
            this.location = location;
            this.iconImage = iconImage;
        }

        public final String getIconImage() {
            return iconImage;
        }

        public final LatLng getLocation() {
            return location;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SpecialAreaSymbol)) {
                return false;
            }
            SpecialAreaSymbol other = (SpecialAreaSymbol) o;
            if (!Intrinsics.areEqual(location, other.location)) {
                return false;
            }
            if (!Intrinsics.areEqual(iconImage, other.iconImage)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Assumes a non-null location and icon name, which the outer six-argument constructor
            // guarantees.
            return location.hashCode() * 31 + iconImage.hashCode();
        }

        @Override
        public String toString() {
            return "Symbol(location=" + location + ", iconImage=" + iconImage + ")";
        }
    }

    /**
     * Holds the outline and colours of a special zone, kept apart from the symbol so the fill and
     * line mappers need only this part.
     */
    public static final class SpecialAreaArea {
        private final List<LatLng> area;
        private final String lineColor;
        private final String fillColor;

        static {
            new Companion(null);
        }

        public SpecialAreaArea(List<? extends LatLng> area, String lineColor, String fillColor) {
            // As in NetworkArea, the caller's list is kept by reference, without copying.
            this.area = (List<LatLng>) area;
            this.lineColor = lineColor;
            this.fillColor = fillColor;
        }

        public final List<LatLng> getArea() {
            return area;
        }

        public final String getFillColor() {
            return fillColor;
        }

        public final String getLineColor() {
            return lineColor;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SpecialAreaArea)) {
                return false;
            }
            SpecialAreaArea other = (SpecialAreaArea) o;
            // Outlines are compared point by point in order, so the same ring started from a
            // different vertex counts as unequal.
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
            // Calls hashCode on all three fields, so none of them may be null.
            return (area.hashCode() * 31 + lineColor.hashCode()) * 31 + fillColor.hashCode();
        }

        @Override
        public String toString() {
            return "Area(area=" + area + ", lineColor=" + lineColor + ", fillColor=" + fillColor + ")";
        }

        public static final class Companion {
            private Companion() {}

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}

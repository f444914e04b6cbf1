/*
 * Chooses the line colour, fill colour and icon name for a special zone according to its zone
 * type. ZoneType lists the Android colour and drawable resource ids for each type. The Context
 * constructor turns each type into an AssetOptions, resolving the colours to RGBA strings once, at
 * construction, so later resource changes are not picked up. The three getters dispatch a Zone to
 * the AssetOptions of its subtype, and toSpecialAreas calls all three for each zone.
 */
package app.zones;

import android.content.Context;

import com.renrizo.app.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.screens.ContextExtensionsKt;

import kotlin.NoWhenBranchMatchedException;

import app.network4.Zone;

public final class NetworkSpecialAreaAssets {
    /**
     * There is one field per Zone subtype; each is set once and shared by all three getters.
     */
    private final AssetOptions noParkingZone;

    private final AssetOptions noGoZone;

    private final AssetOptions speedLimitZone;

    private final AssetOptions specialAreaZone;

    /**
     * The position of each argument is what ties each field to its zone type, so the four options
     * must stay in this order.
     */
    public NetworkSpecialAreaAssets(Context context) {
        this(new AssetOptions(context, ZoneType.NO_PARKING_ZONE), new AssetOptions(context, ZoneType.NO_GO_ZONE),
                new AssetOptions(context, ZoneType.SPEED_LIMIT_ZONE), new AssetOptions(context, ZoneType.SPECIAL_AREA_ZONE));
    }

    /**
     * Accepts ready-made options, with no context or resource lookup.
     */
    public NetworkSpecialAreaAssets(AssetOptions noParkingZone, AssetOptions noGoZone, AssetOptions speedLimitZone,
            AssetOptions specialAreaZone) {
        this.noParkingZone = noParkingZone;
        this.noGoZone = noGoZone;
        this.speedLimitZone = speedLimitZone;
        this.specialAreaZone = specialAreaZone;
    }

    /**
     * Dispatches on the zone's runtime subtype by trying the four instanceof checks in order. A
     * Zone of any other subtype, or null, reaches the else branch and throws
     * NoWhenBranchMatchedException.
     */
    public final String getZoneFillColor(Zone specialArea) {
        AssetOptions options;
        if (specialArea instanceof Zone.NoParkingZone) {
            options = noParkingZone;
        } else if (specialArea instanceof Zone.NoGoZone) {
            options = noGoZone;
        } else if (specialArea instanceof Zone.SpeedLimitZone) {
            options = speedLimitZone;
        } else {
            if (!(specialArea instanceof Zone.SpecialAreaZone)) {
                throw new NoWhenBranchMatchedException();
            }
            options = specialAreaZone;
        }
        return options.getFillColor();
    }

    /**
     * Uses the same dispatch as getZoneFillColor. For a SpecialAreaZone this returns null, because
     * that type has no zone name, and the null keeps the annotation from getting a symbol.
     */
    public final String getZoneIconName(Zone specialArea) {
        AssetOptions options;
        if (specialArea instanceof Zone.NoParkingZone) {
            options = noParkingZone;
        } else if (specialArea instanceof Zone.NoGoZone) {
            options = noGoZone;
        } else if (specialArea instanceof Zone.SpeedLimitZone) {
            options = speedLimitZone;
        } else {
            if (!(specialArea instanceof Zone.SpecialAreaZone)) {
                throw new NoWhenBranchMatchedException();
            }
            options = specialAreaZone;
        }
        return options.getIconName();
    }

    /**
     * Uses the same dispatch again and returns the line colour string.
     */
    public final String getZoneLineColor(Zone specialArea) {
        AssetOptions options;
        if (specialArea instanceof Zone.NoParkingZone) {
            options = noParkingZone;
        } else if (specialArea instanceof Zone.NoGoZone) {
            options = noGoZone;
        } else if (specialArea instanceof Zone.SpeedLimitZone) {
            options = speedLimitZone;
        } else {
            if (!(specialArea instanceof Zone.SpecialAreaZone)) {
                throw new NoWhenBranchMatchedException();
            }
            options = specialAreaZone;
        }
        return options.getLineColor();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NetworkSpecialAreaAssets)) {
            return false;
        }
        NetworkSpecialAreaAssets other = (NetworkSpecialAreaAssets) o;
        if (!Intrinsics.areEqual(noParkingZone, other.noParkingZone)) {
            return false;
        }
        if (!Intrinsics.areEqual(noGoZone, other.noGoZone)) {
            return false;
        }
        if (!Intrinsics.areEqual(speedLimitZone, other.speedLimitZone)) {
            return false;
        }
        if (!Intrinsics.areEqual(specialAreaZone, other.specialAreaZone)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on all four options, so none of them may be null.
        return ((noParkingZone.hashCode() * 31 + noGoZone.hashCode()) * 31 + speedLimitZone.hashCode()) * 31
                + specialAreaZone.hashCode();
    }

    @Override
    public String toString() {
        return "NetworkSpecialAreaAnnotationAssets(noParkingZone=" + noParkingZone + ", noGoZone=" + noGoZone
                + ", speedLimitZone=" + speedLimitZone + ", specialAreaZone=" + specialAreaZone + ")";
    }

    /**
     * Holds the resource ids for each zone type: line colour, fill colour, an optional icon
     * drawable, and the name later used as the icon name.
     */
    public static enum ZoneType {
        /**
         * The zone name becomes the icon image name in SymbolOptions, so it must match an image
         * held by the map style.
         */
        NO_PARKING_ZONE(R.color.polygon_network_special_area_no_parking_zone_line,
                R.color.polygon_network_special_area_no_parking_zone_fill,
                Integer.valueOf(R.drawable.ic_special_area_no_parking_zone),
                "NoParkingZone"),
        NO_GO_ZONE(R.color.polygon_network_special_area_no_go_zone_line,
                R.color.polygon_network_special_area_no_go_zone_fill,
                Integer.valueOf(R.drawable.ic_special_area_no_go_zone),
                "NoGoZone"),
        SPEED_LIMIT_ZONE(R.color.polygon_network_special_area_speed_limit_line,
                R.color.polygon_network_special_area_speed_limit_fill,
                Integer.valueOf(R.drawable.ic_special_area_speed_limit_zone),
                "SpeedLimit"),
        /**
         * Built through the defaults constructor with mask 12. Because 12 & 4 = 4 and 12 & 8 = 8
         * are both non-zero, the icon resource and the zone name are both null, and this type
         * draws no icon.
         */
        SPECIAL_AREA_ZONE(R.color.polygon_network_special_area_zone_line,
                R.color.polygon_network_special_area_zone_fill,
                null,
                null,
                12,
                null);
        private final int fillColorRes;
        private final String zoneName;
        /**
         * Null for SPECIAL_AREA_ZONE. AssetOptions never reads this field.
         */
        private final Integer iconRes;
        private final int lineColorRes;
        private ZoneType(int lineColorRes, int fillColorRes, Integer iconRes, String zoneName) {
            this.lineColorRes = lineColorRes;
            this.fillColorRes = fillColorRes;
            this.iconRes = iconRes;
            this.zoneName = zoneName;
        }
        // Falls back to null for each optional argument whose bit is set in defaults.
        ZoneType(int lineColorRes, int fillColorRes, Integer iconRes, String zoneName, int defaults,
                DefaultConstructorMarker marker) {
            // Bits 4 and 8 select the third and fourth arguments. No bit is checked for the colour
            // ids, so those are always passed through.
            this(lineColorRes, fillColorRes, (defaults & 4) != 0 ? null : iconRes, (defaults & 8) != 0 ? null : zoneName);
        }
        public final int getFillColorRes() {
            return fillColorRes;
        }
        public final String getZoneName() {
            return zoneName;
        }
        public final Integer getIconRes() {
            return iconRes;
        }
        public final int getLineColorRes() {
            return lineColorRes;
        }
    }

    /**
     * Holds the resolved strings for one zone type: two RGBA colour strings and an optional icon
     * name.
     */
    public static final class AssetOptions {
        private final String lineColor;

        private final String fillColor;

        private final String iconName;

        /**
         * The colours are read from resources through the context here and stored as strings.
         * iconName comes from the type's zone name, not from its icon drawable.
         */
        public AssetOptions(Context context, ZoneType res) {
            this(ContextExtensionsKt.colorResToRgbaString(context, res.getLineColorRes()),
                    ContextExtensionsKt.colorResToRgbaString(context, res.getFillColorRes()), res.getZoneName());
        }

        public AssetOptions(String lineColor, String fillColor, String iconName) {
            this.lineColor = lineColor;
            this.fillColor = fillColor;
            this.iconName = iconName;
        }

        public final String getFillColor() {
            return fillColor;
        }

        public final String getIconName() {
            return iconName;
        }

        public final String getLineColor() {
            return lineColor;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AssetOptions)) {
                return false;
            }
            AssetOptions other = (AssetOptions) o;
            if (!Intrinsics.areEqual(lineColor, other.lineColor)) {
                return false;
            }
            if (!Intrinsics.areEqual(fillColor, other.fillColor)) {
                return false;
            }
            if (!Intrinsics.areEqual(iconName, other.iconName)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // iconName may be null and then contributes 0; the two colours are assumed to be
            // non-null.
            int result = (lineColor.hashCode() * 31 + fillColor.hashCode()) * 31;
            String currentIconName = iconName;
            return result + (currentIconName == null ? 0 : currentIconName.hashCode());
        }

        @Override
        public String toString() {
            return "Options(lineColor=" + lineColor + ", fillColor=" + fillColor + ", iconName=" + iconName + ")";
        }
    }
}

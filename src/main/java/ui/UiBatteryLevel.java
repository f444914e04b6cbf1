/*
 * Turns a numeric battery level into display data: an icon resource id, a percent label and a
 * low-level flag. Equality is over those three derived fields rather than the raw level.
 */
package ui;

import kotlin.jvm.internal.Intrinsics;

import app.util.ScreenTracker;

public final class UiBatteryLevel {

    private final int imageResId;
    private final String value;
    private final boolean isLowLevel;

    /**
     * The cast binds before concatenation, so the label truncates toward zero while the low flag
     * tests the unrounded level. For example, 25.9 gives "25%" and not low, while 25.0 gives "25%"
     * and low. Two levels that map to the same icon, label and flag are equal.
     */
    public UiBatteryLevel(
            double level
    ) {
        this(
                ScreenTracker.getBatteryIconResId(level),
                (int) level + "%",
                level <= 25.0
        );
    }

    /**
     * Stores the three values as given, so callers passing precomputed display data skip the level
     * rules above. A null value throws.
     */
    public UiBatteryLevel(
            int imageResId,
            String value,
            boolean isLowLevel
    ) {
        Intrinsics.checkNotNullParameter(value, "value");

        this.imageResId = imageResId;
        this.value = value;
        this.isLowLevel = isLowLevel;
    }

    public final int getImageResId() {
        return imageResId;
    }

    public final String getValue() {
        return value;
    }

    public final boolean isLowLevel () {
        return isLowLevel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UiBatteryLevel)) {
            return false;
        }

        UiBatteryLevel uiBatteryLevel = (UiBatteryLevel) other;

        if (imageResId != uiBatteryLevel.imageResId) {
            return false;
        }
        if (!Intrinsics.areEqual(value, uiBatteryLevel.value)) {
            return false;
        }
        return isLowLevel == uiBatteryLevel.isLowLevel;
    }

    @Override
    public int hashCode() {

        int result = imageResId;
        result = 31 * result + value.hashCode();
        result = 31 * result + (isLowLevel ? 1 : 0);

        return result;
    }

    @Override
    public String toString() {
        return "UiBatteryLevel(" +
                "imageResId=" + imageResId +
                ", value=" + value +
                ", isLowLevel=" + isLowLevel +
                ')';
    }
}

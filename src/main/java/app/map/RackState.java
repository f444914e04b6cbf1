/*
 * Describes the full rack marker for a hub as one of eight states, built from three booleans: free
 * racks, priority and selected. Each state carries an icon name, a drawable and a text colour.
 * fromRackState adds up the booleans into a flag value and returns the constant whose flags equal
 * it.
 */
package app.map;

import com.renrizo.app.R;

import app.mobility.model.Hub;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum RackState {
    AVAILABLE(256, "rack-available", R.drawable.map_ic_rack_available, R.color.marker_default_text),
    AVAILABLE_SELECTED(
            257,
            "rack-available-selected",
            R.drawable.map_ic_rack_available_selected, R.color.marker_rack_available_selected_text),
    AVAILABLE_PRIORITY(272,
            "rack-available-priority",
            R.drawable.map_ic_rack_available_priority, R.color.marker_default_text),
    AVAILABLE_PRIORITY_SELECTED(
            273,
            "rack-available-priority-selected",
            R.drawable.map_ic_rack_available_priority_selected, R.color.marker_rack_available_selected_text),
    FULL(0,
            "rack-full",
            R.drawable.map_ic_rack_full,
            R.color.marker_default_text),
    FULL_SELECTED(
            1,
            "rack-full-selected",
            R.drawable.map_ic_rack_full_selected, R.color.marker_rack_full_selected_text),
    FULL_PRIORITY(16,
            "rack-full-priority",
            R.drawable.map_ic_rack_full_priority, R.color.marker_default_text),
    FULL_PRIORITY_SELECTED(
            17,
            "rack-full-priority-selected",
            R.drawable.map_ic_rack_full_priority_selected, R.color.marker_rack_full_selected_text);

    public static final Companion companion = new Companion(null);
    /**
     * A sum of three parts: 256 when racks are free, 16 for priority, 1 when selected. The eight
     * constants use the eight distinct sums, and fromRackState matches on the exact value.
     */
    private final int flags;
    private final String iconName;
    private final int iconResId;
    /**
     * Selected states use their own text colour, one for available and one for full. All
     * unselected states share marker_default_text.
     */
    private final int textColorResId;

    RackState(int flags, String iconName, int iconResId, int textColorResId) {
        this.flags = flags;
        this.iconName = iconName;
        this.iconResId = iconResId;
        this.textColorResId = textColorResId;
    }

    /**
     * A static accessor that takes the constant as an argument. The Companion uses it to read the
     * private flags.
     */
    public static final int getFlags(RackState rackState) {
        return rackState.flags;
    }

    public final String getIconName() {
        return this.iconName;
    }

    public final int getIconResId() {
        return this.iconResId;
    }

    public final int getTextColorResId() {
        return this.textColorResId;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final RackState fromRackState(final Hub rack, final boolean selected) {
            Intrinsics.checkNotNullParameter(rack, "rack");

            RackState[] rackStates = values();
            int length = rackStates.length;

            for (int i = 0; i < length; i += 1) {
                // find rackState whose flags match the rack state provided
                RackState candidate = rackStates[i];
                // The rack's booleans are added up and compared with each constant's flags. For
                // example, no free racks, priority and selected gives 0 + 16 + 1 = 17, which is
                // FULL_PRIORITY_SELECTED. All eight possible sums (0, 1, 16, 17, 256, 257, 272,
                // 273) are declared, so a match is always found.
                if (getFlags(candidate) == ((rack.getHasFreeRacks() ? 256 : 0) + (rack.isPriority() ? 16 : 0) + (selected ? 1 : 0))) {
                    return candidate;
                }
            }

            // Reached only if no constant's flags equal the computed sum.
            return AVAILABLE;
        }

    }
}

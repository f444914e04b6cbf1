/*
 * Maps a hub's state to a marker style. Each constant carries a bit-flag sum, a map style name, an
 * icon drawable and a text color resource. Companion.findForHub computes the flag sum for a hub
 * and a selection state, and returns the first constant whose flags equal it. The eight constants
 * cover every possible sum of the three flags, so the AVAILABLE fallback is reached only if a
 * constant's flags are edited.
 */
package app.map;

import com.renrizo.app.R;

import app.mobility.model.Hub;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum HubIconType {
    AVAILABLE(
            256,
            "hub-available",
            R.drawable.bg_hub_icon,
            R.color.marker_default_text
    ),
    AVAILABLE_SELECTED(
            257,
            "hub-available-selected",
            R.drawable.bg_hub_icon_selected,
            R.color.marker_hub_available_selected_text
    ),
    AVAILABLE_PRIORITY(
            272,
            "hub-available-priority",
            R.drawable.bg_hub_icon_priority,
            R.color.marker_default_text
    ),
    AVAILABLE_PRIORITY_SELECTED(
            273,
            "hub-available-priority-selected",
            R.drawable.bg_hub_icon_priority_selected,
            R.color.marker_hub_available_selected_text
    ),
    EMPTY(
            0,
            "hub-empty",
            R.drawable.bg_hub_empty_icon,
            R.color.marker_default_text
    ),
    EMPTY_SELECTED(
            1,
            "hub-empty-selected",
            R.drawable.bg_hub_empty_icon_selected,
            R.color.marker_hub_empty_selected_text
    ),
    EMPTY_PRIORITY(
            16,
            "hub-empty-priority",
            R.drawable.bg_hub_empty_icon_priority,
            R.color.marker_default_text
    ),
    EMPTY_PRIORITY_SELECTED(
            17,
            "hub-empty-priority-selected",
            R.drawable.bg_hub_empty_icon_priority_selected,
            R.color.marker_hub_empty_selected_text
    );

    public static final Companion companion = new Companion(null);
    private final int flags;
    private final int iconRes;
    private final String styleName;
    private final int textColorRes;

    /**
     * Arguments come in the order flags, style name, icon, text color, which differs from the
     * field order above.
     */
    HubIconType(int flags, String styleName, int iconRes, int textColorRes) {
        this.flags = flags;
        this.styleName = styleName;
        this.iconRes = iconRes;
        this.textColorRes = textColorRes;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored. The static companion field is built through this
         * constructor with null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Example: a selected, sponsored hub with vehicles sums to 1 + 16 + 256 = 273, which is
         * AVAILABLE_PRIORITY_SELECTED. An unselected, non-priority hub without vehicles sums to 0,
         * which is EMPTY. Priority and sponsored both add the same 16, so a hub with both still
         * sums to 16, not 32.
         */
        public final HubIconType findForHub(Hub hub, boolean selected) {
            HubIconType hubIconType;
            Intrinsics.checkNotNullParameter(hub, "hub");
            HubIconType[] values = HubIconType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                // Running past the last constant leaves null, which the return replaces with
                // AVAILABLE.
                if (i >= length) {
                    hubIconType = null;
                    break;
                }
                hubIconType = values[i];
                // flags: 256 = vehicles available, 16 = priority or sponsored, 1 = selected
                if (hubIconType.flags == (selected ? 1 : 0) + (hub.getHasAvailableVehicles() ? 256 : 0) + ((hub.isPriority() || hub.isSponsored()) ? 16 : 0)) {
                    break;
                }
                i++;
            }
            return hubIconType == null ? AVAILABLE : hubIconType;
        }
    }

    /**
     * The packed flags have no instance getter; this static accessor is the only way to read them
     * from outside.
     */
    public static final int getFlags(HubIconType $this) {
        return $this.flags;
    }

    public final String getStyleName() {
        return this.styleName;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getTextColorRes() {
        return this.textColorRes;
    }
}

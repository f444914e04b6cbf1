/*
 * Chooses one of two small rack icons for a hub, based only on whether it has free racks. Each
 * constant pairs an icon name with a drawable resource id, and Companion.fromRack makes the
 * choice.
 */
package app.map;

import app.mobility.model.Hub;

import com.renrizo.app.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum RackIcon {
    AVAILABLE("rack-available-small", R.drawable.map_ic_racks_available_small),
    FULL("rack-full-small", R.drawable.map_ic_racks_full_small);

    public static final Companion companion = new Companion(null);
    private final String iconName;
    private final int iconResId;

    RackIcon(String iconName, int iconResId) {
        this.iconName = iconName;
        this.iconResId = iconResId;
    }

    public final String getIconName() {
        return iconName;
    }

    public final int getIconResId() {
        return iconResId;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker is ignored. It only lets the static field create the Companion through the
         * private constructor by passing null.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final RackIcon fromRack(final Hub rack) {
            Intrinsics.checkNotNullParameter(rack, "rack");
            // Only getHasFreeRacks is read: true gives AVAILABLE and false gives FULL.
            return rack.getHasFreeRacks() ? AVAILABLE : FULL;
        }
    }
}

/*
 * Chooses one of two small hub icons for the map, based only on whether a hub has available
 * vehicles. Each constant pairs an icon name string with a drawable resource id, and the
 * Companion's fromHub makes the choice.
 */
package app.map;

import app.mobility.model.Hub;

import com.renrizo.app.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum HubAvailability {
    AVAILABLE("hub-available-small", R.drawable.map_ic_hub_available_small),
    EMPTY("hub-empty-small", R.drawable.map_ic_hub_empty_small);

    public static final Companion companion = new Companion(null);
    private final String iconName;
    private final int iconResId;

    HubAvailability(String iconName, int iconResId) {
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
         * The marker argument is ignored. This overload only lets the static companion field build
         * the otherwise private Companion by passing null.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final HubAvailability fromHub(final Hub hub) {
            Intrinsics.checkNotNullParameter(hub, "hub");
            // Only this one boolean is read, so there is no third outcome: true gives AVAILABLE
            // and false gives EMPTY.
            return hub.getHasAvailableVehicles() ? AVAILABLE : EMPTY;
        }
    }
}

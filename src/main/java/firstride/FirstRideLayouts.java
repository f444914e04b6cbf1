package firstride;

import com.renrizo.app.R;

/**
 * Layout resources of the first-ride tips.
 */
public final class FirstRideLayouts {
    public static final int first_ride_info_activity = R.layout.first_ride_info_activity;
}

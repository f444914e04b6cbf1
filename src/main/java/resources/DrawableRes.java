package resources;

import com.renrizo.app.R;

/**
 * Drawable resources of the ride history.
 */
public final class DrawableRes {
    public static final int placeholder = R.drawable.ride_history_placeholder;
}

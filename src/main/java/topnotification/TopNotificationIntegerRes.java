package topnotification;

import com.renrizo.app.R;

/**
 * Integer resources of the top notification.
 */
public final class TopNotificationIntegerRes {
    public static final int animation_duration = R.integer.animation_duration;
}

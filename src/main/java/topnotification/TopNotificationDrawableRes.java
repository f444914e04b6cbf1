package topnotification;

import com.renrizo.app.R;

/**
 * Drawable resources of the top notification.
 */
public final class TopNotificationDrawableRes {
    public static final int ic_close = R.drawable.ic_close;
    public static final int ic_settings = R.drawable.ic_settings;
}

package topnotification;

import com.renrizo.app.R;

/**
 * Layout resources of the top notification.
 */
public final class TopNotificationLayoutRes {
    public static final int top_notification = R.layout.top_notification;
}

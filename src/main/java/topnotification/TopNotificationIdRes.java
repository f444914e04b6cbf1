package topnotification;

import com.renrizo.app.R;

/**
 * View ids of the top notification layout.
 */
public final class TopNotificationIdRes {
    public static final int action_icon = R.id.action_icon;
    public static final int container = R.id.container;
    public static final int loading_icon = R.id.loading_icon;
    public static final int message = R.id.message;
}

/*
 * Re-exports the app's generated string ids for the notification's messages; each constant equals
 * the R.string field of the same name.
 */
package topnotification;

import com.renrizo.app.R;

/**
 * String resources of the top notification.
 */
public final class TopNotificationStringRes {
    public static final int network_error = R.string.network_error;
    public static final int sync_in_progress = R.string.sync_in_progress;
    public static final int sync_location = R.string.sync_location;
    public static final int sync_success = R.string.sync_success;
}

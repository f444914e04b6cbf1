package views;

import android.widget.TextView;

import com.renrizo.app.R;

/**
 * Toolbar helpers for the main screen.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Puts the app's name back as the toolbar title, as on the main screen with no menu page open.
     */
    public static void resetTitle(TextView titleView) {
        titleView.setText(R.string.app_name);
    }
}

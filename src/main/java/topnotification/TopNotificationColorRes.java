/*
 * Re-exports the app's generated colour ids in this package; each constant holds the same int as
 * the R.color field of the same name.
 */
package topnotification;

import com.renrizo.app.R;

/**
 * Colour resources of the top notification.
 */
public final class TopNotificationColorRes {
    public static final int advert_background = R.color.advert_background;
    public static final int advert_text = R.color.advert_text;
    public static final int default_text = R.color.default_text;
    public static final int dynamic_background = R.color.dynamic_background;
    public static final int static_background = R.color.static_background;
}

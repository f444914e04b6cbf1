/*
 * Constants exposing the report screen's drawable resource ids from R. They come in pairs:
 * selected and unselected item backgrounds and icons, highlighted and normal description, and
 * enabled and disabled send. A view picks one of each pair by its current state.
 */
package reportres;

import com.renrizo.app.R;

/**
 * Drawable resources of the vehicle problem report.
 */
public final class ReportDrawables {
    public static final int backgroundSelected = R.drawable.report_item_background_selected;
    public static final int backgroundUnselected = R.drawable.report_item_background_unselected;
    public static final int description_highlighted = R.drawable.report_description_highlighted;
    public static final int description_normal = R.drawable.report_description_normal;
    public static final int iconSelected = R.drawable.report_item_icon_selected;
    public static final int iconUnselected = R.drawable.report_item_icon_unselected;
    public static final int send_disabled = R.drawable.report_send_disabled;
    public static final int send_enabled = R.drawable.report_send_enabled;
}

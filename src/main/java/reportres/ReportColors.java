/*
 * Constants exposing the report screen's colour resource ids from R: the navigation bar, send text
 * in its enabled and disabled states, and item text when selected or not.
 */
package reportres;

import com.renrizo.app.R;

/**
 * Colour resources of the vehicle problem report.
 */
public final class ReportColors {
    public static final int navigation_bar = R.color.report_navigation_bar;
    public static final int send_text_disabled = R.color.report_send_text_disabled;
    public static final int send_text_enabled = R.color.report_send_text_enabled;
    public static final int textSelected = R.color.report_item_text_selected;
    public static final int textUnselected = R.color.report_item_text_unselected;
}

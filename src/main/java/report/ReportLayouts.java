package report;

import com.renrizo.app.R;

/**
 * Layout resources of the vehicle problem report.
 */
public final class ReportLayouts {
    public static final int report_activity = R.layout.report_activity;
    public static final int report_item = R.layout.report_item;
    public static final int toolbar_report = R.layout.toolbar_report;
}

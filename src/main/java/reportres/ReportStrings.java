/*
 * Constants holding the string resource ids for each vehicle problem a user can report, read from
 * R under the report_ prefix.
 */
package reportres;

import com.renrizo.app.R;

/**
 * Problem names of the vehicle problem report.
 */
public final class ReportStrings {
    public static final int brakes = R.string.report_brakes;
    public static final int flatTire = R.string.report_flat_tire;
    public static final int frame = R.string.report_frame;
    public static final int keypad = R.string.report_keypad;
    public static final int lighting = R.string.report_lighting;
    public static final int lock = R.string.report_lock;
    public static final int other = R.string.report_other;
    public static final int seat = R.string.report_seat;
    /**
     * One resource whose name covers both shifting and pedaling.
     */
    public static final int shifting = R.string.report_shifting_or_pedaling;
}

/*
 * String resource ids: one fixed integer literal and five constants copied from the generated R
 * string class.
 */
package app.resourceids;

import com.renrizo.app.R;

public final class StringIds {
    public static final int stringId = 2131099755;

    public static final int core_day = R.string.core_day;
    public static final int core_km = R.string.core_km;
    public static final int core_miles = R.string.core_miles;
    public static final int core_plan = R.string.core_plan;
    public static final int core_trip = R.string.core_trip;
}

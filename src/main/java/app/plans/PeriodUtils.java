package app.plans;

import com.renrizo.app.R;

/**
 * Reads plan periods written as a count followed by a unit letter: "1D", "2W", "1M", "1Y".
 */
public final class PeriodUtils {

    private PeriodUtils() {
    }

    /**
     * The count of a period, e.g. 3 for "3M"; -1 when the text is not a count and a unit.
     */
    public static int getPeriodCount(String period) {
        if (period == null || period.length() < 2) {
            return -1;
        }
        try {
            return Integer.parseInt(period.substring(0, period.length() - 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * The string resource naming the unit of a period, e.g. the "month" string for "3M"; -1 for an
     * unknown unit.
     */
    public static int getPeriodNameRes(String period) {
        if (period == null || period.isEmpty()) {
            return -1;
        }
        switch (Character.toUpperCase(period.charAt(period.length() - 1))) {
            case 'D':
                return R.string.core_day;
            case 'W':
                return R.string.core_week;
            case 'M':
                return R.string.core_month;
            case 'Y':
                return R.string.core_year;
            default:
                return -1;
        }
    }
}

/*
 * Constants holding string resource ids for the route list and route type titles, the trip summary
 * and status texts, the rental duration, long and short duration formats, the distance and time
 * units, and the map style.
 */
package res;

import com.renrizo.app.R;

/**
 * String resources of the trip and route screens.
 */
public final class StringRes {
    public static final int ROUTE_LIST_TITLE = R.string.route_list_title;
    public static final int ROUTE_TYPE_TITLE = R.string.route_type_title;
    public static final int duration_long_format = R.string.duration_long_format;
    public static final int duration_short_format = R.string.duration_short_format;
    public static final int rental_duration = R.string.rental_duration;
    public static final int share_trip_message = R.string.share_trip_message;
    public static final int trip_cost = R.string.trip_cost;
    public static final int trip_distance = R.string.trip_distance;
    public static final int trip_duration = R.string.trip_duration;
    public static final int trip_end_time = R.string.trip_end_time;
    public static final int trip_start_time = R.string.trip_start_time;
    public static final int trip_status_title = R.string.trip_status_title;
    public static final int trip_summary_title = R.string.trip_summary_title;
    /**
     * Both kilometre and mile units are offered, so the caller chooses which distance unit to
     * show.
     */
    public static final int hoursUnit = R.string.hours_unit;
    public static final int kilometersUnit = R.string.kilometers_unit;
    public static final int milesUnit = R.string.miles_unit;
    public static final int minutesUnit = R.string.minutes_unit;
    /**
     * This string resource holds the Mapbox map style reference rather than display text.
     */
    public static final int mapStyleUrl = R.string.mapbox_style;
}

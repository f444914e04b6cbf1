/*
 * Formats durations given in seconds with TimeFormatter on the Robolectric application's
 * resources. For example, 125 s is 2 min 5 s and shows as 02:05 with the minutes unit. 3661 s is 1
 * h 1 min 1 s and shows as 01:01 with the hours unit, the seconds dropped.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import res.StringRes;

/** A trip's duration as the trip screen shows it, with its unit from the app's string resources. */
@RunWith(RobolectricTestRunner.class)
public class TimeFormatterTest {

    private final TimeFormatter formatter = new TimeFormatter(RuntimeEnvironment.getApplication());

    @Test
    public void durationsUnderAnHourShowMinutesAndSecondsWithTheMinutesUnit() {
        assertEquals("02:05 min", formatter.formatDuration(125, StringRes.duration_long_format, StringRes.duration_short_format));
    }

    @Test
    public void durationsFromAnHourShowHoursAndMinutesWithTheHoursUnit() {
        assertEquals("01:01 h", formatter.formatDuration(3661, StringRes.duration_long_format, StringRes.duration_short_format));
    }
}

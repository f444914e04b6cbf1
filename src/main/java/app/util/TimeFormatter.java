/*
 * Parses UTC ISO-8601 timestamps and renders dates, times and durations as text. formatIsoString
 * parses with parseIsoDate and passes the Date to formatDateWithZone, which picks a short locale
 * style by TimeFormatType, applies the requested zone and upper-cases the result; formatNow uses
 * the same path with the current time. durationMillis subtracts two parsed timestamps, and
 * formatDuration builds MM:ss or HH:mm text with optional resource suffixes. The two shared
 * SimpleDateFormat fields have their zone set to UTC before each parse.
 */
package app.util;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class TimeFormatter {

  private final Context context;
  private final SimpleDateFormat isoFormat;
  private final SimpleDateFormat isoFormatMillis;

  public enum TimeFormatType {
    TIME_SHORT,
    DATE_SHORT,
    DATE_TIME_SHORT
  }

  public TimeFormatter(Context context) {
    this.context = context;
    // Locale.US keeps the pattern's digits and literals fixed whatever the device locale. The
    // quoted 'Z' is a literal, so the zone comes from setTimeZone, not from the string.
    this.isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
    this.isoFormatMillis = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
  }

  private String formatDateWithZone(
      TimeFormatType type, Date date, String timeZone) {

    // A null date, such as the result of a failed parse, gives an empty string.
    if (date == null) {
      return "";
    }

    DateFormat format;
    switch (type) {
      case TIME_SHORT:
        format = SimpleDateFormat.getTimeInstance(DateFormat.SHORT);
        break;
      case DATE_SHORT:
        format = SimpleDateFormat.getDateInstance(DateFormat.SHORT);
        break;
      case DATE_TIME_SHORT:
        format =
            SimpleDateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
        break;
      default:
        throw new IllegalStateException();
    }

    // TimeZone.getTimeZone falls back to GMT for an id it does not recognize.
    format.setTimeZone(TimeZone.getTimeZone(timeZone));
    String dateString = format.format(date);
    Locale locale = Locale.getDefault();
    // Upper-casing in the default locale turns a time such as "9:05 am" into "9:05 AM".
    return dateString.toUpperCase(locale);
  }

  private Date parseIsoDate(String isoString) {
    Date date = null;
    try {
      // UTC timestamp, sometimes without millis
      isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
      date = isoFormat.parse(isoString);
    } catch (Exception e) {
      e.printStackTrace();

      // Retries with the millisecond pattern. If this parse also fails, date stays null and the
      // caller formats it as an empty string.
      try {
        isoFormatMillis.setTimeZone(TimeZone.getTimeZone("UTC"));
        date = isoFormatMillis.parse(isoString);
      } catch (Exception e2) {
        e2.printStackTrace();
      }
    }
    return date;
  }

  /**
   * @param timeZoneId e.g. "Europe/Paris", null for UTC.
   */
  public final String formatIsoString(
      TimeFormatType type, String isoString, String timeZoneId) {
    return formatDateWithZone(
        type, parseIsoDate(isoString), timeZoneId == null ? "UTC" : timeZoneId);
  }

  /** @return Duration in milliseconds */
  public final long durationMillis(String isoStringBegin, String isoStringEnd) {

    // Any parse failure, including null input, leaves the result at 0. Only the pattern without
    // milliseconds is tried here, so a timestamp with millis also gives 0.
    long durationMillis = 0;
    try {
      isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
      Date dateBegin = isoFormat.parse(isoStringBegin);
      Date dateEnd = isoFormat.parse(isoStringEnd);
      // The result is negative when the end comes before the begin.
      durationMillis = dateEnd.getTime() - dateBegin.getTime();

    } catch (Exception e) {
      e.printStackTrace();
    }

    return durationMillis;
  }

  /** Format the current time using the default time zone. */
  public final String formatNow() {
    String defaultTimeZoneId = TimeZone.getDefault().getID();
    return formatDateWithZone(TimeFormatType.TIME_SHORT, (new Date()), defaultTimeZoneId);
  }

  /**
   * Seconds in one hour, the boundary between the MM:ss and HH:mm formats.
   */
  public static final int ONE_HOUR_SECONDS = 60 * 60;

  /**
   * @param seconds duration in seconds
   * @param minutesSuffix = Integer resId of string suffix (working for durations < 1h) e.g. "min"
   *     => "23:01 min"
   * @param hoursSuffix Integer resId or null if no suffix (working for durations >= 1h)
   * @return Formatted duration e.g. "23:01 min" or "01:30" if the suffix is null
   */
  public final String formatDuration(int seconds, Integer minutesSuffix, Integer hoursSuffix) {
    String formattedTime;

    // 1381 s gives "23:01", since 1381 / 60 = 23 and 1381 % 60 = 1.
    if (seconds < ONE_HOUR_SECONDS) { // < 1h
      // => Format MM:ss
      String template = "%02d:%02d";
      formattedTime = String.format(
              Locale.US,
              template,
              seconds / 60, seconds % 60);

      if (minutesSuffix != null) {
        formattedTime =
                formattedTime + " " + context.getResources().getString(minutesSuffix);
      }

    } else {
      // => Format HH:mm
      String template = "%02d:%02d";
      // 5400 s gives "01:30": 5400 / 3600 = 1 hour and (5400 % 3600) / 60 = 30 minutes. Leftover
      // seconds are dropped.
      formattedTime = String.format(
              Locale.US,
              template,
              seconds / (60 * 60), (seconds % (60 * 60)) / 60);

      if (hoursSuffix != null) {
        formattedTime =
                formattedTime + " " + context.getResources().getString(hoursSuffix);
      }
    }

    return formattedTime;
  }

  /**
   * Bit value 2 of defaultsMask clears the minutes suffix and bit value 4 clears the hours suffix.
   * Mask 6 formats with neither suffix, and mask 0 keeps the suffixes passed in.
   */
  public static String formatDurationDefault(
          TimeFormatter formatter, int seconds, Integer minutes, Integer hours,
          int defaultsMask, Object marker) {
    if ((defaultsMask & 2) != 0) {
      minutes = null;
    }
    if ((defaultsMask & 4) != 0) {
      hours = null;
    }
    return formatter.formatDuration(seconds, minutes, hours);
  }
}

/*
 * Builds a fixed user-agent string once, at class load, formatted with Locale.US.
 */
package app.mapbox;

import java.util.Locale;

public final class MapboxUserAgent {

    public static final String USER_AGENT = String.format(Locale.US, "MapboxJava/%s (%s)", "4.9.0", "b756cc3");
}

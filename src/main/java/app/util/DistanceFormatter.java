/*
 * Converts between kilometres and miles and renders a distance given in metres as text with two
 * decimals, in the unit the caller picks, optionally followed by a localized unit label.
 * formatDistanceBetween takes the straight-line distance between two Locations and passes it to
 * formatDistance with the label shown.
 */
package app.util;

import app.resourceids.StringIds;
import android.content.Context;
import android.location.Location;

import units.DistanceUnit;

import java.text.DecimalFormat;

public final class DistanceFormatter {

    private final Context context;
    private final DecimalFormat decimalFormat;

    public DistanceFormatter(Context context) {
        this.context = context;
        // "#0.00" keeps at least one integer digit and exactly two decimals, so 0.5 gives "0.50".
        this.decimalFormat = new DecimalFormat("#0.00");
    }

    public final double kmToMiles(double km) {
        return km * 0.621371;
    }

    public final double milesToKm(double miles) {
        return miles * 1.60934;
    }

    public final String formatDistance(
            double distance, DistanceUnit distanceUnit, boolean showLabel) {

        // Input is in metres. For example, 1500 m becomes 1.5 km and is shown as "1.50" for
        // METRIC, or as "0.93" for IMPERIAL (1.5 × 0.621371 = 0.932).
        double distanceKm = distance / 1000f;
        String distanceFormatted;
        String label;

        switch (distanceUnit) {
            case IMPERIAL:
                distanceFormatted = decimalFormat.format(kmToMiles(distanceKm));
                label =
                        !showLabel ? "" : " " + context.getResources().getString(StringIds.core_miles);
                break;
            case METRIC:
                distanceFormatted = decimalFormat.format(distanceKm);
                label =
                        !showLabel ? "" : " " + context.getResources().getString(StringIds.core_km);
                break;
            default:
                // Any DistanceUnit other than IMPERIAL or METRIC throws.
                throw new IllegalStateException();
        }

        return distanceFormatted + label;
    }

    public final String formatDistanceBetween(
            Location fromLoc, Location toLocation, DistanceUnit distanceUnit) {
        // If either location is null, the result is an empty string rather than a distance.
        if (fromLoc == null || toLocation == null) {
            return "";
        } else {
            float distanceMeter = fromLoc.distanceTo(toLocation);
            return formatDistance(distanceMeter, distanceUnit, true);
        }
    }

}

/*
 * Computes the initial great-circle bearing between two map points in degrees, as a float. Missing
 * points give 0.
 */
package routing;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class BearingCalculator {

    public static float bearingBetween(LatLng point1, LatLng point2) {
        if (point1 == null || point2 == null)
            return 0;

        double bearingBetween = 0;

        double latitude1 = degreesToRadians(point1.getLatitude());
        double longitude1 = degreesToRadians(point1.getLongitude());

        double latitude2 = degreesToRadians(point2.getLatitude());
        double longitude2 = degreesToRadians(point2.getLongitude());

        // With the difference taken as longitude1 minus longitude2, the formula treats point2 as
        // the start, so the result is the bearing from point2 toward point1. For point2 at (0, 0)
        // and point1 at (0, 1), y is positive, x is 0 and the result is 90, which is east.
        double longitudeDiff = longitude1 - longitude2;

        double y = Math.sin(longitudeDiff) * Math.cos(latitude1);
        double x = Math.cos(latitude2) * Math.sin(latitude1) - Math.sin(latitude2) * Math.cos(latitude1) * Math.cos(longitudeDiff);

        // atan2 yields values from -180 to 180 degrees, and the result is returned without being
        // shifted to 0 to 360.
        bearingBetween = radiansToDegrees(Math.atan2(y, x));

        return (float) bearingBetween;
    }

    /**
     * The factor is π/180.
     */
    private static double degreesToRadians(double degrees) {
        return degrees * 0.017453292519943295;
    }

    /**
     * The factor is 180/π.
     */
    private static double radiansToDegrees(double radians) {
        return radians * 57.29577951308232;
    }
}

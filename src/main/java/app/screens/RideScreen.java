/*
 * Holds the ride screen's key, title and section name triple.
 */
package app.screens;

public class RideScreen {
    public static final String[] ride = new String[]{"ride", "Ride", "Ride"};
}

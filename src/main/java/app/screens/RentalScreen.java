/*
 * Holds the rental screen's key, title and section name.
 */
package app.screens;

public class RentalScreen {
    public static final String[] rental = new String[]{"rental", "Rental", "Rental"};
}

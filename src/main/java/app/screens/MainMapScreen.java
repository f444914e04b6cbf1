/*
 * Holds the main map screen's key, title and section name.
 */
package app.screens;

public class MainMapScreen {
    public static final String[] mainMap = new String[]{"main_map", "Main Map", "Main Map"};
}

/*
 * Holds the networks screen's key, title and section name.
 */
package app.screens;

public class NetworksScreen {
    public static final String[] networks = new String[]{"networks", "Networks", "Networks"};
}

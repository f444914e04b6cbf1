/*
 * Holds the near me screen's key, title and section name.
 */
package app.screens;

public class NearMeScreen {
    public static final String[] nearMe = new String[]{"near_me", "Near Me", "Near Me"};
}

/*
 * Constants holding colour resource ids: switcher button text in its off and on states, and the
 * route screen's background, toolbar background, toolbar text and route line.
 */
package res;

import com.renrizo.app.R;

/**
 * Colour resources of the core views and the route screens.
 */
public final class ColorIds {
    public static final int colorA = R.color.button_switcher_text_off;
    public static final int colorB = R.color.button_switcher_text_on;
    public static final int BACKGROUND = R.color.route_background;
    public static final int TOOLBAR_BACKGROUND = R.color.route_toolbar_background;
    public static final int TOOLBAR_TEXT = R.color.route_toolbar_text;
    public static final int routeLine = R.color.route_line;
}

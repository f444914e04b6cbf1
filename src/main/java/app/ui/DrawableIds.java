/*
 * Holds three drawable resource ids as fixed integer constants.
 */
package app.ui;

public final class DrawableIds {
    public static final int drawableA = 2131230852;

    public static final int drawableB = 2131230853;

    public static final int drawableC = 2131231317;
}

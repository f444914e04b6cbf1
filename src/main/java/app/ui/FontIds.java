package app.ui;

import com.renrizo.app.R;

/**
 * Font resources of the button switcher: fontA for the plain button, fontB for the chosen one.
 */
public final class FontIds {
    public static final int fontA = R.font.font_switcher_a;
    public static final int fontB = R.font.font_switcher_b;
}

/*
 * Gathers the core views' custom attribute arrays, each with the index of every attribute within
 * it, for reading a TypedArray obtained with that array.
 */
package app.ui;

import com.renrizo.app.R;

/**
 * Attribute sets of the core views and the indexes of their attributes.
 */
public final class StyleableIds {
    /**
     * labelAttr is an index into buttonMenuStyleable, and the six entries after
     * buttonSwitcherStyleable index into that array, so each index is only valid with its own
     * array.
     */
    public static final int[] buttonMenuStyleable = R.styleable.ButtonMenu;
    public static final int labelAttr = R.styleable.ButtonMenu_buttonMenuLabel;
    public static final int[] buttonSwitcherStyleable = R.styleable.ButtonSwitcher;
    public static final int allCapsAttr = R.styleable.ButtonSwitcher_switcherAllCaps;
    public static final int textAttrA = R.styleable.ButtonSwitcher_switcherTextA;
    public static final int textAttrB = R.styleable.ButtonSwitcher_switcherTextB;
    public static final int textSizeAttr = R.styleable.ButtonSwitcher_switcherTextSize;
    public static final int minEmsAttr = R.styleable.ButtonSwitcher_switcherMinEms;
    public static final int stateAttr = R.styleable.ButtonSwitcher_switcherState;
}

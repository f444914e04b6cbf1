package app.pelretia;

import kj.i_2;

import p7.s_2;

import rj.h_2;

/**
 * Helpers that classify a map symbol by text in its icon image name.
 */
public final class IconTypeKt {

    public static final boolean isSelectedIcon(s_2 symbol) {
        i_2.e(symbol, "<this>");
        String iconImage = symbol.l();
        return h_2.H(iconImage, "selected", false, 2, null);
    }


    public static final boolean isSmallIcon(s_2 symbol) {
        i_2.e(symbol, "<this>");
        String iconImage = symbol.l();
        return h_2.H(iconImage, "small", false, 2, null);
    }
}

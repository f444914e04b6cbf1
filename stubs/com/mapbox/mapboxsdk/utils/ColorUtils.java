// Stand-in for the Mapbox Maps Android SDK (com.mapbox.mapboxsdk), a native renderer that can't run here.
package com.mapbox.mapboxsdk.utils;

import java.util.Locale;

/** Colour conversions for style properties. */
public class ColorUtils {

    /** An ARGB colour int as a CSS rgba() string, alpha from 0 to 1. */
    public static String colorToRgbaString(int color) {
        float alpha = ((color >>> 24) & 0xFF) / 255f;
        String alphaText = String.format(Locale.US, "%.3f", alpha).replaceAll("\\.?0+$", "");
        return String.format(Locale.US, "rgba(%d, %d, %d, %s)",
                (color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF, alphaText);
    }
}

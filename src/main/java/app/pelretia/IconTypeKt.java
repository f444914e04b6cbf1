/*
 * Extension-style checks on a Symbol that look for the substring "selected" or "small" in its icon
 * image name.
 */
package app.pelretia;

import kotlin.jvm.internal.Intrinsics;

import com.mapbox.mapboxsdk.plugins.annotation.Symbol;

import kotlin.text.StringsKt;

public final class IconTypeKt {

    public static final boolean isSelectedIcon(Symbol symbol) {
        Intrinsics.checkNotNullParameter(symbol, "<this>");
        String iconImage = symbol.getIconImage();
        // Matching is case-sensitive because ignoreCase is false, so a name containing "Selected"
        // with a capital S does not match.
        return StringsKt.contains(iconImage, "selected", false);
    }


    public static final boolean isSmallIcon(Symbol symbol) {
        Intrinsics.checkNotNullParameter(symbol, "<this>");
        String iconImage = symbol.getIconImage();
        return StringsKt.contains(iconImage, "small", false);
    }
}

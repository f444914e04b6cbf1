/*
 * Abstract base that requires a non-null symbol type string at construction and keeps it in a
 * private field.
 */
package app.pelretia;

import kotlin.jvm.internal.Intrinsics;

public abstract class MapSymbol {
    private final String symbolType;

    public MapSymbol(String symbolType) {
        Intrinsics.checkNotNullParameter(symbolType, "symbolType");
        this.symbolType = symbolType;
    }
}

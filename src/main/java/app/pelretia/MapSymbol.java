package app.pelretia;

import kj.i_2;

public abstract class MapSymbol {
    private final String symbolType;

    /**
     * Subclasses supply the type, and the final field keeps it fixed for the symbol's life.
     */
    public MapSymbol(String symbolType) {
        i_2.e(symbolType, "symbolType");
        this.symbolType = symbolType;
    }
}

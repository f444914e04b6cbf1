package app.resourceids;

/**
 * Holds one dimension resource id as a compile-time constant, inlined where used.
 */
public final class DimenIds {
    public static final int dimenId = 2131165335;
}

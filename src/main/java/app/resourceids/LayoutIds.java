package app.resourceids;

/**
 * Holds one layout resource id as a compile-time constant, inlined where used.
 */
public final class LayoutIds {
    public static final int layoutId = 2130968835;
}

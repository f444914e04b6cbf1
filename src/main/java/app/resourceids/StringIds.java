package app.resourceids;

/**
 * Holds one string resource id as a compile-time constant, inlined where used.
 */
public final class StringIds {
    public static final int stringId = 2131099755;
}

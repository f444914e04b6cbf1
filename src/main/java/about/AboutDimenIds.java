/*
 * Holds one fixed integer resource identifier for the about screen margin.
 */
package about;

public final class AboutDimenIds {
    public static final int aboutMarginId = 2131820576;
}

/*
 * Holds one fixed integer identifier for the about screen's root layout.
 */
package about;

public final class AboutLayoutIds {
    public static final int aboutRootId = 2130771980;
}

/*
 * Menu resource ids written as fixed integer literals, not read from R.
 */
package app.resourceids;

public final class MenuIds {
    public static final int firstMenuId = 2131427339;
    public static final int secondMenuId = 2131427340;
}

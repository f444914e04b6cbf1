/*
 * Plurals resource ids written as fixed integer literals, not read from R.
 */
package app.resourceids;

public final class PluralsIds {
    public static final int firstPluralsId = 2131820700;
    public static final int secondPluralsId = 2131820701;
}

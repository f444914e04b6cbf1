/*
 * Two size choices that RideRacks carries with its list of racks.
 */
package ride;

public enum SymbolSize {
    SMALL,
    BIG,
}

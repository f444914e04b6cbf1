/*
 * Immutable pair of a hub list and the SymbolSize that goes with it, both required non-null.
 * Equality and hashing use both fields, and the list is kept by reference.
 */
package ride;

import app.mobility.model.Hub;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RideRacks {
    private final List<Hub> racks;
    private final SymbolSize symbolSize;

    public RideRacks(List<Hub> racks, SymbolSize symbolSize) {
        Intrinsics.checkNotNullParameter(racks, "racks");
        Intrinsics.checkNotNullParameter(symbolSize, "symbolSize");
        this.racks = racks;
        this.symbolSize = symbolSize;
    }

    public List<Hub> getRacks() {
        return racks;
    }

    public SymbolSize getSymbolSize() {
        return symbolSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RideRacks)) return false;

        RideRacks rideRacks = (RideRacks) o;

        if (!racks.equals(rideRacks.racks)) return false;
        // Comparing with == works because SymbolSize is an enum.
        return symbolSize == rideRacks.symbolSize;
    }

    @Override
    public int hashCode() {
        int result = racks.hashCode();
        // Enum hashCode is per instance, so this hash can differ between runs; it stays consistent
        // within one run.
        result = 31 * result + symbolSize.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "RideRacks(racks=" + racks + ", symbolSize=" + symbolSize + ")";
    }
}

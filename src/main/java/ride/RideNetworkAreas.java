/*
 * Immutable pair of a list of NetworkArea objects and a flag that is stored, not computed, telling
 * whether one is inside an area. Equality and hashing use both fields.
 */
package ride;

import app.network4.NetworkArea;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RideNetworkAreas {
    private final List<NetworkArea> networkAreas;
    private final boolean isInsideArea;

    public RideNetworkAreas(List<NetworkArea> networkAreas, boolean isInsideArea) {
        Intrinsics.checkNotNullParameter(networkAreas, "networkAreas");
        this.networkAreas = networkAreas;
        this.isInsideArea = isInsideArea;
    }

    public List<NetworkArea> getNetworkAreas() {
        return networkAreas;
    }

    public boolean isInsideArea() {
        return isInsideArea;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RideNetworkAreas)) return false;

        RideNetworkAreas that = (RideNetworkAreas) o;

        if (!networkAreas.equals(that.networkAreas)) return false;
        return isInsideArea == that.isInsideArea;
    }

    @Override
    public int hashCode() {
        int result = networkAreas.hashCode();
        // The boolean counts as 1 or 0, so the same list gives hashes that differ by exactly one
        // depending on the flag.
        result = 31 * result + (isInsideArea ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RideNetworkAreas(networkAreas=" + networkAreas + ", isInsideArea=" + isInsideArea + ")";
    }
}

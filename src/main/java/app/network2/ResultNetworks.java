/*
 * Value wrapper around a list of networks, offering an emptiness check and equality based on the
 * list.
 */
package app.network2;

import java.util.List;
import java.util.Objects;

import app.network4.Network;

public final class ResultNetworks {
    private final List<Network> networks;

    public ResultNetworks(List<Network> networks) {
        // Keeps the caller's list reference, so later changes to that list show through here.
        this.networks = networks;
    }

    public final List<Network> getNetworks() {
        return networks;
    }

    /**
     * Needs a non-null list: a null one throws NullPointerException here and in hashCode, though
     * equals accepts null.
     */
    public final boolean hasNetworks() {
        return !networks.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResultNetworks)) {
            return false;
        }
        ResultNetworks other = (ResultNetworks) o;
        if (!Objects.equals(networks, other.networks)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return networks.hashCode();
    }

    @Override
    public String toString() {
        return "ResultNetworks(networks=" + networks + ")";
    }
}

/*
 * Value wrapper around one Network, which may be null, with equality and hash delegated to it.
 */
package app.network2;

import java.util.Objects;

import app.network4.Network;

public final class ResultNetwork {
    private final Network network;

    public ResultNetwork(Network network) {
        this.network = network;
    }

    public final Network getNetwork() {
        return network;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResultNetwork)) {
            return false;
        }
        ResultNetwork other = (ResultNetwork) o;
        // Objects.equals treats two null networks as equal.
        if (!Objects.equals(network, other.network)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null network hashes to 0, which matches equals treating two nulls as equal.
        return network == null ? 0 : network.hashCode();
    }

    @Override
    public String toString() {
        return "ResultNetwork(network=" + network + ")";
    }
}

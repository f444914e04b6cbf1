/*
 * Value object wrapping a network id, with equality, hash and text all based only on that id.
 */
package app.network2;

public final class GetNetwork {
    private final int networkId;

    public GetNetwork(int networkId) {
        this.networkId = networkId;
    }

    public final int getNetworkId() {
        return networkId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetNetwork)) {
            return false;
        }
        GetNetwork other = (GetNetwork) o;
        return networkId == other.networkId;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, so equal ids give equal hashes, as equals requires.
        return networkId;
    }

    @Override
    public String toString() {
        return "GetNetwork(networkId=" + networkId + ")";
    }
}

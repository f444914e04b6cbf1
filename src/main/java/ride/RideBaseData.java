/*
 * Immutable bundle of a Network, its list of Hub objects and a User, which are all required
 * non-null by the constructor. Equality and hashing combine all three fields. The hub list is
 * stored as given, so later changes to that list show through getHubs and affect equals and
 * hashCode.
 */
package ride;

import app.mobility.model.Hub;

import app.model.User;

import app.network4.Network;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RideBaseData {
    private final Network network;
    private final List<Hub> hubs;
    private final User user;

    public RideBaseData(Network network, List<Hub> hubs, User user) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(hubs, "hubs");
        Intrinsics.checkNotNullParameter(user, "user");
        this.network = network;
        this.hubs = hubs;
        this.user = user;
    }

    public Network getNetwork() {
        return network;
    }

    public List<Hub> getHubs() {
        return hubs;
    }

    public User getUser() {
        return user;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RideBaseData)) return false;

        RideBaseData that = (RideBaseData) o;

        // Comparing hubs uses List.equals, so the same hubs in a different order count as unequal.
        if (!network.equals(that.network)) return false;
        if (!hubs.equals(that.hubs)) return false;
        return user.equals(that.user);
    }

    @Override
    public int hashCode() {
        int result = network.hashCode();
        result = 31 * result + hubs.hashCode();
        result = 31 * result + user.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "RideBaseData(network=" + network + ", hubs=" + hubs + ", user=" + user + ")";
    }
}

/*
 * Immutable pair of a user and a network, both required non-null, with value equality over the two
 * and a hash built from both.
 */
package booking;

import app.model.User;
import app.network4.Network;

import kotlin.jvm.internal.Intrinsics;

public final class BookingBaseData {
	private final User user;
	private final Network network;


	public BookingBaseData(User user, Network network) {
		Intrinsics.checkNotNullParameter(user, "user");
		Intrinsics.checkNotNullParameter(network, "network");
		this.user = user;
		this.network = network;
	}


	public final Network getNetwork() {
		return this.network;
	}


	public final User getUser() {
		return this.user;
	}

	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof BookingBaseData)) {
			return false;
		}
		BookingBaseData bookingBaseData = (BookingBaseData)object;
		if (!Intrinsics.areEqual(this.user, bookingBaseData.user)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.network, bookingBaseData.network)) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		// The user's hash times 31 plus the network's hash; both fields were checked non-null in
		// the constructor, so neither call can meet null.
		return (this.user.hashCode() * 31 + this.network.hashCode());
	}

	public String toString() {
		return "BookingBaseData(user=" + this.user + ", network=" + this.network + ')';
	}
}

/*
 * Builds the rack details state from a hub plus the network and user held in the base ride data;
 * RentalViewModel feeds it the selected rack and mapData, so the result follows whichever rack is
 * selected.
 */
package app.rental;

import ride.RideBaseData;
import ride.RideRackDetails;

import app.mobility.model.Hub;
import app.model.User;
import app.network4.Network;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class RackScreenCombiner extends Lambda<RideRackDetails> implements Function2<Hub, RideBaseData, RideRackDetails> {
    public static final RackScreenCombiner INSTANCE = new RackScreenCombiner();

    RackScreenCombiner() {
        super(2);
    }

    @Override
    public final RideRackDetails invoke(Hub rack, RideBaseData data) {
        Network network = data.getNetwork();
        User user = data.getUser();

        return new RideRackDetails(rack, network, user);
    }
}

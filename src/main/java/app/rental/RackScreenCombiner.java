package app.rental;

import ride.RideBaseData;
import ride.RideRackDetails;

import app.mobility.model.Hub;
import app.model.User;
import app.network4.Network;

import jj.p_2;

import kj.j_2;

final class RackScreenCombiner extends j_2 implements p_2<Hub, RideBaseData, RideRackDetails> {
    public static final RackScreenCombiner INSTANCE = new RackScreenCombiner();

    RackScreenCombiner() {
        super(2);
    }

    @Override
    public final RideRackDetails c(Hub rack, RideBaseData data) {
        Network network = data.getNetwork();
        User user = data.getUser();

        return new RideRackDetails(rack, network, user);
    }
}

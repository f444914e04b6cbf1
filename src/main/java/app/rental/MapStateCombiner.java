package app.rental;

import ride.RideBaseData;
import ride.RideRacks;
import ride.SymbolSize;

import app.mobility.model.Hub;

import java.util.List;

import jj.p_2;

import kj.j_2;

final class MapStateCombiner extends j_2 implements p_2<RideBaseData, SymbolSize, RideRacks> {
    public static final MapStateCombiner INSTANCE = new MapStateCombiner();

    MapStateCombiner() {
        super(2);
    }

    @Override
    public final RideRacks c(RideBaseData data, SymbolSize size) {
        List<Hub> racks = data.getRacks();

        return new RideRacks(racks, size);
    }
}

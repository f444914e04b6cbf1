/*
 * Pairs the hubs of the base ride data with the chosen symbol size into the racks state for the
 * map; RentalViewModel combines mapData and mapSize through the shared instance.
 */
package app.rental;

import ride.RideBaseData;
import ride.RideRacks;
import ride.SymbolSize;

import app.mobility.model.Hub;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class MapStateCombiner extends Lambda<RideRacks> implements Function2<RideBaseData, SymbolSize, RideRacks> {
    public static final MapStateCombiner INSTANCE = new MapStateCombiner();

    MapStateCombiner() {
        super(2);
    }

    @Override
    public final RideRacks invoke(RideBaseData data, SymbolSize size) {
        List<Hub> racks = data.getHubs();

        return new RideRacks(racks, size);
    }
}

/*
 * Maps base ride data to the special areas of its network that are flagged visible on the map. It
 * returns null when there is no data, no network or no special-area collection, and an empty list
 * when none of the areas are visible. RentalViewModel derives its available sections output from
 * mapData through the shared instance.
 */
package app.rental;

import ride.RideBaseData;

import app.network4.Network;
import app.network4.Zone;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class AvailableSectionsFilter extends Lambda<List<? extends Zone>> implements Function1<RideBaseData, List<? extends Zone>> {
    public static final AvailableSectionsFilter INSTANCE = new AvailableSectionsFilter();

    AvailableSectionsFilter() {
        super(1);
    }

    @Override
    public final List<Zone> invoke(RideBaseData data) {
        ArrayList<Zone> list = null;
        Network network = data == null ? null : data.getNetwork();

        if (network != null) {
            Iterable<Zone> zones = network.getSpecialAreas();
            if (zones != null) {
                list = new ArrayList<>();
                for (Zone zone : zones) {
                    if (zone.isVisibleOnMap()) {
                        list.add(zone);
                    }
                }
            }
        }

        return list;
    }
}

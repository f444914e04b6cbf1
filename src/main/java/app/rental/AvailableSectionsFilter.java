package app.rental;

import ride.RideBaseData;

import app.network4.Network;
import app.network4.Zone;

import java.util.ArrayList;
import java.util.List;

import jj.l_2;

import kj.j_2;

final class AvailableSectionsFilter extends j_2 implements l_2<RideBaseData, List<? extends Zone>> {
    public static final AvailableSectionsFilter INSTANCE = new AvailableSectionsFilter();

    AvailableSectionsFilter() {
        super(1);
    }

    @Override
    public final List<Zone> d(RideBaseData data) {
        ArrayList<Zone> list = null;
        Network network = data == null ? null : data.getNetwork();

        if (network != null) {
            Iterable<Zone> zones = network.getZones();
            if (zones != null) {
                list = new ArrayList<>();
                for (Zone zone : zones) {
                    if (zone.isAvailable()) {
                        list.add(zone);
                    }
                }
            }
        }

        return list;
    }
}

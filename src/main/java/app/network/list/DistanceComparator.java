/*
 * Orders networks by straight-line distance from one fixed location, using Location.distanceTo on
 * each network's stored location. The view model uses it to pick the nearest network with
 * minWithOrNull.
 */
package app.network.list;

import android.location.Location;

import app.network4.Network;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class DistanceComparator<T> implements Comparator<T> {
    final Location $location;

    public DistanceComparator(Location location) {
        this.$location = location;
    }

    /**
     * Both arguments are cast to Network, whatever T is. compareValues puts a null before any
     * non-null value, so a network without a location compares as smaller than one that has a
     * location.
     */
    public final int compare(T obj, T obj2) {
        Location location = ((Network) obj).getDetails().getLocation();
        Float valueOf = location == null ? null : Float.valueOf(location.distanceTo($location));
        Location location2 = ((Network) obj2).getDetails().getLocation();
        return ComparisonsKt.compareValues(valueOf, location2 != null ? Float.valueOf(location2.distanceTo($location)) : null);
    }
}

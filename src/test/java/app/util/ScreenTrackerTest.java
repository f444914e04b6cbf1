/*
 * Checks ScreenTracker.sortByDistance on three fixed streets, one of them with null coordinates,
 * once from a given position and once with no position. The results are compared as address lists,
 * so a failure shows which street moved.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.location.Location;
import app.mobility.model.Addressable;
import app.mobility.model.Street;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The order by distance that the near-me list, the search results and the nearest-vehicle lookup
 * rest on, shown with street results such as the stand-in's api/search returns (one without a
 * position).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenTrackerTest {

    private final Street hillStreet = new Street("Hill Street, Hillside", 52.5195, 13.404);
    /**
     * Null latitude and longitude: the sorted list must place it after every street that has a
     * position.
     */
    private final Street unplaced = new Street("Somewhere", null, null);
    private final Street bridgeRoad = new Street("Bridge Road, Riverside", 51.507, -0.1265);
    private final List<Street> results = List.of(hillStreet, unplaced, bridgeRoad);

    @Test
    public void theNearestComesFirstAndResultsWithoutAPositionLast() {
        // Under a hundred metres from Bridge Road and hundreds of kilometres from Hill Street, so
        // the nearest street is unambiguous.
        Location rider = new Location("gps");
        rider.setLatitude(51.5072);
        rider.setLongitude(-0.1276);

        assertEquals(List.of("Bridge Road, Riverside", "Hill Street, Hillside", "Somewhere"),
                addresses(ScreenTracker.sortByDistance(rider, results)));
    }

    @Test
    public void withoutTheRidersPositionTheOrderIsKept() {
        // With a null rider, the input order comes back unchanged, with the street that has no
        // position still in the middle.
        assertEquals(List.of("Hill Street, Hillside", "Somewhere", "Bridge Road, Riverside"),
                addresses(ScreenTracker.sortByDistance(null, results)));
    }

    private static List<String> addresses(List<? extends Addressable> places) {
        List<String> addresses = new ArrayList<>();
        places.forEach(place -> addresses.add(place.getAddress()));
        return addresses;
    }
}

/*
 * Builds real rentals through the app's API before the map exists. It logs in, rents RZ00304 by QR
 * code, books 201, puts vehicle 304's rental on hold, and then wraps each current rental in a
 * RideVehicleSymbol, marking only vehicle 301 as selected. The manager is attached to a styled map
 * afterwards. Each test hands it these symbols and checks what its main layer draws or what its
 * click stream emits.
 */
package app.annotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.di.StandInGraph;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import rentals.Rental;
import ride.RideVehicleSymbol;

/**
 * The rider's rented vehicles drawn on a stand-in map by the manager: the scooter 304 rented and
 * put on hold, and the bike 301 booked at Station Square and selected.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleAnnotationsManagerTest {

    private StandInGraph graph;
    private MapView mapView;
    private MapboxMap map;
    private Style style;
    private final VehicleAnnotationsManager manager = new VehicleAnnotationsManager();
    private final List<RideVehicleSymbol> symbols = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start();
        graph.logIn();
        graph.api().rentVehicleById("qr_code", "RZ00304", true, null).blockingFirst();
        graph.api().bookVehicle(201).blockingFirst();
        // The current rentals are read once to find the rental of vehicle 304, since holdRental
        // takes a rental id and not a vehicle id.
        for (Rental rental : graph.api().getCurrentRentals(null).blockingFirst().toCurrentRentals().getItems()) {
            if (rental.getVehicleId() == 304) {
                graph.api().holdRental(rental.getId()).blockingAwait();
            }
        }
        // The rentals are read again after the hold so the symbols carry the held state; the first
        // list was taken before it.
        for (Rental rental : graph.api().getCurrentRentals(null).blockingFirst().toCurrentRentals().getItems()) {
            symbols.add(new RideVehicleSymbol(rental, rental.getVehicleId() == 301));
        }
        mapView = new MapView(RuntimeEnvironment.getApplication());
        map = StandInGraph.styledMap(mapView, new LatLng(51.5075, -0.1272), 16);
        style = map.getStyle();
        manager.attach(mapView, map, style);
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    @Test
    public void theSelectedVehicleIsHighlightedAndTheOneOnHoldShowsItsHoldIcon() {
        manager.updateVehicles(symbols);

        List<Feature> drawn = StandInGraph.drawn(style, style.getLayer("VehicleMainLayer"));
        // The test does not assume the layer's feature order: it picks the scooter by vehicle_id
        // and takes the bike as the remaining feature.
        Feature scooter = drawn.get(0).getNumberProperty("vehicle_id").intValue() == 304 ? drawn.get(0) : drawn.get(1);
        Feature bike = drawn.get(0) == scooter ? drawn.get(1) : drawn.get(0);
        assertEquals("BikeOnHoldIcon", scooter.getStringProperty("main_icon"));
        // A held vehicle draws only its main icon and has no foreground_icon property.
        assertFalse(scooter.hasProperty("foreground_icon"));
        assertEquals("BikeSelectedBackgroundIcon", bike.getStringProperty("main_icon"));
        assertEquals("BikeSelectedForegroundIcon", bike.getStringProperty("foreground_icon"));
    }

    @Test
    public void aTapOnAVehicleGivesItsRental() {
        manager.updateVehicles(symbols);
        List<Integer> clicked = new ArrayList<>();
        manager.getRentalIdClicks().subscribe(clicked::add);
        // The order of symbols follows the rentals from the service, so the scooter is again
        // picked by vehicle id.
        RideVehicleSymbol scooter = symbols.get(0).getVehicleId() == 304 ? symbols.get(0) : symbols.get(1);

        // The tap at the scooter's location must emit exactly one value, that symbol's rental id.
        StandInGraph.tap(mapView, map, scooter.getLocation());

        assertEquals(List.of(scooter.getRentalId()), clicked);
    }
}

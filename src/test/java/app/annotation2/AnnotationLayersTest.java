/*
 * Exercises AnnotationLayers on a map styled through StandInGraph. setUp only attaches the
 * managers; each test then loads its own data through the app's repositories, maps it with
 * AnnotationMappersKt and passes it in. Assertions read either the id sets the layers keep or the
 * features a style layer draws. The features are found by layer index, so they depend on the order
 * initManagers uses. networks() loads all networks through the subscription API.
 */
package app.annotation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import app.di.AppModule;
import app.di.StandInGraph;
import app.network.model.NetworkIdVehiclesHubsSpecialAreas;
import app.network4.Network;
import app.network4.NetworkDetails;
import app.zones.AnnotationMappersKt;
import app.zones.IconLoader;
import app.zones.NetworkSpecialAreaAssets;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The networks' areas, zones and markers drawn on a stand-in map by the layers as MapAnnotations
 * holds them, from what the stand-in serves.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnotationLayersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInGraph graph;
    private MapView mapView;
    private MapboxMap map;
    private Style style;
    private final AnnotationLayers layers = new AnnotationLayers(new IconLoader());

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start();
        mapView = new MapView(context);
        map = StandInGraph.styledMap(mapView, new LatLng(51.5072, -0.1276), 14);
        style = map.getStyle();
        layers.initManagers(mapView, map, style);
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    /** The layers in the order initManagers adds them, the first at the bottom. */
    private List<Feature> drawn(int layer) {
        return StandInGraph.drawn(style, style.getLayers().get(layer));
    }

    private List<Network> networks() {
        AtomicReference<List<Network>> networks = new AtomicReference<>();
        new AppModule().provideSubscriptionApi(graph.api()).getNetworks2(false).subscribe(networks::set);
        // The list arrives through the subscription, so the test waits on StandInGraph.await until
        // it is set.
        StandInGraph.await(() -> networks.get() != null);
        return networks.get();
    }

    @Test
    public void eachZoneIsOutlinedFilledAndMarkedWithTheIconOfItsKind() {
        AtomicReference<List<NetworkIdVehiclesHubsSpecialAreas>> loaded = new AtomicReference<>();
        new AppModule().provideNetworkRepository(graph.api()).getNetworks(List.of(1)).subscribe(loaded::set);
        StandInGraph.await(() -> loaded.get() != null);

        layers.updateSpecialAreas(AnnotationMappersKt.toSpecialAreas(loaded.get().get(0).getSpecialAreas(),
                new NetworkSpecialAreaAssets(context)));

        // Network 1 has two zones, ids 102 and 103, and each is kept as a special line.
        assertEquals(Set.of(102, 103), layers.getSpecialLineIds());
        // Fill colours come from each zone type's asset options, in zone order: speed limit first,
        // then no parking.
        assertEquals(List.of(
                new NetworkSpecialAreaAssets.AssetOptions(context, NetworkSpecialAreaAssets.ZoneType.SPEED_LIMIT_ZONE).getFillColor(),
                new NetworkSpecialAreaAssets.AssetOptions(context, NetworkSpecialAreaAssets.ZoneType.NO_PARKING_ZONE).getFillColor()),
                properties(drawn(1), "fill-color"));
        // Layer 2 holds one symbol per zone, named by its kind, and both icons must be added to
        // the style as images.
        assertEquals(List.of("SpeedLimit", "NoParkingZone"), properties(drawn(2), "icon-image"));
        assertNotNull(style.getImage("SpeedLimit"));
        assertNotNull(style.getImage("NoParkingZone"));
    }

    @Test
    public void removingANetworksFillLeavesTheOtherFillAndEveryOutline() {
        List<app.network4.NetworkArea> areas = new ArrayList<>();
        // Areas from every network are flattened into one list, so one pass of lines and fills
        // covers both area ids, 101 and 111.
        networks().forEach(network -> areas.addAll(network.getAreas()));
        List<app.zones.NetworkArea> drawnAreas = AnnotationMappersKt.toNetworkAreas(areas, "#0000ff", "#000080");
        layers.updateNetworkAreaLines(drawnAreas);
        layers.updateNetworkAreaFills(drawnAreas);

        // Removing 101 drops only that fill; the lines keep both ids and the fills keep 111.
        layers.removeNetworkFills(List.of(101));

        assertEquals(Set.of(101, 111), layers.getNetworkLineIds());
        assertEquals(Set.of(111), layers.getNetworkFillIds());
    }

    @Test
    public void aNetworkMarkerShowsTheDefaultImageUntilItsIconLoadsAndATapGivesItsPosition() {
        List<NetworkDetails> details = new ArrayList<>();
        networks().forEach(network -> details.add(network.getDetails()));
        // One symbol is made from each network's details; the string bottom goes to
        // toNetworkSymbols as given.
        layers.updateSymbols(AnnotationMappersKt.toNetworkSymbols(details, "bottom"));
        List<LatLng> taps = new ArrayList<>();
        // The subscription is made before the tap so that the emitted position is collected.
        layers.getLatLngs().subscribe(taps::add);

        // The tap lands on the map centre set in setUp and must yield that same coordinate within
        // 1e-6.
        StandInGraph.tap(mapView, map, new LatLng(51.5072, -0.1276));

        assertEquals(Set.of(1, 2), layers.getSymbolIds());
        assertEquals(List.of("DefaultNetworkImage", "DefaultNetworkImage"),
                properties(StandInGraph.drawn(style, style.getLayer(layers.getSymbolLayerId())), "icon-image"));
        assertEquals(1, taps.size());
        assertEquals(51.5072, taps.get(0).getLatitude(), 1e-6);
        assertEquals(-0.1276, taps.get(0).getLongitude(), 1e-6);
    }

    /**
     * Reads one string property from each feature in the features' order, so list assertions also
     * check that order.
     */
    private static List<String> properties(List<Feature> features, String name) {
        List<String> values = new ArrayList<>();
        features.forEach(feature -> values.add(feature.getStringProperty(name)));
        return values;
    }
}

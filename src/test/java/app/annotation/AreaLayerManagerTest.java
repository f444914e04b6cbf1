/*
 * Checks AreaLayerManager on a map styled through StandInGraph. setUp attaches the manager, loads
 * network 1 through the app's network repository, waits for the result, and hands its special
 * areas through toSpecialAreas to the manager. Each test reads back what a layer draws by its
 * index in the style, so the assertions depend on the order in which attach adds layers. tearDown
 * stops the graph after each test.
 */
package app.annotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import app.di.AppModule;
import app.di.StandInGraph;
import app.network.model.NetworkIdVehiclesHubsSpecialAreas;
import app.network4.Network;
import app.network4.NetworkArea;
import app.zones.AnnotationMappersKt;
import app.zones.NetworkSpecialAreaAssets;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ride screen's network areas and zones drawn on a stand-in map by the manager, as
 * AnnotationsController hands them over, from what the stand-in serves for Riverside.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaLayerManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInGraph graph;
    private Style style;
    private final AreaLayerManager manager = new AreaLayerManager();

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start();
        MapView mapView = new MapView(context);
        MapboxMap map = StandInGraph.styledMap(mapView, new LatLng(51.5072, -0.1276), 14);
        style = map.getStyle();
        manager.attach(mapView, map, style);
        AtomicReference<List<NetworkIdVehiclesHubsSpecialAreas>> loaded = new AtomicReference<>();
        new AppModule().provideNetworkRepository(graph.api()).getNetworks(List.of(1)).subscribe(loaded::set);
        // The result arrives through the subscription, so the test waits on StandInGraph.await
        // until it is set before reading the first network.
        StandInGraph.await(() -> loaded.get() != null);
        manager.updateSpecialAreas(AnnotationMappersKt.toSpecialAreas(loaded.get().get(0).getSpecialAreas(),
                new NetworkSpecialAreaAssets(context)));
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    /** The layers in the order attach adds them, the first at the bottom. */
    private List<Feature> drawn(int layer) {
        return StandInGraph.drawn(style, style.getLayers().get(layer));
    }

    @Test
    public void eachZoneIsOutlinedFilledAndMarkedWithTheIconOfItsKind() {
        // There are two zones: layer 0 draws one outline each, layer 1 one fill each, and layer 2
        // one symbol each whose icon-image names its kind, in zone order.
        assertEquals(2, drawn(0).size());
        assertEquals(2, drawn(1).size());
        List<String> icons = new ArrayList<>();
        drawn(2).forEach(symbol -> icons.add(symbol.getStringProperty("icon-image")));
        assertEquals(List.of("SpeedLimit", "NoParkingZone"), icons);
        // Beyond the symbol properties, both icon names must also be added to the style as images.
        assertNotNull(style.getImage("SpeedLimit"));
        assertNotNull(style.getImage("NoParkingZone"));
    }

    @Test
    public void clearingTheFillsLeavesTheNetworkOutlineAndTheZones() {
        AtomicReference<List<Network>> networks = new AtomicReference<>();
        new AppModule().provideSubscriptionApi(graph.api()).getNetworks2(false).subscribe(networks::set);
        StandInGraph.await(() -> networks.get() != null);
        List<NetworkArea> riverside = networks.get().stream().filter(network -> network.getNetworkId() == 1)
                .findFirst().get().getAreas();
        // Lines and fills get the same mapped areas of network 1; the two colour strings go to
        // toNetworkAreas as given.
        manager.updateLines(AnnotationMappersKt.toNetworkAreas(riverside, "#0000ff", "#000080"));
        manager.updateFills(AnnotationMappersKt.toNetworkAreas(riverside, "#0000ff", "#000080"));
        // Layer 4 holds the network fill, one feature for this network's single area.
        assertEquals(1, drawn(4).size());

        manager.clearFills();

        assertEquals(0, drawn(4).size());
        // After clearFills, the outline in layer 3 still carries area id 101 in custom_data, and
        // layer 1 still has both zone fills.
        assertEquals(101, drawn(3).get(0).getNumberProperty("custom_data").intValue());
        assertEquals(2, drawn(1).size());
    }
}

package app.mainmap;

import static org.junit.Assert.assertEquals;

import android.location.Location;
import app.di.AppModule;
import app.di.StandInGraph;
import app.mainmap.di.MapModule;
import app.map.model.MapVehiclesHubsSpecialAreas;
import app.mobility.model.Hub;
import app.mobility.model.Station;
import app.mobility.model.Vehicle;
import app.network4.Zone;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrizo.app.ui.mainmap.map.MapDataProvider;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rentals.RentalState;
import standin.ServicesStandIn;

/**
 * The map's data for the chosen networks, loaded from the stand-in through the map data provider
 * as MapModule builds it; the seed's Market Hall (hub 202) collapses its vehicles into the hub.
 */
@RunWith(RobolectricTestRunner.class)
public class MapDataRepositoryTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInGraph graph;
    private MapDataProvider repository;
    private final FakeMapDataCallback listener = new FakeMapDataCallback();

    @Before
    public void setUp() throws Exception {
        // Reads the default seed and edits a copy in memory, leaving the file on disk as it is.
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get(ServicesStandIn.DEFAULT_SEED))).getAsJsonObject();
        // The second hub of the first network, the hub the class comment names, is set to collapse
        // its vehicles.
        seed.getAsJsonArray("networks").get(0).getAsJsonObject().getAsJsonArray("hubs").get(1).getAsJsonObject()
                .addProperty("collapse_vehicles", true);
        // TemporaryFolder deletes the edited seed after each test.
        Path seedFile = folder.newFile("seed.json").toPath();
        Files.writeString(seedFile, seed.toString());
        graph = StandInGraph.start(seedFile);
        AppModule module = new AppModule();
        repository = new MapModule().provideMapController(module.provideNetworkRepository(graph.api()),
                module.provideVehicleRepository(graph.api()));
        // Set before any load so that every callback is recorded.
        repository.setListener(listener);
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    private void loadRiverside() {
        repository.filterVehicles(List.of(1));
        // onLoading arrives after onDataLoaded, so waiting for it means the data is in.
        StandInGraph.await(() -> listener.calls.contains("onLoading"));
    }

    @Test
    public void aLoadedNetworkIsSplitIntoFreeVehiclesHubsAndZones() {
        loadRiverside();

        MapVehiclesHubsSpecialAreas state = repository.getMapState();
        assertEquals(List.of("onDataLoaded", "onLoading"), listener.calls);
        // Scooter 304 sits in no hub; 303 belongs to the collapsing hub 202, so it is in neither
        // vehicle list and shows up only under that hub.
        assertEquals(List.of(304), ids(state.getFreeFloatingVehicles()));
        assertEquals(List.of(301, 302), ids(state.getNoCollapsedVehicles()));
        assertEquals(List.of(201), ids(state.getNoCollapseVehicleHubs()));
        assertEquals(List.of(202), ids(state.getCollapseVehicleHubs()));
        List<Integer> zones = new ArrayList<>();
        for (Zone zone : state.getNetworkSpecialAreas()) {
            zones.add(zone.getId());
        }
        assertEquals(List.of(102, 103), zones);
        assertEquals(List.of(303), ids(repository.getVehiclesOfHub(repository.getHubById(202))));
    }

    @Test
    public void theNearestVehicleIsFoundAmongAllOrOnlyTheFreeOnes() {
        loadRiverside();
        // The search starts at 303's own position.
        Location atMarketHall = repository.getVehicleById(303).getLocation();

        // Among all vehicles, 303 is at distance zero; with the free-floating flag, 304 is the
        // only candidate, as the split in the first test shows.
        assertEquals(303, repository.findNearestVehicle(atMarketHall, false).getId());
        assertEquals(304, repository.findNearestVehicle(atMarketHall, true).getId());
    }

    @Test
    public void aFailedReloadKeepsTheLoadedDataAndTellsTheListener() {
        loadRiverside();
        // Stopping the server makes the next reload fail.
        graph.standIn.stop();

        repository.filterVehicles(List.of(1, 2));
        StandInGraph.await(() -> listener.calls.contains("onDataCleared"));

        // The failed reload reports onDataLoaded again and then onDataCleared, yet the hubs from
        // the first load are still served.
        assertEquals(List.of("onDataLoaded", "onLoading", "onDataLoaded", "onDataCleared"), listener.calls);
        assertEquals(List.of(201, 202), ids(repository.getHubs()));
    }

    @Test
    public void bookingAHubBooksItsFirstAvailableVehicle() {
        // Booking needs a logged-in rider.
        graph.logIn();
        loadRiverside();

        // Selecting a non-collapsing hub books its first available vehicle, which reaches the fake
        // through onVehicleDeselected.
        repository.setSelectedHub(repository.getHubById(201));
        StandInGraph.await(() -> listener.booked != null);

        assertEquals(301, listener.booked.getId());
        assertEquals(RentalState.BOOKED,
                graph.api().getCurrentRentals(null).blockingFirst().toCurrentRentals().getItems().get(0).getState());
    }

    @Test
    public void aHubWithNoVehicleLeftShowsTheServersMessage() {
        graph.logIn();
        loadRiverside();
        Hub marketHall = repository.getHubById(202);
        // Renting 303 by QR code first leaves hub 202 with no vehicle to book.
        graph.api().rentVehicleById("qr_code", "RZ00303", true, null).blockingFirst();

        repository.setSelectedHub(marketHall);
        StandInGraph.await(() -> !listener.errors.isEmpty());

        // The server's message reaches onError unchanged.
        assertEquals(List.of("No vehicle available at the hub"), listener.errors);
    }

    private static List<Integer> ids(List<? extends Station> stations) {
        List<Integer> ids = new ArrayList<>();
        stations.forEach(station -> ids.add(station.getId()));
        return ids;
    }

    /**
     * Every callback is recorded by name except two: onError's message goes to errors, and
     * onVehicleDeselected's vehicle is kept as booked.
     */
    private static final class FakeMapDataCallback implements MapDataProvider.MapDataCallback {
        final List<String> calls = new ArrayList<>();
        final List<String> errors = new ArrayList<>();
        Vehicle booked;

        @Override
        public void onVehicleSelected(Vehicle vehicle) {
            calls.add("onVehicleSelected");
        }

        @Override
        public void onVehicleDeselected(Vehicle vehicle) {
            // Not added to calls, so the call-order asserts never see it.
            booked = vehicle;
        }

        @Override
        public void onNoVehicle() {
            calls.add("onNoVehicle");
        }

        @Override
        public void onError(String message) {
            errors.add(message);
        }

        @Override
        public void onLoading() {
            calls.add("onLoading");
        }

        @Override
        public void onHubSelected(Hub hub) {
            calls.add("onHubSelected");
        }

        @Override
        public void onDataLoaded() {
            calls.add("onDataLoaded");
        }

        @Override
        public void onDataCleared() {
            calls.add("onDataCleared");
        }
    }
}

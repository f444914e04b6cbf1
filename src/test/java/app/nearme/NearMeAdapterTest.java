package app.nearme;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.location.Location;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.di.AppModule;
import app.di.StandInGraph;
import app.mainmap.di.MapModule;
import app.mobility.model.Hub;
import app.mobility.model.Station;
import app.mobility.model.Vehicle;
import app.util.DistanceFormatter;
import app.util.ScreenTracker;
import com.renrizo.app.ui.mainmap.map.MapDataProvider;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The near-me list for a rider standing at Market Hall: Riverside's hubs and free vehicles from
 * the stand-in, put in order as MainPresenter.showNearMe does and shown by the adapter.
 */
@RunWith(RobolectricTestRunner.class)
public class NearMeAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInGraph graph;
    private final FakeNearMeView view = new FakeNearMeView();
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start();
        AppModule module = new AppModule();
        MapDataProvider map = new MapModule().provideMapController(module.provideNetworkRepository(graph.api()),
                module.provideVehicleRepository(graph.api()));
        // Filled by the onLoading callback; setUp waits until it holds an entry before reading
        // hubs and vehicles. The other callbacks are ignored.
        List<String> loaded = new ArrayList<>();
        map.setListener(new MapDataProvider.MapDataCallback() {
            public void onVehicleSelected(Vehicle vehicle) { }
            public void onVehicleDeselected(Vehicle vehicle) { }
            public void onNoVehicle() { }
            public void onError(String message) { }
            public void onLoading() {
                loaded.add("loaded");
            }
            public void onHubSelected(Hub hub) { }
            public void onDataLoaded() { }
            public void onDataCleared() { }
        });
        // setUp waits for the onLoading callback after this call.
        map.filterVehicles(List.of(1));
        StandInGraph.await(() -> !loaded.isEmpty());

        // The rider's position; Market Hall is expected at 0.00 km, so this point lies on that
        // hub.
        Location rider = new Location("gps");
        rider.setLatitude(51.506);
        rider.setLongitude(-0.125);
        NearMeAdapter adapter = new NearMeAdapter(view, graph.component.sessionRepository().getLoggedUser(),
                new DistanceFormatter(context));
        // updateData gets the list already ordered by buildNearbyList, along with the same
        // position used for the distances.
        adapter.updateData(ScreenTracker.buildNearbyList(rider, map.getHubs(), map.getVehicles(true)), rider);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // Measuring and laying out at exactly 1080 by 1920 makes the RecyclerView bind its rows
        // now; without it, row() would find no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    /**
     * The cast is needed because the lookup returns the base ViewHolder type; the result is null
     * for positions that were not laid out.
     */
    private NearMeAdapter.ViewHolder row(int position) {
        return (NearMeAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theNearestComesFirstAndEachRowShowsWhatItsKindHas() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(row(i).binding.nameTextView.getText().toString());
        }

        // Nearest first: the hub at the rider's position, then the scooter, then the station.
        assertEquals(List.of("Market Hall", "Scooter 304", "Station Square"), names);
        assertEquals("0.00 km", row(0).binding.distanceTextView.getText().toString());
        // A hub row shows its item count and hides the battery layout; a vehicle row shows its
        // battery level and hides the address.
        assertEquals("1", row(0).binding.hubItemsTextView.getText().toString());
        assertEquals(View.GONE, row(0).binding.batteryLevelLayout.getVisibility());
        assertEquals("80%", row(1).binding.batteryLevelTextView.getText().toString());
        assertEquals(View.GONE, row(1).binding.addressTextView.getVisibility());
    }

    @Test
    public void aTapOnARowOpensItsItem() {
        // Row 1 is Scooter 304, so the click is expected to open the item with id 304.
        row(1).itemView.performClick();

        assertEquals(304, view.opened.getId());
    }

    /**
     * Only openItem records anything; the tests check no other callback.
     */
    private static final class FakeNearMeView implements NearMeView {
        Station opened;

        @Override
        public void showNearbyItems(List<Station> nearbyItems, Location deviceLocation) {
        }

        @Override
        public void dismissLoading() {
        }

        @Override
        public void showBatteryItem(Vehicle vehicle) {
        }

        @Override
        public void showBikeItem(Hub hub) {
        }

        @Override
        public void openItem(Station item) {
            opened = item;
        }

        @Override
        public void setListVisible(boolean visible) {
        }
    }
}

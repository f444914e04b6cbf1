/*
 * Runs the vehicle panel's reserve flow against StandInGraph, with a logged-in user subscribed to
 * network 1 on plan 401. setUp builds the map data provider through MapModule over AppModule's
 * network and vehicle repositories, starts a vehicle load and waits for it. The map listener's
 * onVehicleDeselected later captures the vehicle handed over after confirmation. A proxy
 * ReserveView records every call with arguments made readable by describe. On showSelectedBike it
 * also hands the vehicle to the map, and the test checks the resulting rental on the graph's API.
 */
package app.reserve;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import app.di.AppModule;
import app.di.StandInGraph;
import app.mainmap.di.MapModule;
import app.mobility.model.Hub;
import app.mobility.model.Vehicle;
import app.network4.Network;
import app.payment2.PaymentMethod;
import app.subscription.SubscriptionUpdate;
import app.util.DistanceFormatter;
import com.renrizo.app.ui.mainmap.map.MapDataProvider;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import payment.request.SubscriptionUpdateEntity;
import rentals.Rental;

/**
 * Reserving a vehicle from the map's vehicle panel: the presenter as MapDetailsVehicleView builds
 * it, for a member of Riverside on the stand-in; the confirmed vehicle goes to the map's data
 * provider (as MapModule builds it) the way the map screen books a chosen station.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservePresenterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInGraph graph;
    private MapDataProvider map;
    private final List<String> calls = new ArrayList<>();
    /**
     * Set by the map listener when a vehicle is deselected. The test waits for it as the sign that
     * confirmation has gone through.
     */
    private final AtomicReference<Vehicle> booked = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start();
        graph.logIn();
        // Subscribes the logged-in user to network 1 with plan 401 by credit card, blocking until
        // the API answers, so the user is already a member when the map is built.
        graph.api().subscribeUser(new SubscriptionUpdateEntity(new SubscriptionUpdate(1, 401, PaymentMethod.CREDIT_CARD,
                null, new HashMap<>(), null, false, null, null, null, null))).blockingFirst();
        AppModule module = new AppModule();
        map = new MapModule().provideMapController(module.provideNetworkRepository(graph.api()),
                module.provideVehicleRepository(graph.api()));
        map.setListener(new MapDataProvider.MapDataCallback() {
            public void onVehicleSelected(Vehicle vehicle) { }
            public void onVehicleDeselected(Vehicle vehicle) {
                booked.set(vehicle);
            }
            public void onNoVehicle() { }
            public void onError(String message) { }
            // onLoading is the only callback that records during setUp. It marks that the first
            // load has started.
            public void onLoading() {
                calls.add("loaded");
            }
            public void onHubSelected(Hub hub) { }
            public void onDataLoaded() { }
            public void onDataCleared() { }
        });
        // Starts the first vehicle load and waits for it. The calls are cleared afterwards so that
        // the list then holds only the view's calls.
        map.filterVehicles(List.of(1));
        StandInGraph.await(() -> calls.contains("loaded"));
        calls.clear();
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    /**
     * Asks AppModule's subscription API for the networks, waits for the answer and returns network
     * 1. findFirst().get() throws if that network is absent.
     */
    private Network riverside() {
        AtomicReference<List<Network>> networks = new AtomicReference<>();
        new AppModule().provideSubscriptionApi(graph.api()).getNetworks2(true).subscribe(networks::set);
        StandInGraph.await(() -> networks.get() != null);
        return networks.get().stream().filter(network -> network.getNetworkId() == 1).findFirst().get();
    }

    /**
     * Makes proxy arguments readable. Integers from 0x7f000000 up are looked up as resource ids
     * and replaced by their entry names, networks by "network" plus their id and vehicles by their
     * name; other values are kept as they are.
     */
    private Object describe(Object arg) {
        if (arg instanceof Integer && (Integer) arg >= 0x7f000000) {
            return context.getResources().getResourceEntryName((Integer) arg);
        }
        return arg instanceof Network ? "network " + ((Network) arg).getNetworkId()
                : arg instanceof Vehicle ? ((Vehicle) arg).getName() : arg;
    }

    @Test
    public void aMemberConfirmingTheShownVehicleReservesItOnTheServer() {
        // A dynamic proxy implements every ReserveView method, so the test writes none of them.
        // Each call is logged as its name followed by its described arguments, and every call
        // returns null.
        ReserveView view = (ReserveView) Proxy.newProxyInstance(ReserveView.class.getClassLoader(),
                new Class<?>[] {ReserveView.class}, (proxy, method, args) -> {
                    StringBuilder call = new StringBuilder(method.getName());
                    for (Object arg : args == null ? new Object[0] : args) {
                        call.append(' ').append(describe(arg));
                    }
                    calls.add(call.toString());
                    if (method.getName().equals("showSelectedBike")) {
                        // Hands the shown vehicle to the map, as the map screen does, so the later
                        // confirmation goes through the map data provider.
                        map.setSelectedVehicle((Vehicle) args[0]);
                    }
                    return null;
                });
        ReservePresenter presenter = new ReservePresenter(view, graph.component.sessionRepository(), new DistanceFormatter(context));

        // Vehicle 304 is taken from the map's loaded data, so setUp's load must be complete.
        // Clicking rent, then confirm, reserves it.
        presenter.showBike(context, map.getVehicleById(304), riverside(), false);
        presenter.onRentClicked();
        presenter.onConfirmClicked();
        StandInGraph.await(() -> booked.get() != null);

        // The expected calls are as describe writes them. For example, the rent button text
        // reserve_this_bike is a string resource id shown by its entry name.
        assertEquals(List.of("showLoading", "resetDetails",
                "showInfoRow ic_map_vehicle_hub_details_info_vehicle map_vehicle_details_info_value 32.00 km",
                "setAvatar ", "setNetworkName Renrizo Riverside", "setConfirmInfo network 1", "setName Scooter 304",
                "setAddress 3 Bridge Road, Riverside", "setRentButtonText reserve_this_bike", "setLearnMoreButtonVisible false",
                "showDetailsContent", "showActive", "showSelectedBike Scooter 304"), calls);
        assertEquals(304, booked.get().getId());
        // The first current rental on the API holds vehicle 304, so the reservation reached the
        // server and not only the map.
        Rental rental = graph.api().getCurrentRentals(null).blockingFirst().toCurrentRentals().getItems().get(0);
        assertEquals(304, rental.getVehicleId());
    }
}

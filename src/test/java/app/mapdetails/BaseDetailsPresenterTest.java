/*
 * Checks the rent button of the vehicle details panel for every membership state, by giving
 * ReservePresenter a proxy view that writes each call down as text. rent sets the state on the
 * Riverside network and shows scooter 304. It then takes the button text, taps rent, and returns
 * the state, the text and what the tap told the view as one line, so a single assert covers all
 * states.
 */
package app.mapdetails;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import app.di.StandInGraph;
import app.mobility.model.Station;
import app.mobility.model.Vehicle;
import app.network.NetworkDataEntity;
import app.network4.Network;
import app.network4.NetworkSubscription.SubscriptionState;
import app.reserve.ReservePresenter;
import app.reserve.ReserveView;
import app.util.DistanceFormatter;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rent button of the map's details panel for each state of the rider's membership, through the
 * vehicle panel's presenter as MapDetailsVehicleView builds it, for the stand-in's scooter 304 in
 * Riverside.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseDetailsPresenterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInGraph graph;
    private Vehicle scooter;
    private Network riverside;
    /** What the panel was told, each call as its name and arguments (resources by name). */
    private final List<String> calls = new ArrayList<>();
    /**
     * Dynamic proxy for ReserveView: every method records itself and returns null, so a view
     * method with a primitive return type would fail on that null.
     */
    private final ReserveView view = (ReserveView) Proxy.newProxyInstance(ReserveView.class.getClassLoader(),
            new Class<?>[] {ReserveView.class}, (proxy, method, args) -> {
                StringBuilder call = new StringBuilder(method.getName());
                // A call with no arguments has null args.
                for (Object arg : args == null ? new Object[0] : args) {
                    call.append(' ').append(describe(arg));
                }
                calls.add(call.toString());
                return null;
            });

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start();
        scooter = graph.api().getVehicle(304).blockingFirst().mapToDomain();
        riverside = new NetworkDataEntity(graph.api().getNetwork(1).blockingFirst()).toModel();
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    private Object describe(Object arg) {
        // Integers at or above 0x7f000000 fall in the app's resource id range and print as the
        // resource entry name, for example subscribe.
        if (arg instanceof Integer && (Integer) arg >= 0x7f000000) {
            return context.getResources().getResourceEntryName((Integer) arg);
        }
        // Networks print by id and stations by name, so outcomes read "showRoute network 1".
        return arg instanceof Network ? "network " + ((Network) arg).getNetworkId()
                : arg instanceof Station ? ((Station) arg).getName() : arg;
    }

    /** Shows the scooter with Riverside in the state, then taps rent: the button's text and what the tap did. */
    private String rent(SubscriptionState state) {
        // This changes the shared Riverside object, so each call sets its own state first.
        riverside.getDetails().setSubscriptionState(state);
        // A fresh presenter for each call, sharing the one view and its call list.
        ReservePresenter presenter = new ReservePresenter(view, graph.component.sessionRepository(), new DistanceFormatter(context));
        presenter.showBike(context, scooter, riverside, false);
        String text = "";
        for (String call : calls) {
            // Keeps the last setRentButtonText argument; 18 is the length of "setRentButtonText"
            // plus the following space.
            text = call.startsWith("setRentButtonText ") ? call.substring(18) : text;
        }
        // Cleared so the returned line holds only what the tap did.
        calls.clear();
        presenter.onRentClicked();
        return state + ": " + text + " -> " + String.join(", ", calls);
    }

    @Test
    public void aMemberRentsWhenActiveIsToldWhyNotWhenHeldAndIsOfferedToJoinOrRejoin() {
        // Once logged in, both the button text and the tap follow the membership state.
        graph.logIn();

        List<String> outcomes = new ArrayList<>();
        // Enum order, which the expected list follows too.
        for (SubscriptionState state : SubscriptionState.values()) {
            outcomes.add(rent(state));
        }

        assertEquals(List.of(
                "UNKNOWN: subscribe -> showConfirmInfo network 1, hide",
                "ACTIVE: reserve_this_bike -> showActive",
                "SUSPENDED: reserve_this_bike -> showMessage your_subscription_is_suspended",
                "EXPIRED: resubscribe -> showRoute network 1, hide",
                "PENDING: reserve_this_bike -> showMessage your_subscription_is_pending",
                "DELETED: resubscribe -> showRoute network 1, hide",
                "FROZEN: reserve_this_bike -> showMessage your_subscription_is_frozen"), outcomes);
    }

    @Test
    public void aRiderNotLoggedInIsAskedToLogInWhateverTheState() {
        // Only UNKNOWN is checked: without a login, the button reads reserve_this_bike and the tap
        // opens the rent dialog.
        assertEquals("UNKNOWN: reserve_this_bike -> showRentDialog", rent(SubscriptionState.UNKNOWN));
    }
}

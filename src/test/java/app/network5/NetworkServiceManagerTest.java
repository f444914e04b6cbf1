/*
 * Runs NetworkServiceManager on the default EventBus with the data preferences and a subscription
 * API built by AppModule, and collects its replies in Events. ClearMarkersEvent reloads the
 * networks and is answered with MarkersLoadedEvent, or with MarkersResetEvent when the reload
 * fails. GetNetwork is answered with a ResultNetwork during the post itself. ProfileRequestEvent
 * is answered with MarkersAddedEvent, whose networks carry the rider's subscriptions. Both the
 * manager and the listener are unregistered in tearDown because the default bus outlives each
 * test.
 */
package app.network5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.di.AppModule;
import app.di.StandInGraph;
import app.network2.ClearMarkersEvent;
import app.network2.GetNetwork;
import app.network2.MarkersAddedEvent;
import app.network2.MarkersLoadedEvent;
import app.network2.MarkersResetEvent;
import app.network2.ProfileRequestEvent;
import app.network2.ResultNetwork;
import app.network4.Network;
import app.network4.NetworkSubscription;
import app.payment2.PaymentMethod;
import app.subscription.SubscriptionUpdate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import payment.request.SubscriptionUpdateEntity;

/**
 * The networks the map is drawn for, loaded from the stand-in by the manager over the event bus,
 * with the subscription API that AppModule builds.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkServiceManagerTest {

    private StandInGraph graph;
    private NetworkServiceManager manager;
    private final Events events = new Events();

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start();
        manager = new NetworkServiceManager(graph.component.dataPreferences(),
                new AppModule().provideSubscriptionApi(graph.api()));
        manager.register();
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        // Both are unregistered, so nothing from this test receives events posted by the next one
        // on the shared bus.
        EventBus.getDefault().unregister(events);
        manager.unregister();
        graph.stop();
    }

    /**
     * Removes the reply it reads, so the next exchange starts with an empty list.
     */
    private List<Network> reload() {
        EventBus.getDefault().post(new ClearMarkersEvent());
        StandInGraph.await(() -> !events.received.isEmpty());
        return ((MarkersLoadedEvent) events.received.remove(0)).getNetworks();
    }

    private Network lookUp(int networkId) {
        // There is no await: the manager is expected to answer within the post, so the
        // ResultNetwork is already in received when the post returns.
        EventBus.getDefault().post(new GetNetwork(networkId));
        return ((ResultNetwork) events.received.remove(0)).getNetwork();
    }

    @Test
    public void aReloadLoadsEveryNetworkAndAnswersLookUpsById() {
        List<Network> loaded = reload();

        assertEquals(List.of(1, 2), ids(loaded));
        assertEquals("Renrizo Hillside", lookUp(2).getDetails().getName());
        // Id 9 was not among the loaded networks, so the lookup returns no network.
        assertNull(lookUp(9));
    }

    @Test
    public void theRidersSubscriptionsAreAttachedToTheLoadedNetworks() {
        reload();
        // The login and the subscription come after the reload, so the profile request has to
        // attach the subscription to networks that are already loaded.
        graph.logIn();
        graph.api().subscribeUser(new SubscriptionUpdateEntity(new SubscriptionUpdate(1, 401, PaymentMethod.CREDIT_CARD,
                null, new HashMap<>(), null, false, null, null, null, null))).blockingFirst();

        EventBus.getDefault().post(new ProfileRequestEvent());
        StandInGraph.await(() -> !events.received.isEmpty());

        List<Network> networks = ((MarkersAddedEvent) events.received.get(0)).getNetworks();
        assertEquals(List.of(1, 2), ids(networks));
        // Network 1 has the active subscription made above; network 2 has none.
        assertEquals(NetworkSubscription.SubscriptionState.ACTIVE, networks.get(0).getSubscription().getState());
        assertNull(networks.get(1).getSubscription());
    }

    @Test
    public void aFailedReloadLeavesNoNetworks() {
        reload();
        graph.standIn.stop();

        EventBus.getDefault().post(new ClearMarkersEvent());
        StandInGraph.await(() -> !events.received.isEmpty());

        assertEquals(MarkersResetEvent.class, events.received.remove(0).getClass());
        assertNull(lookUp(1));
    }

    private static List<Integer> ids(List<Network> networks) {
        List<Integer> ids = new ArrayList<>();
        networks.forEach(network -> ids.add(network.getNetworkId()));
        return ids;
    }

    /** What the manager posts, in order. */
    public static final class Events {
        final List<Object> received = new ArrayList<>();

        @Subscribe
        public void on(MarkersLoadedEvent event) {
            received.add(event);
        }

        @Subscribe
        public void on(MarkersAddedEvent event) {
            received.add(event);
        }

        @Subscribe
        public void on(MarkersResetEvent event) {
            received.add(event);
        }

        @Subscribe
        public void on(ResultNetwork event) {
            received.add(event);
        }
    }
}

/*
 * Calls SubscriptionApi.unsubscribeWithReason for a logged-in rider and waits for its completion
 * or error callback through done and failure. On success the test checks the server's side: the
 * subscription is DELETED, and the reason is stored under "_reason", read by reflection from
 * ServicesStandIn's private subscriptions map. A network with no subscription makes the call fail
 * with an HTTP 404 error.
 */
package app.network6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.di.AppModule;
import app.di.StandInGraph;
import app.network4.NetworkSubscription;
import app.payment2.PaymentMethod;
import app.subscription.SubscriptionUpdate;
import com.google.gson.JsonObject;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import payment.request.SubscriptionUpdateEntity;
import retrofit2.HttpException;
import standin.ServicesStandIn;

/**
 * Unsubscribing with a reason, as the unsubscribe dialog does, through the subscription API that
 * AppModule builds over the app's web service.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkRepositoryTest {

    private StandInGraph graph;
    private SubscriptionApi subscriptions;
    /**
     * Set from the callbacks and polled by StandInGraph.await, so atomics are used to make their
     * values visible across threads.
     */
    private final AtomicBoolean done = new AtomicBoolean();
    private final AtomicReference<Throwable> failure = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start();
        graph.logIn();
        subscriptions = new AppModule().provideSubscriptionApi(graph.api());
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    @Test
    public void theSubscriptionEndsWithTheReasonRecorded() throws Exception {
        // Only network 1 gets a subscription; the second test relies on network 2 having none.
        graph.api().subscribeUser(new SubscriptionUpdateEntity(new SubscriptionUpdate(1, 401, PaymentMethod.CREDIT_CARD,
                null, new HashMap<>(), null, false, null, null, null, null))).blockingFirst();

        // Completion sets done and an error sets failure; the test waits on done.
        subscriptions.unsubscribeWithReason(1, "Moving away").subscribe(() -> done.set(true), failure::set);
        StandInGraph.await(done::get);

        NetworkSubscription ended = graph.api().getSubscriptions().blockingFirst().get(0).toNetworkSubscription();
        assertEquals(NetworkSubscription.SubscriptionState.DELETED, ended.getState());
        assertEquals("Moving away", recordedSubscription().get("_reason").getAsString());
    }

    @Test
    public void aNetworkWithoutASubscriptionFailsToTheCaller() {
        subscriptions.unsubscribeWithReason(2, "Moving away").subscribe(() -> done.set(true), failure::set);
        // Waits for the error callback instead of completion.
        StandInGraph.await(() -> failure.get() != null);

        assertTrue(failure.get() instanceof HttpException);
        assertEquals(404, ((HttpException) failure.get()).code());
    }

    /** The stand-in keeps the reason with the subscription and sends it to no one. */
    @SuppressWarnings("unchecked")
    private JsonObject recordedSubscription() throws Exception {
        Field field = ServicesStandIn.class.getDeclaredField("subscriptions");
        field.setAccessible(true);
        // Returns the first stored subscription, which is the right one only because this test
        // creates exactly one; an empty map throws NoSuchElementException.
        return ((Map<Integer, JsonObject>) field.get(graph.standIn)).values().iterator().next();
    }
}

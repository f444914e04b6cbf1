package app.memberships2;

import static org.junit.Assert.assertEquals;

import app.di.StandInGraph;
import app.list.ItemListRows;
import app.network4.Network;
import app.network4.NetworkSubscription;
import app.network4.NetworkSubscription.SubscriptionState;
import app.payment.PaymentPlan;
import app.paymentplan.PaymentPlanEntity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The membership status screen's rows: which actions each membership state offers, and where a tap
 * on them goes. The network and plans come from the stand-in; the states it never gives are made
 * here.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipItemsBuilderTest {

    private StandInGraph graph;
    private Network network;
    private final List<String> actions = new ArrayList<>();
    /**
     * Custom fields put on every subscription that shown() builds; the change-plan action is
     * expected to pass them on unchanged. They are copied into a HashMap because both signatures
     * take a HashMap and Map.of returns an immutable map.
     */
    private final HashMap<String, String> fields = new HashMap<>(Map.of("student_no", "4711"));

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start();
        // Fetched once per test and shared by every builder, so each row and action refers to
        // network 1.
        network = new Network(graph.api().getNetwork(1).blockingFirst().toModel());
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    /**
     * Fetches network 1's plans on each call and returns the first one with the given id; an
     * unknown id fails the test with an AssertionError instead of returning null.
     */
    private PaymentPlan plan(int planId) {
        for (PaymentPlanEntity entity : graph.api().getPaymentPlans(1).blockingFirst()) {
            if (entity.toPaymentPlan().getId() == planId) {
                return entity.toPaymentPlan();
            }
        }
        throw new AssertionError("no plan " + planId);
    }

    private ItemListRows shown(int planId, SubscriptionState state) {
        MembershipItemsBuilder builder = new MembershipItemsBuilder(new RecordingActions());
        // Every constructor argument except the state stays fixed, so differences between rows
        // come only from the state and the plan.
        builder.setup(RuntimeEnvironment.getApplication(), network, plan(planId),
                new NetworkSubscription(7, 1, 0, state, true, false, 0, null, fields, null, null));
        // ItemListRows turns the builder's rows into text and lets a test tap a row by that text.
        return new ItemListRows(builder);
    }

    @Test
    public void eachStateOffersItsActions() {
        Map<SubscriptionState, List<String>> offered = new LinkedHashMap<>();
        // Every state uses the Monthly plan 402, so only the state decides what is offered.
        for (SubscriptionState state : List.of(SubscriptionState.ACTIVE, SubscriptionState.FROZEN, SubscriptionState.PENDING,
                SubscriptionState.EXPIRED, SubscriptionState.DELETED, SubscriptionState.SUSPENDED)) {
            offered.put(state, shown(402, state).rows());
        }

        // Going down the states: FROZEN drops Change plan, PENDING drops the auto-renewal row,
        // EXPIRED swaps Unsubscribe for Reactivate, DELETED keeps only Resubscribe, and SUSPENDED
        // offers nothing beyond the rates.
        assertEquals(List.of("Your plan: Monthly", "Auto renewal on", "[View rates and fees]", "[Change plan]", "[Unsubscribe]"),
                offered.get(SubscriptionState.ACTIVE));
        assertEquals(List.of("Your plan: Monthly", "Auto renewal on", "[View rates and fees]", "[Unsubscribe]"),
                offered.get(SubscriptionState.FROZEN));
        assertEquals(List.of("Your plan: Monthly", "[View rates and fees]", "[Change plan]", "[Unsubscribe]"),
                offered.get(SubscriptionState.PENDING));
        assertEquals(List.of("Your plan: Monthly", "[View rates and fees]", "[Change plan]", "[Reactivate]"),
                offered.get(SubscriptionState.EXPIRED));
        assertEquals(List.of("Your plan: Monthly", "[View rates and fees]", "[Resubscribe]"), offered.get(SubscriptionState.DELETED));
        assertEquals(List.of("Your plan: Monthly", "[View rates and fees]"), offered.get(SubscriptionState.SUSPENDED));
    }

    @Test
    public void aPayAsYouGoPlanHasNoAutoRenewal() {
        // Plan 401 in the same ACTIVE state shows the Monthly actions without the auto-renewal
        // row, so that row depends on the plan as well as the state.
        assertEquals(List.of("Your plan: Pay as you go", "[View rates and fees]", "[Change plan]", "[Unsubscribe]"),
                shown(401, SubscriptionState.ACTIVE).rows());
    }

    @Test
    public void eachTapReachesItsActionWithTheMembershipsNetwork() {
        ItemListRows active = shown(402, SubscriptionState.ACTIVE);
        // A tap on the row that reads "on" is expected to call setAutoRenewal(false), which asks
        // for the opposite of the shown setting.
        active.tap("Auto renewal on");
        active.tap("[Unsubscribe]");
        ItemListRows expired = shown(402, SubscriptionState.EXPIRED);
        expired.tap("[View rates and fees]");
        expired.tap("[Change plan]");
        expired.tap("[Reactivate]");
        // The builders are separate but all write to one actions list, so the expected list
        // follows the tap order across them.
        shown(402, SubscriptionState.DELETED).tap("[Resubscribe]");

        // Every action carries network 1. Unsubscribe and change-plan also carry plan 402, and
        // change-plan also carries the subscription's custom fields.
        assertEquals(List.of("setAutoRenewal(false, 1)", "unsubscribe(1, 402)", "openRates(1)",
                "openChangePlan(1, 402, {student_no=4711})", "reactivate(1)", "resubscribe(1)"), actions);
    }

    /**
     * An inner class, not a static one, so it can append to the test's actions list.
     */
    private final class RecordingActions implements MembershipActions {
        @Override
        public void openChangePlan(Network network, int currentPlanId, HashMap<String, String> customFields) {
            actions.add("openChangePlan(" + network.getNetworkId() + ", " + currentPlanId + ", " + customFields + ")");
        }

        @Override
        public void resubscribe(Network network) {
            actions.add("resubscribe(" + network.getNetworkId() + ")");
        }

        @Override
        public void setAutoRenewal(boolean isAutoRenewal, Network network) {
            actions.add("setAutoRenewal(" + isAutoRenewal + ", " + network.getNetworkId() + ")");
        }

        @Override
        public void reactivate(Network network) {
            actions.add("reactivate(" + network.getNetworkId() + ")");
        }

        @Override
        public void openRates(Network network) {
            actions.add("openRates(" + network.getNetworkId() + ")");
        }

        @Override
        public void unsubscribe(Network network, PaymentPlan currentPlan) {
            actions.add("unsubscribe(" + network.getNetworkId() + ", " + currentPlan.getId() + ")");
        }
    }
}

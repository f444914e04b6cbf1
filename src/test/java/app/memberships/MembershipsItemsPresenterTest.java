/*
 * Checks the membership details rows that MembershipsItemsPresenter, itself the item list's
 * adapter, shows, and what each tap calls. setUp logs in, subscribes the rider to plan 401 of
 * network 1 by credit card, and reads back the network, its plan and the first subscription. Each
 * check builds a fresh presenter, lays it out with ItemListRows, and reads or taps rows by their
 * text. Taps are written down by a callback recorder that keeps the ids it receives.
 */
package app.memberships;

import static org.junit.Assert.assertEquals;

import app.di.StandInGraph;
import app.list.ItemListAdapter;
import app.list.ItemListRows;
import app.network4.Network;
import app.network4.NetworkSubscription;
import app.network4.NetworkSubscription.SubscriptionState;
import app.payment.PaymentPlan;
import app.payment2.CreditCardNew;
import app.payment2.PaymentMethod;
import app.subscription.SubscriptionUpdate;
import app.util.CurrencyFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import payment.request.SubscriptionUpdateEntity;

/**
 * The membership details screen's rows for the rider's pay-as-you-go membership on the stand-in:
 * status, balance, card and the action each state offers, and where a tap on them goes.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipsItemsPresenterTest {

    private StandInGraph graph;
    private Network network;
    private PaymentPlan plan;
    private NetworkSubscription membership;
    private final List<String> callbacks = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start().logIn();
        // Subscribes with a card ending in 1111, so the membership has a card row to show.
        graph.api().subscribeUser(new SubscriptionUpdateEntity(new SubscriptionUpdate(1, 401, PaymentMethod.CREDIT_CARD, null,
                new HashMap<>(), null, false, null, null, null,
                new CreditCardNew(1, "Demo", "Rider", "4111 1111 1111 1111", "12", "2030", "123")))).blockingFirst();
        network = new Network(graph.api().getNetwork(1).blockingFirst().toModel());
        plan = network.getDetails().getPaymentPlan();
        // The test takes the first subscription as the one just made.
        membership = graph.api().getSubscriptions().blockingFirst().get(0).toNetworkSubscription();
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    private ItemListRows shown(NetworkSubscription subscription) {
        // A fresh presenter and recorder each time; every recorder appends to the same callbacks
        // list.
        MembershipsItemsPresenter presenter = new MembershipsItemsPresenter(new RecordingCallbacks(), new CurrencyFormatter());
        presenter.setup(RuntimeEnvironment.getApplication(), network, plan, subscription);
        // The presenter is passed in as the adapter to lay out.
        return new ItemListRows(presenter);
    }

    private NetworkSubscription in(SubscriptionState state) {
        // Same id as the real membership, on network 1, with the given state and a balance of
        // -2.5, which shows as -£2.50.
        return new NetworkSubscription(membership.getId(), 1, -2.5, state, false, false, 0, null, new HashMap<>(), null, null);
    }

    @Test
    public void theMembershipShowsItsPlanStatusBalanceAndCardWithItsActions() {
        // The membership row ends in " >" because it can be tapped, and the card shows only its
        // last four digits.
        assertEquals(List.of("Membership: Pay as you go >", "Status: Active", "Balance: £0.00 >", "# Payment method", "**** 1111",
                "[Add new card]", "[Remove card]", "[Add promo code]", "[Unsubscribe]", "[Join other network]"),
                shown(membership).rows());
    }

    @Test
    public void eachStateShowsItsStatusWhetherFundsCanBeAddedAndItsAction() {
        List<String> shown = new ArrayList<>();
        for (SubscriptionState state : List.of(SubscriptionState.ACTIVE, SubscriptionState.FROZEN, SubscriptionState.PENDING,
                SubscriptionState.SUSPENDED, SubscriptionState.EXPIRED, SubscriptionState.DELETED)) {
            List<String> rows = shown(in(state)).rows();
            // Picks row 1 (status), row 2 (balance) and the second-to-last row, which holds the
            // state's action.
            shown.add(rows.get(1) + " | " + rows.get(2) + " | " + rows.get(rows.size() - 2));
        }

        // Balance can be tapped for Active, Frozen, Expired and Unsubscribed, but not for Pending
        // or Suspended; Suspended offers Add promo code in the action's place, and DELETED reads
        // as Unsubscribed.
        assertEquals(List.of(
                "Status: Active | Balance: -£2.50 > | [Unsubscribe]",
                "Status: Frozen | Balance: -£2.50 > | [Unsubscribe]",
                "Status: Pending | Balance: -£2.50 | [Unsubscribe]",
                "Status: Suspended | Balance: -£2.50 | [Add promo code]",
                "Status: Expired | Balance: -£2.50 > | [Reactivate]",
                "Status: Unsubscribed | Balance: -£2.50 > | [Resubscribe]"), shown);
    }

    @Test
    public void eachTapReachesItsCallback() {
        ItemListRows rows = shown(membership);
        // Seven taps on the active membership's screen, each going through ItemListRows to that
        // row's click handler.
        for (String row : List.of("Membership: Pay as you go >", "Balance: £0.00 >", "[Add new card]", "[Remove card]",
                "[Add promo code]", "[Unsubscribe]", "[Join other network]")) {
            rows.tap(row);
        }
        // Reactivate and Resubscribe show only on Expired and Deleted screens, so each is tapped
        // on a screen of its own.
        shown(in(SubscriptionState.EXPIRED)).tap("[Reactivate]");
        shown(in(SubscriptionState.DELETED)).tap("[Resubscribe]");

        // Nine entries, one per tap in tap order, carrying network 1, plan 401 and the
        // membership's id.
        assertEquals(List.of("onBalanceClicked(1)", "onPaymentMethodSelected(1)", "onMembershipClicked",
                "onRemoveCard(" + membership.getId() + ")", "onAddPromoCode(" + membership.getId() + ")", "onUnsubscribe(1, 401)",
                "onJoinOtherNetwork", "onReactivate(1)", "onResubscribe(1)"), callbacks);
    }

    /**
     * An inner class, so it appends to the test's callbacks list; each entry is the method name
     * plus the ids it received.
     */
    private final class RecordingCallbacks implements MembershipsCallbacks {
        @Override
        public void onBalanceClicked(Network network) {
            callbacks.add("onBalanceClicked(" + network.getNetworkId() + ")");
        }

        @Override
        public void onAddPromoCode(NetworkSubscription networkSubscription) {
            callbacks.add("onAddPromoCode(" + networkSubscription.getId() + ")");
        }

        @Override
        public void onResubscribe(Network network) {
            callbacks.add("onResubscribe(" + network.getNetworkId() + ")");
        }

        @Override
        public void onUnsubscribe(Network network, PaymentPlan paymentPlan) {
            callbacks.add("onUnsubscribe(" + network.getNetworkId() + ", " + paymentPlan.getId() + ")");
        }

        @Override
        public void onReactivate(Network network) {
            callbacks.add("onReactivate(" + network.getNetworkId() + ")");
        }

        @Override
        public void onJoinOtherNetwork() {
            callbacks.add("onJoinOtherNetwork");
        }

        @Override
        public void onRemoveCard(int subscriptionId) {
            callbacks.add("onRemoveCard(" + subscriptionId + ")");
        }

        @Override
        public void onMembershipClicked() {
            callbacks.add("onMembershipClicked");
        }

        @Override
        public void onPaymentMethodSelected(ItemListAdapter.InfoViewHolder holder, Network network) {
            callbacks.add("onPaymentMethodSelected(" + network.getNetworkId() + ")");
        }
    }
}

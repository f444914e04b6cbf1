package app.memberships;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import app.data.local.KeyDecoder;
import app.di.AppModule;
import app.di.StandInGraph;
import app.network2.MarkersAddedEvent;
import app.network2.ResultNetwork;
import app.network4.Network;
import app.network4.NetworkSubscription;
import app.payment.PaymentPlan;
import app.payment2.CreditCardNew;
import app.payment2.PaymentMethod;
import app.subscription.SubscriptionUpdate;
import com.renrizo.app.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import notification.NotificationParams;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import payment.request.SubscriptionUpdateEntity;

/**
 * One membership's screen: its details from the networks that the network service posts, and
 * removing its card on the stand-in, through the presenter as the DI root builds it.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipsPresenterTest {

    private StandInGraph graph;
    private final FakeMembershipsView view = new FakeMembershipsView();
    private MembershipsPresenter presenter;

    @Before
    public void setUp() throws Exception {
        // Creates the membership that membership() reads back; blockingFirst waits for the
        // server's answer, so each test starts with the membership in place.
        graph = StandInGraph.start().logIn();
        graph.api().subscribeUser(new SubscriptionUpdateEntity(new SubscriptionUpdate(1, 401, PaymentMethod.CREDIT_CARD, null,
                new HashMap<>(), null, false, null, null, null,
                new CreditCardNew(1, "Demo", "Rider", "4111 1111 1111 1111", "12", "2030", "123")))).blockingFirst();
        presenter = new MembershipsPresenter(new AppModule().provideAppRepository(graph.api(), KeyDecoder.INSTANCE));
        // Attached before any test step, so every callback from onStart onward lands in
        // view.calls.
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        // Only the first test calls onStart. onStop runs only if the presenter is still registered
        // on the shared default bus, so no earlier test's presenter stays on it.
        if (EventBus.getDefault().isRegistered(presenter)) {
            presenter.onStop();
        }
        graph.stop();
    }

    /**
     * Fetches the first membership from the server on every call, so after a removal it shows the
     * server's current state.
     */
    private NetworkSubscription membership() {
        return graph.api().getSubscriptions().blockingFirst().get(0).toNetworkSubscription();
    }

    @Test
    public void theSelectedNetworksMembershipIsShownWhenTheNetworksArrive() {
        // The network list arrives asynchronously; the reference stays null until the subscribe
        // callback sets it, and that is what the await polls for.
        AtomicReference<List<Network>> networks = new AtomicReference<>();
        new AppModule().provideSubscriptionApi(graph.api()).getNetworks2(true).subscribe(networks::set);
        StandInGraph.await(() -> networks.get() != null);
        // onStart comes before the posts so the presenter is listening when they go out. Network 1
        // is selected while the posted result carries network 2, which shows that the details
        // follow the selection and not the last result.
        presenter.onStart();
        presenter.selectNetwork(1);

        EventBus.getDefault().post(new MarkersAddedEvent(networks.get()));
        EventBus.getDefault().post(new ResultNetwork(networks.get().stream().filter(n -> n.getNetworkId() == 2).findFirst().get()));

        // "Pay as you go" is the name of plan 401, which setUp subscribed to. The details name
        // network 1, that plan, and the membership id read back from the server.
        assertEquals(List.of("setToolbarTitle(" + R.string.memberships + ")", "setTitleText(Pay as you go)",
                "showNetworkDetails(1, 401, " + membership().getId() + ")"), view.calls);
    }

    @Test
    public void removingTheCardDeletesItOnTheServerAndSaysSo() {
        // The removal runs asynchronously; hideProgress marks its end, so the test waits for that
        // call.
        presenter.removePaymentMethod(membership().getId());
        StandInGraph.await(() -> view.calls.contains("hideProgress"));

        // The first notice is the one shown when the removal starts. After it, calls holds only
        // the end of progress and the success message, in that order.
        assertTrue(StandInGraph.isNotice(11, view.notices.get(0)));
        assertEquals(List.of("hideProgress", "showMessage(" + R.string.payment_method_has_been_removed + ")"), view.calls);
        // Read back from the server to show that the card was deleted there and not only reported
        // as removed.
        assertFalse(membership().hasCreditCard());
    }

    @Test
    public void aRemovalThatFailsShowsTheErrorNoticeAndNoMessage() {
        int subscriptionId = membership().getId();
        graph.standIn.stop();

        presenter.removePaymentMethod(subscriptionId);
        // Two notices are expected: the one shown when the removal starts and the error notice
        // that follows it.
        StandInGraph.await(() -> view.notices.size() == 2);

        assertTrue(StandInGraph.isNotice(13, view.notices.get(1)));
        // On failure the presenter reports only through the notice, so neither hideProgress nor
        // any message reaches calls.
        assertTrue(view.calls.isEmpty());
    }

    /**
     * Records plain callbacks as strings carrying resource ids and entity ids, so whole sequences
     * can be compared. Notifications go to notices as objects because tests check their content
     * with StandInGraph.isNotice. Callbacks whose arguments the tests never check record only
     * their name.
     */
    private static final class FakeMembershipsView implements MembershipsView {
        final List<String> calls = new ArrayList<>();
        final List<NotificationParams> notices = new ArrayList<>();

        @Override
        public void showMessage(int messageResId) {
            calls.add("showMessage(" + messageResId + ")");
        }

        @Override
        public void showErrorMessage(int errorMessageResId) {
            calls.add("showErrorMessage(" + errorMessageResId + ")");
        }

        @Override
        public void showAlert(int messageResId) {
            calls.add("showAlert(" + messageResId + ")");
        }

        @Override
        public void showNetworkDetails(Network network, PaymentPlan paymentPlan, NetworkSubscription subscription) {
            calls.add("showNetworkDetails(" + network.getNetworkId() + ", " + paymentPlan.getId() + ", " + subscription.getId() + ")");
        }

        @Override
        public void showNetwork(Network network) {
            calls.add("showNetwork");
        }

        @Override
        public void showLocation(Location location) {
            calls.add("showLocation");
        }

        @Override
        public void showUnsubscribed(int networkId) {
            calls.add("showUnsubscribed");
        }

        @Override
        public void showNetworkRemoved(int networkId) {
            calls.add("showNetworkRemoved");
        }

        @Override
        public void showNetworkJoined(int networkId) {
            calls.add("showNetworkJoined");
        }

        @Override
        public void showRentalUpdated(int networkId, PaymentPlan paymentPlan) {
            calls.add("showRentalUpdated");
        }

        @Override
        public void finishScreen() {
            calls.add("finishScreen");
        }

        @Override
        public void setToolbarTitle(int resId) {
            calls.add("setToolbarTitle(" + resId + ")");
        }

        @Override
        public void showSnackbar(int resId) {
            calls.add("showSnackbar");
        }

        @Override
        public void showSnackbarMessage(String message) {
            calls.add("showSnackbarMessage");
        }

        @Override
        public void showTopNotification(NotificationParams params) {
            notices.add(params);
        }

        @Override
        public void hideProgress() {
            calls.add("hideProgress");
        }

        @Override
        public void dismissNotification() {
            calls.add("dismissNotification");
        }

        @Override
        public void setStatusColor(int color) {
            calls.add("setStatusColor");
        }

        @Override
        public void setTitleText(String value) {
            calls.add("setTitleText(" + value + ")");
        }
    }
}

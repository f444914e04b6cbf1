/*
 * Drives PlanSelectionPresenter against a StandInGraph started for each test, with a real
 * AccountProvider over the graph's session repository and a FakePlanSelectionView that records
 * what it is told. Each test builds the restored state with saved, calls loadPlans, then polls
 * with StandInGraph.await, because the plans arrive after loadPlans has returned. The assertions
 * read both the view's record and what the presenter wrote into the account: the chosen network
 * and the selected plan, or the pending plan during a plan change.
 */
package app.planselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import app.data.local.KeyDecoder;
import app.di.AppModule;
import app.di.StandInGraph;
import app.network4.Network;
import app.payment.PaymentPlan;
import app.util.AccountProvider;
import java.util.ArrayList;
import java.util.List;
import notification.NotificationParams;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The plan step of the sign-up and of a plan change, loading the network's plans from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlanSelectionPresenterTest {

    private StandInGraph graph;
    private AccountProvider account;
    private final FakePlanSelectionView view = new FakePlanSelectionView();
    private PlanSelectionPresenter presenter;

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start();
        account = new AccountProvider(graph.component.sessionRepository());
        // The repository is built through AppModule over the graph's API and KeyDecoder.INSTANCE,
        // so the presenter loads its plans from the graph.
        presenter = new PlanSelectionPresenter(new AppModule().provideAppRepository(graph.api(), KeyDecoder.INSTANCE), account);
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        // Stopping the graph after every test means each test runs against the graph its own setUp
        // started.
        graph.stop();
    }

    /**
     * Builds the Bundle that loadPlans reads. The keys NetworkId and PaymentPlanId must be the
     * ones the presenter looks up, or the earlier choice of 402 in the first test would not be
     * picked. Tests with no earlier plan pass -1.
     */
    private static Bundle saved(int networkId, int planId) {
        Bundle state = new Bundle();
        state.putInt("NetworkId", networkId);
        state.putInt("PaymentPlanId", planId);
        return state;
    }

    @Test
    public void aSignUpShowsTheNetworksPlansAndPicksTheOneChosenBefore() {
        presenter.loadPlans(saved(1, 402));
        // loadPlans finishes later, so the test waits until showNetworkPlans has stored a list.
        StandInGraph.await(() -> view.plans != null);

        // The first notice is matched with StandInGraph.isNotice against 10, not compared field by
        // field.
        assertTrue(StandInGraph.isNotice(10, view.notices.get(0)));
        assertEquals(List.of(401, 402), ids(view.plans));
        assertEquals(1, account.getNetwork().getNetworkId());
        assertEquals(402, account.getSelectedPlan().getId());
        // The last view call of a sign-up load is showEmptyState, made after the plans were shown.
        assertEquals("showEmptyState", view.calls.get(view.calls.size() - 1));
    }

    @Test
    public void aPlanChangeLeavesOutTheCurrentPlanAndKeepsItAsTheOneLeft() {
        // Account state 4 with 402 as the current plan in the custom fields is the plan-change
        // setup these tests use.
        account.setState(4);
        account.setCustomFields(402, null);

        presenter.loadPlans(saved(1, -1));
        StandInGraph.await(() -> view.plans != null);

        // Network 1 offers 401 and 402 (first test), so leaving out the current 402 shows only
        // 401, while 402 is kept as the pending plan.
        assertEquals(List.of(401), ids(view.plans));
        assertEquals(402, account.getPendingPlan().getId());
        assertNull(account.getSelectedPlan());
    }

    @Test
    public void aPlanChangeWhereTheCurrentPlanIsTheOnlyOneShowsNoPlans() {
        account.setState(4);
        // Network 2's only plan is 411. With 411 current the filtered list is empty, so the test
        // waits for showNoPlans, not for a list.
        account.setCustomFields(411, null);

        presenter.loadPlans(saved(2, -1));
        StandInGraph.await(() -> view.calls.contains("showNoPlans"));

        assertNull(view.plans);
        // When no plan can be shown, no network is stored in the account either.
        assertNull(account.getNetwork());
    }

    @Test
    public void plansThatCannotBeLoadedShowTheRetryNotice() {
        // Network 99's plans cannot be loaded, so the view never receives a list.
        presenter.loadPlans(saved(99, -1));
        // The retry notice is expected as the second notice, so the test waits until two notices
        // have arrived.
        StandInGraph.await(() -> view.notices.size() == 2);

        assertTrue(StandInGraph.isNotice(21, view.notices.get(1)));
        assertNull(view.plans);
    }

    /**
     * Keeps the plans' order, so the assertions check order as well as membership.
     */
    private static List<Integer> ids(List<PaymentPlan> plans) {
        List<Integer> ids = new ArrayList<>();
        plans.forEach(plan -> ids.add(plan.getId()));
        return ids;
    }

    /**
     * Records each call by name, keeps every notice from showOption and keeps the list from
     * showNetworkPlans. plans stays null until that call, which is why the tests can wait on it.
     * Callbacks the tests do not check record nothing.
     */
    private static final class FakePlanSelectionView implements PlanSelectionView {
        final List<String> calls = new ArrayList<>();
        final List<NotificationParams> notices = new ArrayList<>();
        List<PaymentPlan> plans;

        @Override
        public void showLoading2() {
            calls.add("showLoading2");
        }

        @Override
        public void showNetworkPlans(Network network, List<PaymentPlan> plans) {
            this.plans = plans;
            calls.add("showNetworkPlans");
        }

        @Override
        public void showNoPlans() {
            calls.add("showNoPlans");
        }

        @Override
        public void showPlanDetails(PaymentPlan plan) {
            calls.add("showPlanDetails");
        }

        @Override
        public void showEmptyState() {
            calls.add("showEmptyState");
        }

        @Override
        public void hideEmptyState() {
            calls.add("hideEmptyState");
        }

        @Override
        public void showOption(NotificationParams param) {
            notices.add(param);
        }

        @Override
        public void showLoading() {
            calls.add("showLoading");
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showContent() {
        }

        @Override
        public void showMessage(String message) {
        }

        @Override
        public void showRetry() {
        }

        @Override
        public void setEnabledState(boolean enabled) {
        }
    }
}

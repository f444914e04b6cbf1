/*
 * Checks PriceListPresenter's summary of a plan by putting a network and plan from StandInGraph's
 * API into an AccountProvider with choose, then calling showSummary and comparing the exact
 * sequence of calls a FakePriceListView recorded. The presenter is built over the account alone,
 * so choose has to run before showSummary. The second test also follows an amount picked with
 * onPriceClicked into the account and through clearSelection. This shows a later showSummary
 * reading the stored amount back as the selected option.
 */
package app.pricing;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import app.di.StandInGraph;
import app.network4.Network;
import app.paymentplan.PaymentPlanEntity;
import app.util.AccountProvider;
import java.util.ArrayList;
import java.util.List;
import model.PrefillOption;
import notification.NotificationParams;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The prefill step of a pay-as-you-go sign-up, over a plan and network from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PriceListPresenterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInGraph graph;
    private AccountProvider account;
    private final FakePriceListView view = new FakePriceListView();
    private PriceListPresenter presenter;

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start();
        account = new AccountProvider(graph.component.sessionRepository());
        presenter = new PriceListPresenter(account);
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    /**
     * Loads network networkId and its plans at once with blockingFirst, then stores the network
     * and the plan whose id equals planId. If no plan has that id, the selected plan is left as it
     * was.
     */
    private void choose(int networkId, int planId) {
        account.setNetwork(new Network(graph.api().getNetwork(networkId).blockingFirst().toModel()));
        for (PaymentPlanEntity entity : graph.api().getPaymentPlans(networkId).blockingFirst()) {
            if (entity.toPaymentPlan().getId() == planId) {
                account.setSelectedPlan(entity.toPaymentPlan());
            }
        }
    }

    @Test
    public void theSummaryShowsThePriceAndTripFeeInTheNetworksCurrencyWithTheDefaultAmountPicked() {
        choose(1, 401);

        presenter.showSummary(context);

        // For network 1's plan 401 the summary is in pounds. The title carries the hourly price,
        // then comes the trip fee line, then the amount options with 10.0 picked by default.
        assertEquals(List.of("title Pay as you go - £3.00/hour", "fee Trip fee: £0.50", "options 10.0 of [10.0, 25.0]"), view.calls);
    }

    @Test
    public void aPickedAmountIsKeptForTheRequestAndPickedAgainUntilCleared() {
        choose(2, 411);
        presenter.showSummary(context);

        // Clicking position 1 picks 25.0. The presenter stores it in the account, marks position 1
        // and enables confirm, without sending the summary again.
        presenter.onPriceClicked(1, view.prices.get(1));
        assertEquals(Double.valueOf(25.0), account.getSelectedPrefillAmount());
        // With 25.0 stored, the next summary shows it as selected. After clearSelection the
        // default 10.0 is picked again, as the last three expected entries show.
        presenter.showSummary(context);
        presenter.clearSelection();
        presenter.showSummary(context);

        assertEquals(List.of("title Pay as you go - €2.40/hour", "fee Trip fee: €0.50", "options 10.0 of [10.0, 25.0]",
                "markSelected(1)", "setConfirmEnabled(true)",
                "title Pay as you go - €2.40/hour", "fee Trip fee: €0.50", "options 25.0 of [10.0, 25.0]",
                "title Pay as you go - €2.40/hour", "fee Trip fee: €0.50", "options 10.0 of [10.0, 25.0]"), view.calls);
    }

    @Test
    public void aPlanWithoutATripFeeShowsNoFeeLine() {
        // Plan 402 of network 1 has no trip fee, so showTripFee is never called and the record has
        // no fee entry.
        choose(1, 402);

        presenter.showSummary(context);

        assertEquals(List.of("title Monthly - £1.00/hour", "options 10.0 of [10.0, 25.0]"), view.calls);
    }

    /**
     * Turns each call into a string so that a whole summary can be compared as one list. prices
     * keeps the last options so that a test can click one of them. Of the selection callbacks,
     * only setConfirmEnabled and markSelected record; onPriceSelected does nothing.
     */
    private static final class FakePriceListView implements PriceListView {
        final List<String> calls = new ArrayList<>();
        List<PrefillOption> prices;

        @Override
        public void showTitle(String value) {
            calls.add("title " + value);
        }

        @Override
        public void showTripFee(String value) {
            calls.add("fee " + value);
        }

        @Override
        public void showPriceOptions(Network currency, PrefillOption selected, List<PrefillOption> prices) {
            this.prices = prices;
            List<Double> amounts = new ArrayList<>();
            prices.forEach(price -> amounts.add(price.getAmount()));
            // Records the selected amount first, then all amounts in order, for example "options
            // 25.0 of [10.0, 25.0]".
            calls.add("options " + selected.getAmount() + " of " + amounts);
        }

        @Override
        public void setConfirmEnabled(boolean isEnabled) {
            calls.add("setConfirmEnabled(" + isEnabled + ")");
        }

        @Override
        public void onPriceSelected(int position, PrefillOption price) {
        }

        @Override
        public void markSelected(int position) {
            calls.add("markSelected(" + position + ")");
        }

        @Override
        public void showEmptyState() {
        }

        @Override
        public void hideEmptyState() {
        }

        @Override
        public void showOption(NotificationParams param) {
        }

        @Override
        public void showLoading() {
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

package app.invoicelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.di.AppModule;
import app.di.StandInGraph;
import app.network4.Network;
import billing.invoice.Invoice;
import java.util.ArrayList;
import java.util.List;
import notification.NotificationParams;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The billing history, loaded from the stand-in through the presenter as AppComponent builds it. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceListPresenterTest {

    private StandInGraph graph;
    /**
     * JUnit makes a new test instance for each test method, so recorded values never carry over
     * between tests.
     */
    private final FakeInvoiceListView view = new FakeInvoiceListView();
    private InvoiceListPresenter presenter;

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start();
        presenter = new InvoiceListPresenter(new AppModule().provideInvoiceRepository(graph.api()));
        // Attached before any load so that every view call is recorded.
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    @Test
    public void allInvoicesComeWithEveryNetwork() {
        graph.logIn();
        int riverside = graph.unpaidInvoice(1, 401, "RZ00303");
        int hillside = graph.unpaidInvoice(2, 411, "RZ00311");

        // -1 asks for all networks; the wait ends once the most recent setLoading call passed
        // true.
        presenter.loadInvoices(-1, false);
        StandInGraph.await(() -> view.loading);

        assertEquals("loading", StandInGraph.notice(view.notifications.get(0)));
        assertEquals(List.of("Renrizo Riverside", "Renrizo Hillside"), names(view.networks));
        // Invoices come back in creation order across both networks.
        assertEquals(List.of(riverside, hillside), ids(view.invoices));
    }

    @Test
    public void unpaidOnlyLeavesOutAPaidInvoice() {
        graph.logIn();
        int paid = graph.unpaidInvoice(1, 401, "RZ00303");
        int unpaid = graph.unpaidInvoice(1, 401, "RZ00303");
        graph.api().payInvoice(paid, "credit_card").blockingFirst();
        graph.standIn.markPaid("invoice", paid);

        presenter.loadInvoices(-1, true);
        StandInGraph.await(() -> view.loading);

        assertEquals(List.of(unpaid), ids(view.invoices));
    }

    @Test
    public void aNetworkShowsOnlyItselfAndItsInvoices() {
        graph.logIn();
        graph.unpaidInvoice(1, 401, "RZ00303");
        int hillside = graph.unpaidInvoice(2, 411, "RZ00311");

        // With network 2 alone, the presenter lists only that network and its invoice.
        presenter.loadInvoices(2, false);
        StandInGraph.await(() -> view.loading);

        assertEquals(List.of("Renrizo Hillside"), names(view.networks));
        assertEquals(List.of(hillside), ids(view.invoices));
    }

    @Test
    public void theSecondPageHoldsTheInvoicesAfterTheFirstThirty() {
        graph.logIn();
        List<Integer> all = new ArrayList<>();
        // 31 invoices, one more than the first page holds, so the 31st lands on page two.
        for (int i = 0; i < 31; i++) {
            all.add(graph.unpaidInvoice(1, 401, "RZ00303"));
        }
        presenter.loadInvoices(-1, false);
        StandInGraph.await(() -> view.loading);

        // The second page reaches the view through showInvoices, leaving the first page's list in
        // place.
        presenter.loadPage(2);
        StandInGraph.await(() -> view.page != null);

        assertEquals(all.subList(0, 30), ids(view.invoices));
        assertEquals(List.of(all.get(30)), ids(view.page));
    }

    @Test
    public void aFailedLoadShowsTheRetryNotification() {
        // There is no logIn here, so the load fails; the wait ends at the second notification.
        presenter.loadInvoices(-1, false);
        StandInGraph.await(() -> view.notifications.size() == 2);

        assertEquals("retry", StandInGraph.notice(view.notifications.get(1)));
        // showNetworksAndInvoices was never called, so the list is still unset.
        assertNull(view.invoices);
    }

    private static List<Integer> ids(List<Invoice> invoices) {
        List<Integer> ids = new ArrayList<>();
        invoices.forEach(invoice -> ids.add(invoice.getId()));
        return ids;
    }

    private static List<String> names(List<Network> networks) {
        List<String> names = new ArrayList<>();
        networks.forEach(network -> names.add(network.getDetails().getName()));
        return names;
    }

    /**
     * Records what the presenter shows; the calls these tests don't check do nothing.
     */
    private static final class FakeInvoiceListView implements InvoiceListView {
        final List<NotificationParams> notifications = new ArrayList<>();
        List<Network> networks;
        List<Invoice> invoices;
        List<Invoice> page;
        /**
         * Holds only the latest value passed to setLoading.
         */
        boolean loading;

        @Override
        public void showNetworksAndInvoices(List<Network> networks, List<Invoice> invoices) {
            this.networks = networks;
            this.invoices = invoices;
        }

        @Override
        public void setLoading(boolean loading) {
            this.loading = loading;
        }

        @Override
        public void showInvoices(List<Invoice> invoices) {
            page = invoices;
        }

        @Override
        public void showTopNotification(NotificationParams params) {
            notifications.add(params);
        }

        @Override
        public void finishScreen() {
        }

        @Override
        public void setToolbarTitle(int resId) {
        }

        @Override
        public void showSnackbar(int resId) {
        }

        @Override
        public void showSnackbarMessage(String message) {
        }

        @Override
        public void hideProgress() {
        }

        @Override
        public void dismissNotification() {
        }

        @Override
        public void setStatusColor(int color) {
        }

        @Override
        public void setTitleText(String value) {
        }
    }
}

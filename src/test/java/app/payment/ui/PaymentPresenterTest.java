package app.payment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import app.di.AppModule;
import app.di.StandInGraph;
import app.payment.CreditCardNewEntity;
import app.payment2.CreditCard;
import app.payment2.CreditCardNew;
import billing.invoice.Invoice;
import com.renrizo.app.R;
import java.util.ArrayList;
import java.util.List;
import notification.NotificationParams;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Paying an invoice with a saved card from the payment method screen: the presenter hands the
 * payment to the checkout presenter the factory makes for billing (step 1), which pays on the
 * stand-in; the stand-in keeps the invoice unpaid until the test marks it paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentPresenterTest {

    private StandInGraph graph;
    private final FakePaymentMethodsView view = new FakePaymentMethodsView();
    private final PaymentPresenter presenter = new PaymentPresenter();
    private int invoiceId;
    private CreditCard card;

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start();
        graph.logIn();
        presenter.attachView(view);
        // Only the id is kept; invoice() fetches the invoice fresh on every read.
        invoiceId = graph.unpaidInvoice(1, 401, "RZ00303");
        // The card must exist before invoice() is read, because startPayment takes its cards from
        // the invoice's available payment methods.
        graph.api().addCreditCard(CreditCardNewEntity.Companion.fromCreditCardNew(
                new CreditCardNew(1, "Demo", "Rider", "4111111111111111", "7", "2030", "123"))).blockingFirst();
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    /** As the invoice screen opens the payment screen, with the invoice given in the payload. */
    private void startPayment(Invoice invoice) {
        // Kept in a field so each test pays with the same card the presenter was given.
        card = invoice.getAvailablePaymentMethods().getCreditCards().get(0);
        Bundle payload = new Bundle();
        payload.putParcelable("Invoice", invoice);
        AppModule module = new AppModule();
        presenter.startPayment(1, payload, false, invoice.getAvailablePaymentMethods().getCreditCards(),
                graph.component.context(), module.provideAppRepository(graph.api(), module.provideDataClient()),
                module.provideInvoiceRepository(graph.api()));
    }

    private Invoice invoice() {
        return graph.api().getInvoice(invoiceId).blockingFirst().toInvoice();
    }

    /**
     * An invoice counts as paid once its paid-at date is set.
     */
    private boolean paidOnTheStandIn() {
        return invoice().getPaidAtDate() != null;
    }

    @Test
    public void aSavedCardPaysTheInvoiceWhichStaysUnpaidUntilMarkedPaid() {
        startPayment(invoice());
        assertEquals(List.of(card), view.methods);

        presenter.payWithSavedCard(card);
        // status stays 0 until setStatusColor receives a nonzero value, which marks the end of a
        // successful payment.
        StandInGraph.await(() -> view.status != 0);

        assertEquals(List.of("setLoading(false)", "hideProgress"), view.calls);
        assertEquals("loading", StandInGraph.notice(view.notifications.get(0)));
        assertEquals(R.string.thank_you_your_payment_has_been_processed_successfully, view.status);
        // The payment went through, yet the invoice stays unpaid until markPaid; for this one
        // invoice, markPaid is expected to return 1.
        assertFalse(paidOnTheStandIn());
        assertEquals(1, graph.standIn.markPaid("invoice", invoiceId));
        assertTrue(paidOnTheStandIn());
    }

    @Test
    public void anInvoiceTheServerRefusesShowsItsMessageAndReenablesTheMethods() {
        Invoice invoice = invoice();
        // A copy of the real invoice with id 9999, which the server does not have; every other
        // field is kept, so only the id differs.
        startPayment(new Invoice(9999, invoice.getNetworkId(), invoice.getAmount(), invoice.getTaxAmount(), "GBP",
                invoice.getCreatedAtDate(), null, null, invoice.getAvailablePaymentMethods()));

        presenter.payWithSavedCard(card);
        StandInGraph.await(() -> view.calls.contains("setLoading(true)"));

        // The server's refusal text reaches the snackbar, and a status of 0 shows the success path
        // never ran.
        assertEquals(List.of("No invoice 9999"), view.messages);
        assertEquals(R.string.sync_success, view.notifications.get(1).textRes);
        assertEquals(0, view.status);
        assertFalse(paidOnTheStandIn());
    }

    @Test
    public void noConnectionShowsTheErrorNotificationAndReenablesTheMethods() {
        startPayment(invoice());
        // Stopped after startPayment, so the screen is set up while the server runs and only the
        // payment fails.
        graph.standIn.stop();

        presenter.payWithSavedCard(card);
        StandInGraph.await(() -> view.calls.contains("setLoading(true)"));

        // A lost connection gives an error notification with the location sync text and no
        // snackbar message.
        assertEquals("error", StandInGraph.notice(view.notifications.get(1)));
        assertEquals(R.string.sync_location, view.notifications.get(1).textRes);
        assertTrue(view.messages.isEmpty());
    }

    /**
     * Records each channel separately: calls for loading and progress, notifications as objects,
     * snackbar texts in messages, the offered cards in methods, and the last status value in
     * status.
     */
    private static final class FakePaymentMethodsView implements PaymentMethodsView {
        final List<String> calls = new ArrayList<>();
        final List<NotificationParams> notifications = new ArrayList<>();
        final List<String> messages = new ArrayList<>();
        List<CreditCard> methods;
        /**
         * Stays 0 until setStatusColor is called.
         */
        int status;

        @Override
        public void showPaymentMethods(boolean payU, List<CreditCard> paymentMethods) {
            methods = paymentMethods;
        }

        @Override
        public void setLoading(boolean visible) {
            calls.add("setLoading(" + visible + ")");
        }

        @Override
        public void openRedirectUrl(String url) {
            calls.add("openRedirectUrl(" + url + ")");
        }

        @Override
        public void navigateBack() {
        }

        @Override
        public void showTopNotification(NotificationParams params) {
            notifications.add(params);
        }

        @Override
        public void hideProgress() {
            calls.add("hideProgress");
        }

        @Override
        public void setStatusColor(int color) {
            status = color;
        }

        @Override
        public void showSnackbarMessage(String message) {
            messages.add(message);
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
        public void dismissNotification() {
        }

        @Override
        public void setTitleText(String value) {
        }
    }
}

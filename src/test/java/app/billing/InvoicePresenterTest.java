package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.di.AppModule;
import app.di.StandInGraph;
import app.network4.Network;
import app.payment.CreditCardNewEntity;
import app.payment2.CreditCard;
import app.payment2.CreditCardNew;
import app.util.CurrencyFormatter;
import app.util.TimeFormatter;
import billing.invoice.Invoice;
import com.renrizo.app.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import notification.NotificationParams;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * One invoice: its figures and status as the invoice screen binds them, and the pay action that
 * fetches it with its payment methods from the stand-in; the presenter is built as AppComponent
 * builds it.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoicePresenterTest {

    private StandInGraph graph;
    /**
     * Attached once in setUp and kept across both binds within a test, so a second showInvoice
     * overwrites what the first one recorded.
     */
    private final FakeInvoiceView view = new FakeInvoiceView();
    private InvoicePresenter presenter;
    private int invoiceId;

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start();
        graph.logIn();
        presenter = new InvoicePresenter(new AppModule().provideInvoiceRepository(graph.api()), new CurrencyFormatter(),
                new TimeFormatter(graph.component.context()));
        presenter.attachView(view);
        // Network 1, plan 401 and the vehicle with QR code RZ00303 go to unpaidInvoice, which
        // returns the id of the newest invoice after one ride.
        invoiceId = graph.unpaidInvoice(1, 401, "RZ00303");
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    /** As the invoice screen binds the invoice that the list hands it; returns that invoice. */
    private Invoice showInvoice() {
        // Both fetches block, so setInvoice runs on the test thread and the view holds its values
        // when this returns, with no await needed.
        Invoice invoice = graph.api().getInvoice(invoiceId).blockingFirst().toInvoice();
        presenter.setInvoice(new Network(graph.api().getNetwork(1).blockingFirst().toModel()), invoice);
        return invoice;
    }

    private static String pounds(double amount) {
        // The form the presenter's figures are expected in: 3.5 becomes £3.50, and the UK locale
        // keeps the point as the decimal separator.
        return String.format(Locale.UK, "\u00a3%.2f", amount);
    }

    @Test
    public void anUnpaidInvoiceShowsItsFiguresWithTheTotalAndThePayAction() {
        Invoice invoice = showInvoice();

        // Zero-padded to seven digits after a hash, e.g. id 42 gives #0000042.
        String number = String.format("#%07d", invoiceId);
        assertEquals(number, view.number);
        // Index 0, the date, is skipped because its text depends on the time formatter; the total
        // is checked as amount plus tax.
        assertEquals(List.of(number, pounds(invoice.getAmount()), pounds(invoice.getTaxAmount()),
                pounds(invoice.getAmount() + invoice.getTaxAmount())), view.details.subList(1, 5));
        assertEquals(List.of(R.drawable.ic_billing_invoice_status_unpaid, R.string.unpaid, R.color.billing_text_negative),
                view.status);
        assertTrue(view.payVisible);
    }

    @Test
    public void aPaidInvoiceIsPaidOnlyOnceTheStandInMarksItPaid() {
        // Paying through the API alone leaves the status unpaid; only markPaid, which returns how
        // many rows it changed (1 here), makes the refetched invoice paid.
        graph.api().payInvoice(invoiceId, "credit_card").blockingFirst();
        showInvoice();
        assertEquals(R.string.unpaid, (int) view.status.get(1));

        assertEquals(1, graph.standIn.markPaid("invoice", invoiceId));
        showInvoice();

        assertEquals(List.of(R.drawable.ic_billing_invoice_status_paid, R.string.paid, R.color.billing_text_positive),
                view.status);
        assertFalse(view.payVisible);
    }

    @Test
    public void payFetchesTheInvoiceWithTheSavedCards() {
        // Saving this card makes the list sent with the invoice hold one card whose ending number
        // is its last four digits, 1111.
        graph.api().addCreditCard(CreditCardNewEntity.Companion.fromCreditCardNew(
                new CreditCardNew(1, "Demo", "Rider", "4111111111111111", "7", "2030", "123"))).blockingFirst();

        presenter.payInvoice(invoiceId);
        // payInvoice answers on the main looper, so it is idled until showInvoice has been called.
        StandInGraph.await(() -> view.shown != null);

        assertEquals("loading", StandInGraph.notice(view.notifications.get(0)));
        assertEquals(invoiceId, view.shown.getId());
        assertFalse(view.fastTransfer);
        assertEquals("1111", view.cards.get(0).getEndingNumber());
        assertTrue(view.progressHidden);
    }

    @Test
    public void payOnAnUnknownInvoiceShowsTheErrorNotificationOnly() {
        // No invoice has id 9999; the wait is for the loading notice plus one more, because
        // showInvoice is never reached.
        presenter.payInvoice(9999);
        StandInGraph.await(() -> view.notifications.size() == 2);

        assertEquals("error", StandInGraph.notice(view.notifications.get(1)));
        assertNull(view.shown);
        // The failure path does not call hideProgress, so the flag stays false.
        assertFalse(view.progressHidden);
    }

    /**
     * Each setter keeps only its latest arguments, notifications accumulate in call order, and the
     * methods the tests do not check do nothing.
     */
    private static final class FakeInvoiceView implements InvoiceView {
        final List<NotificationParams> notifications = new ArrayList<>();
        String number;
        List<String> details;
        List<Integer> status;
        boolean payVisible;
        Invoice shown;
        boolean fastTransfer;
        List<CreditCard> cards;
        boolean progressHidden;

        @Override
        public void setInvoiceNumber(String invoiceNumber) {
            number = invoiceNumber;
        }

        @Override
        public void setStatus(int icon, int text, int color) {
            status = List.of(icon, text, color);
        }

        @Override
        public void setInvoiceDetails(String date, String invoiceNumber, String price, String tax, String total) {
            details = List.of(date, invoiceNumber, price, tax, total);
        }

        @Override
        public void setPayVisible(boolean visible) {
            payVisible = visible;
        }

        @Override
        public void showInvoice(Invoice invoice, boolean payable, List<CreditCard> creditCards) {
            shown = invoice;
            fastTransfer = payable;
            cards = creditCards;
        }

        @Override
        public void showTopNotification(NotificationParams params) {
            notifications.add(params);
        }

        @Override
        public void hideProgress() {
            progressHidden = true;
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

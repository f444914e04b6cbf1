/*
 * Tests PaymentPresenter's card checks and the path that saves a card through StandInGraph's
 * credit card API. setUp logs in, keeps the logged user and has PaymentPresenterFactory create the
 * checkout presenter for 2 with network 1 in its payload, storing it on the fake screen. The fake
 * screen closes the loop. showReceipt hands the card to the checkout presenter's sendPayment,
 * whose showResult and showError lead back to PaymentPresenter's onCardSelected and
 * onPaymentError. A single onPaymentSuccess call therefore drives the whole round trip, and tests
 * wait for a card or a message to arrive.
 */
package app.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import app.di.AppModule;
import app.di.StandInGraph;
import app.model.User;
import app.payment2.CreditCard;
import billing.invoice.Invoice;
import checkout.BasePaymentPresenter;
import checkout.PaymentPresenterFactory;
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
 * The card details step of adding a card: the presenter's checks on the entered card, then the
 * card sent to the stand-in (POST api/credit_cards) through the checkout presenter that the
 * factory makes for a membership (step 2), wired as the add-card details screen wires them.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentPresenterTest {

    private StandInGraph graph;
    private final FakeCardDetailsScreen view = new FakeCardDetailsScreen();
    /**
     * JUnit creates a new test instance for every test method, so this presenter and its state are
     * not shared between tests.
     */
    private final PaymentPresenter presenter = new PaymentPresenter();
    private User user;

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start();
        graph.logIn();
        user = graph.component.sessionRepository().getLoggedUser();
        presenter.attachView(view);
        Bundle payload = new Bundle();
        payload.putInt("NetworkId", 1);
        AppModule module = new AppModule();
        // The checkout presenter receives the screen as its PaymentView, the graph's context and
        // AppModule's repositories. It must be in place before a card is sent, since showReceipt
        // calls it.
        view.payment = PaymentPresenterFactory.create(2, payload, view, graph.component.context(),
                module.provideAppRepository(graph.api(), module.provideDataClient()),
                module.provideInvoiceRepository(graph.api()));
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    @Test
    public void anAmericanExpressNumberAsksForFourSecurityDigitsAndOthersForThree() {
        presenter.onCardNumberChanged("3714 496353 98431");
        presenter.onCardNumberChanged("4111 1111 1111 1111");
        // A null number makes no view call, so the record ends with the three-digit case.
        presenter.onCardNumberChanged(null);

        assertEquals(List.of("showCardType(4)", "showCardForm", "showCardType(3)", "showCardForm"), view.calls);
    }

    @Test
    public void saveIsEnabledOnlyWithBothTheExpiryAndTheSecurityCodeValid() {
        // Save is enabled only when both flags are true.
        presenter.onSaveChanged(true, false);
        presenter.onSaveChanged(false, true);
        presenter.onSaveChanged(true, true);

        assertEquals(List.of("setSaveEnabled(false)", "setSaveEnabled(false)", "setSaveEnabled(true)"), view.calls);
    }

    @Test
    public void theEnteredCardIsSavedOnTheServerAndShown() {
        // The full number is sent with month 7 and year 2030 as strings; the returned card ends in
        // 1111.
        presenter.onPaymentSuccess(user, "4111111111111111", "7", "2030", "123");
        // The save completes later, so the test waits until showCard has stored the card.
        StandInGraph.await(() -> view.card != null);

        // The first top notification is the one StandInGraph.notice names "loading".
        assertEquals("loading", StandInGraph.notice(view.notifications.get(0)));
        // This is the order of the round trip: the receipt starts sendPayment, and on success the
        // notification is dismissed and the progress hidden.
        assertEquals(List.of("showReceipt", "dismissNotification", "setProgressVisible(false)", "hideProgress"), view.calls);
        assertEquals("1111", view.card.getEndingNumber());
        assertEquals(CreditCard.CardType.VISA, view.card.getType());
        // The API lists the card afterwards, so it was stored on the server and not only shown.
        assertEquals("1111", graph.api().getCreditCards().blockingFirst().get(0).toCreditCard().getEndingNumber());
    }

    @Test
    public void aNumberTheServerRefusesShowsItsMessageAndKeepsTheProgress() {
        // The API refuses a four-digit number, and its message reaches the snackbar through
        // showError and onPaymentError.
        presenter.onPaymentSuccess(user, "4111", "7", "2030", "123");
        StandInGraph.await(() -> !view.messages.isEmpty());

        assertEquals(List.of("Credit card: is invalid"), view.messages);
        assertEquals(R.string.sync_success, view.notifications.get(1).textRes);
        // After a refusal the last progress call makes the progress visible again, so the screen
        // stays in its progress state.
        assertEquals("setProgressVisible(true)", view.calls.get(view.calls.size() - 1));
        assertTrue(graph.api().getCreditCards().blockingFirst().isEmpty());
    }

    @Test
    public void withoutALoggedInUserNothingIsSent() {
        // With a null user nothing reaches the view, and the API still lists no cards.
        presenter.onPaymentSuccess(null, "4111111111111111", "7", "2030", "123");

        assertTrue(view.calls.isEmpty());
        assertTrue(graph.api().getCreditCards().blockingFirst().isEmpty());
    }

    /**
     * Records the presenter's calls and passes the card on as PaymentAddCardDetailsFragment does:
     * the receipt goes to the checkout presenter, its result and error back to the presenter.
     */
    private final class FakeCardDetailsScreen implements PaymentView, BasePaymentPresenter.PaymentView {
        /**
         * An inner, non-static class, so that showResult and showError can call the test's
         * presenter. calls keeps view calls in order, and notifications and messages keep the top
         * notifications and snackbar texts. card is set only by showCard and is what the saving
         * test waits on.
         */
        final List<String> calls = new ArrayList<>();
        final List<NotificationParams> notifications = new ArrayList<>();
        final List<String> messages = new ArrayList<>();
        /**
         * Set in setUp; showReceipt forwards to it, so it has to be set before a card is sent.
         */
        BasePaymentPresenter payment;
        CreditCard card;

        @Override
        public void showReceipt(String firstName, String lastName, String zipCode, String cardCVC, String cardNumber,
                String lastFour) {
            calls.add("showReceipt");
            // Passes every receipt field unchanged to the checkout presenter, which sends the card
            // to the API.
            payment.sendPayment(firstName, lastName, zipCode, cardCVC, cardNumber, lastFour);
        }

        @Override
        public void showResult(CreditCard creditCard) {
            // A saved card goes back to PaymentPresenter, which shows it through showCard.
            presenter.onCardSelected(creditCard);
        }

        @Override
        public void showError(Throwable throwable, String message) {
            // An error from the checkout presenter goes back to PaymentPresenter, which turns it
            // into the snackbar message and the progress call.
            presenter.onPaymentError(throwable, message);
        }

        /**
         * Redirects, finishing and failures do nothing here.
         */
        @Override
        public void showRedirect(Invoice invoice, String redirectUrl) {
        }

        @Override
        public void onFinished() {
        }

        @Override
        public void showFailure(Throwable throwable, String message) {
        }

        @Override
        public void setSaveEnabled(boolean saveEnabled) {
            calls.add("setSaveEnabled(" + saveEnabled + ")");
        }

        @Override
        public void showCard(CreditCard creditCard) {
            card = creditCard;
        }

        @Override
        public void showProcessing() {
            calls.add("showProcessing");
        }

        @Override
        public void setProgressVisible(boolean progressVisible) {
            calls.add("setProgressVisible(" + progressVisible + ")");
        }

        @Override
        public void showCardType(int cardExpires) {
            calls.add("showCardType(" + cardExpires + ")");
        }

        @Override
        public void showCardForm() {
            calls.add("showCardForm");
        }

        @Override
        public void showTopNotification(NotificationParams params) {
            notifications.add(params);
        }

        @Override
        public void showSnackbarMessage(String message) {
            messages.add(message);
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
        public void finishScreen() {
        }

        @Override
        public void setToolbarTitle(int resId) {
        }

        @Override
        public void showSnackbar(int resId) {
        }

        @Override
        public void setStatusColor(int color) {
        }

        @Override
        public void setTitleText(String value) {
        }
    }
}

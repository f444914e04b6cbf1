/*
 * Tests CardEntryPresenter, which keeps its state in an AccountProvider over StandInGraph's
 * session repository. The card number is set on the account with setTagId, not passed to
 * onCardEntered, so each test fills the account before calling the presenter. A FakeCardEntryView
 * records the calls that matter by name. The tests cover the security code length chosen from the
 * number, the save switch from two validity flags, and submission into the card of the account's
 * subscription update.
 */
package app.ui.cardentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.di.StandInGraph;
import app.network4.Network;
import app.payment2.CreditCardNew;
import app.util.AccountProvider;
import java.util.ArrayList;
import java.util.List;
import notification.NotificationParams;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The card details step of the sign-up: the code length the card number asks for, when saving is
 * allowed, and the details that go into the card of the request.
 */
@RunWith(RobolectricTestRunner.class)
public class CardEntryPresenterTest {

    private StandInGraph graph;
    private AccountProvider account;
    private final FakeCardEntryView view = new FakeCardEntryView();
    private CardEntryPresenter presenter;

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start();
        account = new AccountProvider(graph.component.sessionRepository());
        presenter = new CardEntryPresenter(account);
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    @Test
    public void anAmericanExpressNumberAsksForAFourDigitCodeAndOtherCardsForThree() {
        // The card number goes in through setTagId. An American Express number gives a four-digit
        // code and the other number three, each followed by showCardForm.
        account.setTagId("3782 822463 10005");
        presenter.onCardEntered();
        account.setTagId("4111 1111 1111 1111");
        presenter.onCardEntered();

        assertEquals(List.of("showCardType(4)", "showCardForm", "showCardType(3)", "showCardForm"), view.calls);
    }

    @Test
    public void withoutANumberTheFormIsNotShown() {
        // With no number on the account, the presenter makes no view call at all.
        presenter.onCardEntered();

        assertTrue(view.calls.isEmpty());
    }

    @Test
    public void savingNeedsAValidExpiryAndAValidCode() {
        // Save is enabled only when both the expiry flag and the code flag are true.
        presenter.onSaveChanged(true, false);
        presenter.onSaveChanged(false, true);
        presenter.onSaveChanged(true, true);

        assertEquals(List.of("setSaveEnabled(false)", "setSaveEnabled(false)", "setSaveEnabled(true)"), view.calls);
    }

    @Test
    public void theExpiryAndCodeGoIntoTheRequestsCardAndTheStepEnds() {
        // The account is filled with a network, a name and the card number before submitting; the
        // number in the request's card comes from setTagId.
        account.setNetwork(new Network(graph.api().getNetwork(1).blockingFirst().toModel()));
        account.setUserName("Ada", "Lovelace");
        account.setTagId("4111 1111 1111 1111");

        // Month, year and code are passed as strings and appear unchanged in the card, for example
        // month 09 stays 09.
        presenter.onSubmit("09", "2031", "737");

        CreditCardNew card = account.getSubscriptionUpdate().getCreditCardDetails();
        assertEquals("4111 1111 1111 1111 09/2031 737", card.getNumber() + " " + card.getMonth() + "/" + card.getYear()
                + " " + card.getVerificationCode());
        // showEmptyState is the only view call on submit, and it ends the step.
        assertEquals(List.of("showEmptyState"), view.calls);
    }

    /**
     * Records the checked view calls by name with their arguments. The other callbacks do nothing.
     */
    private static final class FakeCardEntryView implements CardEntryView {
        final List<String> calls = new ArrayList<>();

        @Override
        public void setSaveEnabled(boolean saveEnabled) {
            calls.add("setSaveEnabled(" + saveEnabled + ")");
        }

        @Override
        public void showProcessing() {
            calls.add("showProcessing");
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
        public void showEmptyState() {
            calls.add("showEmptyState");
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

/*
 * Runs RfidAddCardPresenter on a repository AppModule builds over graph.api(), started after its
 * view is attached. A scanned tag's uid comes in through onTagScanned and the typed name through
 * submit; the presenter then enables or disables input, shows snackbar errors by code and reports
 * the added card. Tests read the server's card list with blocking graph.api() calls and check what
 * the fake view recorded: input state, icon, error codes, the added name and how often the
 * keyboard was hidden.
 */
package rfidadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.di.AppModule;
import app.di.StandInGraph;
import com.renrizo.app.R;
import events.NfcTagEvent;
import java.util.ArrayList;
import java.util.List;
import notification.NotificationParams;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rfid.RfidCardEntity;

/**
 * Adding a card read by NFC: the tag's uid reaches the presenter as the add-card screen hands it
 * on from the NfcTagEvent, and the card is created on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RfidAddCardPresenterTest {

    private StandInGraph graph;
    private final FakeRfidAddCardView view = new FakeRfidAddCardView();
    private RfidAddCardPresenter presenter;

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start();
        graph.logIn();
        presenter = new RfidAddCardPresenter(new AppModule().provideRfidRepository(graph.api()));
        presenter.attachView(view);
        // Started only once the view is attached, so whatever start shows reaches the fake view.
        presenter.start();
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    @Test
    public void aScannedTagIsAddedUnderTheTypedName() {
        // The uid is taken from an NfcTagEvent the way the add-card screen hands it on; a scanned
        // tag turns the name input on.
        presenter.onTagScanned(new NfcTagEvent("04A1B2C3").getTagId());
        assertTrue(view.inputEnabled);

        presenter.submit("Gym");
        // Waits for showCardAddedMessage, which comes only after the server has created the card.
        StandInGraph.await(() -> view.added != null);

        RfidCardEntity card = graph.api().getRfids().blockingFirst().getItems().get(0);
        assertEquals("04A1B2C3", card.getUid());
        assertEquals("Gym", card.getName());
        // The added message carries the typed name, not the uid.
        assertEquals("Gym", view.added);
        assertFalse(view.inputEnabled);
        // After success the input is off again and the keyboard was hidden exactly once.
        assertEquals(1, view.keyboardHidden);
    }

    @Test
    public void withoutATagNothingIsSent() {
        // Without a tag, submit sends nothing and returns at once, so no wait is needed before
        // reading the list.
        presenter.submit("Gym");

        assertTrue(graph.api().getRfids().blockingFirst().getItems().isEmpty());
        assertFalse(view.inputEnabled);
    }

    @Test
    public void anUnsupportedTagClearsTheTagReadBeforeAndShowsTheErrorUntilDismissed() {
        // A tag is read first so the test can show that onNoTagScanned drops it.
        presenter.onTagScanned("04A1B2C3");

        // onNoTagScanned clears the earlier uid, so the submit after it has no tag to send and
        // adds no error of its own.
        presenter.onNoTagScanned();
        presenter.submit("Gym");

        assertEquals(List.of(RfidAddCardPresenter.ERROR_NO_TAG), view.errors);
        // While the error stands, the icon is the cancel icon.
        assertEquals(R.drawable.ic_cancel_16dp, view.icon);
        assertFalse(view.inputEnabled);
        assertTrue(graph.api().getRfids().blockingFirst().getItems().isEmpty());
        // Dismissing the snackbar for ERROR_NO_TAG puts the card icon back.
        presenter.onSnackbarDismissed(RfidAddCardPresenter.ERROR_NO_TAG);
        assertEquals(R.drawable.ic_card, view.icon);
    }

    @Test
    public void aServerErrorShowsTheErrorAndTheNameFieldReturnsOnItsAction() {
        presenter.onTagScanned("04A1B2C3");
        // Stopped after the tag is read, so only the create request fails.
        graph.standIn.stop();

        presenter.submit("Gym");
        StandInGraph.await(() -> !view.errors.isEmpty());

        // A failed create shows ERROR_ADD_CARD, reports no added card and leaves the input off.
        assertEquals(List.of(RfidAddCardPresenter.ERROR_ADD_CARD), view.errors);
        assertEquals(null, view.added);
        assertFalse(view.inputEnabled);
        // The snackbar action for ERROR_ADD_CARD turns the name input back on for another try.
        presenter.onSnackbarAction(RfidAddCardPresenter.ERROR_ADD_CARD);
        assertTrue(view.inputEnabled);
    }

    /**
     * Records only the view calls the tests assert on; the rest are left empty.
     */
    private static final class FakeRfidAddCardView implements RfidAddCardView {
        final List<Integer> errors = new ArrayList<>();
        boolean inputEnabled;
        int icon;
        String added;
        int keyboardHidden;

        @Override
        public void setSubtitle(int stringId) {
        }

        @Override
        public void setIconResource(int iconResource) {
            icon = iconResource;
        }

        @Override
        public void setProgressVisible(boolean visible) {
        }

        @Override
        public void setInputHint(int stringId) {
        }

        @Override
        public void setInputEnabled(boolean enabled) {
            inputEnabled = enabled;
        }

        @Override
        public void clearCardInput() {
        }

        @Override
        public void showErrorSnackbar(int errorStringId, int actionButtonString, int duration, int errorCode) {
            errors.add(errorCode);
        }

        @Override
        public void showCardAddedMessage(String cardId, int duration) {
            added = cardId;
        }

        @Override
        public void showEmptyState() {
        }

        @Override
        public void showContent() {
        }

        @Override
        public void hideKeyboard() {
            keyboardHidden++;
        }

        @Override
        public void showTitle(int title) {
        }

        @Override
        public void finishScreen() {
        }

        @Override
        public void showItems(NotificationParams entity) {
        }

        @Override
        public void dismiss() {
        }

        @Override
        public void setSelectedTab(int selectedTabPosition) {
        }

        @Override
        public void scrollToPosition(int position, int offset) {
        }

        @Override
        public void setRefreshing(boolean show) {
        }
    }
}

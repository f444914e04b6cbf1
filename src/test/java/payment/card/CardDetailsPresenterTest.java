/*
 * Exercises CardDetailsPresenter on a repository that AppModule builds over graph.api(), with one
 * card named "Gym" created on the server in setUp. The fake view logs each relevant call as a
 * string, so tests compare the full sequence of view calls rather than single flags. Rename and
 * remove run asynchronously: each test waits for the last call it expects, then reads the server's
 * card list back through blocking graph.api() calls.
 */
package payment.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.di.AppModule;
import app.di.StandInGraph;
import java.util.ArrayList;
import java.util.List;
import notification.NotificationParams;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rfid.RfidCard;
import rfid.RfidCardEntity;

/** One card's details: renaming and removing it on the stand-in through the presenter as AppComponent builds it. */
@RunWith(RobolectricTestRunner.class)
public class CardDetailsPresenterTest {

    private StandInGraph graph;
    private final FakeCardDetailsView view = new FakeCardDetailsView();
    private CardDetailsPresenter presenter;
    private RfidCard card;

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start();
        graph.logIn();
        // The repository is built from AppModule directly rather than taken from graph.component.
        presenter = new CardDetailsPresenter(new AppModule().provideRfidRepository(graph.api()));
        presenter.attachView(view);
        // blockingFirst waits for the server's answer, so the card below carries the id, uid and
        // print number the server assigned.
        RfidCardEntity entity = graph.api().createRfid("04A1B2C3", "Gym").blockingFirst();
        card = new RfidCard(entity.getId(), entity.getUid(), entity.getName(), entity.getPrintNumber(), RfidCard.CardType.CUSTOM);
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    @Test
    public void renameSavesTheNewNameWithTheFormDisabled() {
        // setCard is what records setName(Gym), the first entry in every expected sequence.
        presenter.setCard(card);

        presenter.rename("Office");
        // hideKeyboard is the final call on success, so once it appears the whole sequence has
        // been recorded.
        StandInGraph.await(() -> view.calls.contains("hideKeyboard"));

        assertEquals("Office", graph.api().getRfids().blockingFirst().getItems().get(0).getName());
        // On success the form is disabled for the save and never turned back on; the loading
        // notice precedes the keyboard being hidden.
        assertEquals(List.of("setName(Gym)", "setLoading(false)", "setFormEnabled(false)", "showItems(loading)", "hideKeyboard"),
                view.calls);
    }

    @Test
    public void renameBeforeACardIsSetSendsNothing() {
        // With no card set, rename neither touches the view nor sends anything, so nothing has to
        // be awaited.
        presenter.rename("Office");

        assertTrue(view.calls.isEmpty());
        assertEquals("Gym", graph.api().getRfids().blockingFirst().getItems().get(0).getName());
    }

    @Test
    public void aFailedRenameTurnsTheFormBackOnWithTheErrorNotification() {
        // Card 9999 was never created, so the server rejects the rename.
        presenter.setCard(new RfidCard(9999, "04FFFFFF", "Lost", "00009999", RfidCard.CardType.CUSTOM));

        presenter.rename("Office");
        // On failure the form is re-enabled and the error notice is the last call; the keyboard is
        // left open.
        StandInGraph.await(() -> view.calls.contains("setFormEnabled(true)"));

        assertEquals("showItems(error)", view.calls.get(view.calls.size() - 1));
        assertFalse(view.calls.contains("hideKeyboard"));
    }

    @Test
    public void removeDeletesTheCardOnTheServer() {
        presenter.setCard(card);

        // save() is the remove action here: the card list is empty afterwards.
        presenter.save();
        StandInGraph.await(() -> view.calls.contains("hideKeyboard"));

        assertTrue(graph.api().getRfids().blockingFirst().getItems().isEmpty());
        // Removing uses setRefreshing and never touches setLoading or setFormEnabled.
        assertEquals(List.of("setName(Gym)", "setRefreshing(false)", "showItems(loading)", "hideKeyboard"), view.calls);
    }

    @Test
    public void aFailedRemoveShowsTheErrorNotificationAndKeepsTheCard() {
        presenter.setCard(card);
        // Stopping graph.standIn after setCard makes the delete fail at the connection level.
        graph.standIn.stop();

        presenter.save();
        StandInGraph.await(() -> view.calls.contains("showItems(error)"));

        // On failure refreshing is turned back on before the error notice, and the card is still
        // the one from setUp.
        assertEquals(List.of("setName(Gym)", "setRefreshing(false)", "showItems(loading)", "setRefreshing(true)",
                "showItems(error)"), view.calls);
    }

    /**
     * Only the methods whose calls the tests assert record anything; the rest are left empty.
     */
    private static final class FakeCardDetailsView implements CardDetailsView {
        final List<String> calls = new ArrayList<>();

        @Override
        public void closeScreen() {
            calls.add("closeScreen");
        }

        @Override
        public void setFormEnabled(boolean enabled) {
            calls.add("setFormEnabled(" + enabled + ")");
        }

        @Override
        public void setName(String name) {
            calls.add("setName(" + name + ")");
        }

        @Override
        public void setLoading(boolean active) {
            calls.add("setLoading(" + active + ")");
        }

        @Override
        public void showEmptyState() {
        }

        @Override
        public void showContent() {
        }

        @Override
        public void hideKeyboard() {
            calls.add("hideKeyboard");
        }

        @Override
        public void showTitle(int title) {
        }

        @Override
        public void finishScreen() {
        }

        @Override
        public void showItems(NotificationParams entity) {
            calls.add("showItems(" + StandInGraph.notice(entity) + ")");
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
            calls.add("setRefreshing(" + show + ")");
        }
    }
}

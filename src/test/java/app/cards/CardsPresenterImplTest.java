package app.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.di.AppModule;
import app.di.StandInGraph;
import com.renrizo.app.R;
import java.util.ArrayList;
import java.util.List;
import notification.NotificationParams;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rfid.RfidCard;

/** The access cards list, loaded from the stand-in through the presenter as AppComponent builds it. */
@RunWith(RobolectricTestRunner.class)
public class CardsPresenterImplTest {

    private StandInGraph graph;
    private final FakeCardsView view = new FakeCardsView();
    private CardsPresenterImpl presenter;

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start();
        // No login here: aFailedLoadShowsTheRetryNotificationAndNoList relies on the load going
        // out without a session.
        presenter = new CardsPresenterImpl(new AppModule().provideRfidRepository(graph.api()));
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    @Test
    public void theUsersCardsAreShownClickableInTheList() {
        graph.logIn();
        // The cards are created in this order and are expected in the same order in the list.
        graph.api().createRfid("04A1B2C3", "Gym").blockingFirst();
        graph.api().createRfid("04D4E5F6", "Office").blockingFirst();

        presenter.loadCards();
        // hideLoading is the last call on success, so waiting for it means the whole sequence has
        // been recorded.
        StandInGraph.await(() -> view.calls.contains("hideLoading"));

        assertEquals(R.string.access_cards, view.title);
        assertEquals("loading", StandInGraph.notice(view.notifications.get(0)));
        // An exact list also shows that setAddEnabled and setEmptyStateVisible were not called
        // during the load, since both would be recorded.
        assertEquals(List.of("showCardsLoading", "showCards(true)", "setListVisible(true)", "hideLoading"), view.calls);
        assertEquals(List.of("Gym", "Office"), names(view.cards));
    }

    @Test
    public void noCardsShowsTheEmptyStateInsteadOfTheList() {
        graph.logIn();

        presenter.loadCards();
        StandInGraph.await(() -> view.calls.contains("hideLoading"));

        // showCards is never called for an empty result, so cards stays null.
        assertEquals(List.of("showCardsLoading", "setEmptyStateVisible(true)", "setListVisible(false)", "hideLoading"),
                view.calls);
        assertNull(view.cards);
    }

    @Test
    public void aFailedLoadShowsTheRetryNotificationAndNoList() {
        presenter.loadCards();
        // Without logIn the load fails, and hideLoading never comes, so the wait is for two
        // notices: loading, then retry.
        StandInGraph.await(() -> view.notifications.size() == 2);

        assertEquals("retry", StandInGraph.notice(view.notifications.get(1)));
        assertEquals(List.of("showCardsLoading"), view.calls);
        assertFalse(view.calls.contains("hideLoading"));
    }

    private static List<String> names(List<RfidCard> cards) {
        List<String> names = new ArrayList<>();
        cards.forEach(card -> names.add(card.getCardName()));
        return names;
    }

    private static final class FakeCardsView implements CardsView {
        /**
         * Call names with their boolean argument, e.g. setListVisible(true), kept in the order the
         * presenter makes them. setToolbarIcon and setTabState are not recorded, so they cannot
         * fail a sequence check.
         */
        final List<String> calls = new ArrayList<>();
        final List<NotificationParams> notifications = new ArrayList<>();
        List<RfidCard> cards;
        int title;

        @Override
        public void setAddEnabled(boolean enabled) {
            calls.add("setAddEnabled(" + enabled + ")");
        }

        @Override
        public void showCardsLoading() {
            calls.add("showCardsLoading");
        }

        @Override
        public void setListVisible(boolean visible) {
            calls.add("setListVisible(" + visible + ")");
        }

        @Override
        public void setToolbarIcon(int resId) {
        }

        @Override
        public void showNotification(NotificationParams notificationLabel) {
            notifications.add(notificationLabel);
        }

        @Override
        public void hideLoading() {
            calls.add("hideLoading");
        }

        @Override
        public void setTitle(int resId) {
            title = resId;
        }

        @Override
        public void setTabState(int selectedTab, int totalTabs) {
        }

        @Override
        public void setEmptyStateVisible(boolean visible) {
            calls.add("setEmptyStateVisible(" + visible + ")");
        }

        @Override
        public void showCards(List<RfidCard> cards, boolean listClickable) {
            this.cards = cards;
            calls.add("showCards(" + listClickable + ")");
        }
    }
}

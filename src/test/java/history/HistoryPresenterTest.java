/*
 * Runs HistoryPresenter against the route repository of a StandInGraph component and records every
 * view callback in FakeHistoryView. setUp starts the graph, builds the presenter and attaches the
 * view before each test, and tearDown stops the graph. A test logs in or does not, makes a
 * finished rental, asks for the first load or a numbered page, waits on the view's hidden flag or
 * its options list, and then checks what the view was given.
 */
package history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.di.StandInGraph;
import app.network4.Network;
import app.route.Route;
import java.util.ArrayList;
import java.util.List;
import notification.NotificationParams;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rentals.Rental;

/** The ride history, loaded from the stand-in through the presenter as AppComponent builds it. */
@RunWith(RobolectricTestRunner.class)
public class HistoryPresenterTest {

    /**
     * A new graph is started for each test and stopped in tearDown.
     */
    private StandInGraph graph;
    private final FakeHistoryView view = new FakeHistoryView();
    private HistoryPresenter presenter;

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start();
        presenter = new HistoryPresenter(graph.component.routeRepository());
        // The view is attached before any load, so callbacks reach it from the first notice on.
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    @Test
    public void aPageOfRidesIsAppended() {
        Rental rental = graph.logIn().finishedRental();

        presenter.loadRidesPage(1);
        // Waiting on hidden keeps the lists from being read before the load has finished.
        StandInGraph.await(() -> view.hidden);

        // The first option shown is the loading notice.
        assertEquals("loading", StandInGraph.notice(view.options.get(0)));
        assertEquals(1, view.appended.size());
        assertEquals(rental.getId(), view.appended.get(0).getRentalId());
    }

    @Test
    public void aPageBeyondTheLastAppendsNothing() {
        graph.logIn().finishedRental();

        // With one finished rental, page 1 holds it, so page 2 is past the last page.
        presenter.loadRidesPage(2);
        StandInGraph.await(() -> view.hidden);

        assertTrue(view.appended.isEmpty());
    }

    @Test
    public void theFirstLoadShowsTheRidesWithTheirNetworks() {
        graph.logIn().finishedRental();

        presenter.loadRides();
        StandInGraph.await(() -> view.hidden);

        assertEquals("Renrizo Riverside", view.networks.get(0).getDetails().getName());
        assertEquals(1, view.rides.size());
        assertFalse(view.emptyShown);
    }

    @Test
    public void noRidesAtAllShowsTheEmptyList() {
        graph.logIn();

        presenter.loadRides();
        StandInGraph.await(() -> view.hidden);

        // emptyShown is set by the view's hideEmpty callback.
        assertTrue(view.emptyShown);
        assertTrue(view.rides.isEmpty());
    }

    @Test
    public void aFailedLoadShowsTheErrorNotification() {
        // Unlike the other tests, this one does not log in.
        presenter.loadRidesPage(1);
        // This waits for a second option after the loading notice; hidden is never set here.
        StandInGraph.await(() -> view.options.size() == 2);

        assertEquals("retry", StandInGraph.notice(view.options.get(1)));
        assertFalse(view.hidden);
    }

    private static final class FakeHistoryView implements HistoryView {
        final List<NotificationParams> options = new ArrayList<>();
        final List<Route> appended = new ArrayList<>();
        List<Network> networks = new ArrayList<>();
        List<Route> rides = new ArrayList<>();
        boolean hidden;
        boolean emptyShown;

        @Override
        public void showRideDetail(Route ride) {
        }

        @Override
        public void openRide(Route ride) {
        }

        @Override
        public void showOption(NotificationParams params) {
            options.add(params);
        }

        @Override
        public void hideNotification() {
            hidden = true;
        }

        @Override
        public void hideEmpty() {
            emptyShown = true;
        }

        @Override
        public void onBackPressed() {
        }

        @Override
        public void showRides(List<Network> rideInfos, List<Route> rides) {
            // Each call replaces both lists rather than adding to them.
            this.networks = rideInfos;
            this.rides = rides;
        }

        @Override
        public void appendRides(List<Route> rides) {
            appended.addAll(rides);
        }
    }
}

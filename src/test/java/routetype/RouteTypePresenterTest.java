/*
 * Checks RouteTypePresenter, built from graph.component.routeRepository(), against the server:
 * picking a type for a route either saves it and confirms it on the view, or on failure marks the
 * earlier type again and shows an error. The fake view records each setSelectedType, each
 * confirmation and each error notification in order.
 */
package routetype;

import static org.junit.Assert.assertEquals;

import app.di.StandInGraph;
import app.route.Route;
import java.util.ArrayList;
import java.util.List;
import notification.NotificationParams;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A ride's type, saved on the stand-in through the presenter as AppComponent builds it. */
@RunWith(RobolectricTestRunner.class)
public class RouteTypePresenterTest {

    private StandInGraph graph;
    private final FakeRouteTypeView view = new FakeRouteTypeView();
    private RouteTypePresenter presenter;

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start();
        graph.logIn();
        presenter = new RouteTypePresenter(graph.component.routeRepository());
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    @Test
    public void theChosenTypeIsSavedAndConfirmed() {
        // Creates the finished ride whose route is the first item on page 1 of getRoutes.
        graph.finishedRental();
        int routeId = graph.api().getRoutes(1, 20).blockingFirst().getItems().get(0).mapToDomain().getRouteId();
        presenter.setRoute(routeId, Route.RouteType.UNKNOWN);

        presenter.selectType(Route.RouteType.ERRAND);
        StandInGraph.await(() -> !view.confirmed.isEmpty());

        assertEquals(List.of(Route.RouteType.ERRAND), view.confirmed);
        // Reads the route back to show the server stored the new type, not only the view.
        assertEquals(Route.RouteType.ERRAND, graph.api().getRoute(routeId).blockingFirst().mapToDomain().getRouteType());
    }

    @Test
    public void aFailedSaveMarksThePreviousTypeAgain() {
        // Route 9999 does not exist, so saving fails; COMMUTE is the type to fall back to.
        presenter.setRoute(9999, Route.RouteType.COMMUTE);

        presenter.selectType(Route.RouteType.WORK);
        // Waits for two notifications; only the second, the error, is asserted.
        StandInGraph.await(() -> view.notifications.size() == 2);

        // setRoute marks COMMUTE, selectType marks WORK at once before the save, and the failure
        // marks COMMUTE again.
        assertEquals(List.of(Route.RouteType.COMMUTE, Route.RouteType.WORK, Route.RouteType.COMMUTE), view.selected);
        assertEquals("error", StandInGraph.notice(view.notifications.get(1)));
    }

    private static final class FakeRouteTypeView implements RouteTypeView {
        final List<Route.RouteType> selected = new ArrayList<>();
        final List<Route.RouteType> confirmed = new ArrayList<>();
        final List<NotificationParams> notifications = new ArrayList<>();

        @Override
        public void onRouteTypeSelected(Route.RouteType type) {
        }

        @Override
        public void onRouteTypeConfirmed(Route.RouteType type) {
            confirmed.add(type);
        }

        @Override
        public void showError(NotificationParams params) {
            notifications.add(params);
        }

        @Override
        public void hideStatus() {
        }

        @Override
        public void setSelectedType(Route.RouteType selectedType) {
            selected.add(selectedType);
        }
    }
}

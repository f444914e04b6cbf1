/*
 * Builds TripPresenter by hand on a logged-in StandInGraph: TripRepository over the graph's api,
 * the route and session repositories from its component, and three formatters. It then checks what
 * the presenter pushes to a recording TripView. One test loads the graph's finished rental and
 * checks the detail map, summary keys, route type, visibility and the camera point. The other asks
 * for an unknown rental and checks the notifications shown on start and again on resume. The view
 * keeps only the last value of each call it tracks and ignores the rest, except notifications,
 * which accumulate in order.
 */
package trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.di.StandInGraph;
import app.route.Route;
import app.util.CurrencyFormatter;
import app.util.DistanceFormatter;
import app.util.TimeFormatter;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import notification.NotificationParams;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.StringRes;
import tripdata.TripRepository;

/**
 * A finished rental's trip, loaded from the stand-in through the presenter as AppComponent builds
 * it for the route details screen; no map is attached.
 */
@RunWith(RobolectricTestRunner.class)
public class TripPresenterTest {

    private StandInGraph graph;
    private final FakeTripView view = new FakeTripView();
    private TripPresenter presenter;

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start();
        graph.logIn();
        // Only TripRepository is made directly over the api; the formatters for distance and time
        // take the component's context.
        presenter = new TripPresenter(new TripRepository(graph.api()), graph.component.routeRepository(),
                graph.component.sessionRepository(), new DistanceFormatter(graph.component.context()),
                new TimeFormatter(graph.component.context()), new CurrencyFormatter());
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    @Test
    public void aRentalsTripShowsItsPointAndDetailsInTheSummaryRows() {
        // The graph supplies the id of a finished rental, which start() then loads.
        int rentalId = graph.finishedRental().getId();

        presenter.start(rentalId);
        // The load is asynchronous, and showDetails is the call whose arrival marks it as done.
        StandInGraph.await(() -> view.details != null);

        // details is a LinkedHashMap, so its key order is insertion order; the summary rows must
        // list the same keys in that same order.
        assertEquals(new ArrayList<>(view.details.keySet()), view.summaryFields);
        // The cost row holds the formatted cost of this rental, "0.00 GBP".
        assertEquals("0.00 GBP", view.details.get(StringRes.trip_cost));
        assertEquals(Route.RouteType.UNKNOWN, view.type);
        // isPublic holds the enabled flag that showDetails received.
        assertFalse(view.isPublic);
        assertEquals(new LatLng(51.506, -0.125), view.zoomedTo);
        // The camera is animated to the same point that zoomToPoint received.
        assertEquals(view.zoomedTo, view.cameraTarget);
        assertTrue(view.routeVisible);
    }

    @Test
    public void aFailedLoadShowsTheRetryNotificationAndResumingLoadsAgain() {
        presenter.start(9999);
        // A failed start shows two notifications, loading and then retry.
        StandInGraph.await(() -> view.notifications.size() == 2);
        // onResume loads again, which repeats the same pair and brings the count to four.
        presenter.onResume();
        StandInGraph.await(() -> view.notifications.size() == 4);

        // Each recorded NotificationParams is mapped to a label by StandInGraph.notice, so the
        // order of kinds is compared.
        assertEquals(List.of("loading", "retry", "loading", "retry"), view.notices());
        // A failed load never calls showDetails, so details keeps its initial null.
        assertEquals(null, view.details);
    }

    private static final class FakeTripView implements TripView {
        final List<NotificationParams> notifications = new ArrayList<>();
        /**
         * The fields stay null or false until the matching view call arrives, which is what the
         * waits test for.
         */
        List<Integer> summaryFields;
        LinkedHashMap<Integer, String> details;
        boolean isPublic;
        Route.RouteType type;
        LatLng zoomedTo;
        LatLng cameraTarget;
        boolean routeVisible;

        List<String> notices() {
            List<String> types = new ArrayList<>();
            notifications.forEach(n -> types.add(StandInGraph.notice(n)));
            return types;
        }

        @Override
        public void showPlaceholder() {
        }

        @Override
        public void zoomToPoint(LatLng point) {
            zoomedTo = point;
        }

        @Override
        public void showDetails(LinkedHashMap<Integer, String> params, boolean enabled, Route.RouteType type) {
            this.details = params;
            this.isPublic = enabled;
            this.type = type;
        }

        @Override
        public void onPlaceholderClicked() {
        }

        @Override
        public void setActive(boolean active) {
        }

        /**
         * The only call that accumulates, so a second load's notifications add to the first
         * load's.
         */
        @Override
        public void showNotification(NotificationParams params) {
            notifications.add(params);
        }

        @Override
        public void clearMap() {
        }

        @Override
        public void setRouteVisible(boolean visible) {
            routeVisible = visible;
        }

        @Override
        public void showStatus(int id, Route.RouteType type) {
        }

        @Override
        public void showSummaryFields(List<Integer> items) {
            summaryFields = items;
        }

        @Override
        public void showActionLink(int message, String url) {
        }

        @Override
        public void drawRoute(LatLng start, LatLng end, List<Route.Hold> holds) {
        }

        @Override
        public void updateStatus(Route.RouteType trip) {
        }

        @Override
        public void animateCamera(LatLng target, float zoom, MapboxMap.CancelableCallback callback) {
            cameraTarget = target;
        }

        @Override
        public void setLoading(boolean active) {
        }

        @Override
        public void fitBounds(LatLngBounds bounds, MapboxMap.CancelableCallback callback) {
        }

        @Override
        public void onMoreClicked() {
        }

        @Override
        public void drawPath(List<LatLng> points) {
        }
    }
}

/*
 * Exercises SearchPresenterImpl over a SearchRepository built on StandInGraph's API. A proxy
 * SearchView2 records each call with its arguments and keeps the arguments of the last
 * showResults. The search helper starts a query and waits for the spinner to be hidden. That call
 * comes on a match, on no match and on failure alike, so each test can assert the full sequence
 * afterwards. The last test feeds the first result of each kind back through onItemSelected.
 */
package app.search;

import static org.junit.Assert.assertEquals;

import app.di.StandInGraph;
import app.mobility.model.Addressable;
import app.mobility.model.Station;
import app.mobility.model.Street;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import repository.SearchRepository;

/**
 * The map's search box: a query goes to the stand-in's api/search through the repository, and the
 * results come back to the view by kind.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPresenterImplTest {

    private StandInGraph graph;
    private SearchPresenterImpl presenter;
    /** What the view was told, each call as its name and arguments (places by name). */
    private final List<String> calls = new ArrayList<>();
    /** The vehicles, hubs and streets the view was last given. */
    private Object[] results;

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start();
        presenter = new SearchPresenterImpl(new SearchRepository(graph.api()));
        // The proxy implements all of SearchView2 and returns null from every call. showResults'
        // arguments are kept as the result lists in the order given.
        presenter.attachView((SearchView2) Proxy.newProxyInstance(SearchView2.class.getClassLoader(),
                new Class<?>[] {SearchView2.class}, (proxy, method, args) -> {
                    StringBuilder call = new StringBuilder(method.getName());
                    for (Object arg : args == null ? new Object[0] : args) {
                        call.append(' ').append(describe(arg));
                    }
                    calls.add(call.toString());
                    if (method.getName().equals("showResults")) {
                        results = args;
                    }
                    return null;
                }));
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    /**
     * Describes lists item by item, recursively, stations by name and streets by address. Other
     * values, vehicles included, print as they are.
     */
    private static Object describe(Object arg) {
        if (arg instanceof List) {
            List<Object> names = new ArrayList<>();
            ((List<?>) arg).forEach(item -> names.add(describe(item)));
            return names;
        }
        return arg instanceof Station ? ((Station) arg).getName() : arg instanceof Street ? ((Street) arg).getAddress() : arg;
    }

    private void search(String query) {
        presenter.search(query);
        // setProgressBarVisible false ends every outcome, so waiting for it means the search has
        // finished.
        StandInGraph.await(() -> calls.contains("setProgressBarVisible false"));
    }

    @Test
    public void theMatchingVehiclesHubsAndStreetsAreListed() {
        search("er");

        // The first four calls come before the answer: spinner on, no-result label and list
        // hidden, query cleared. The answer then hides the spinner and shows the list with the
        // three kinds.
        assertEquals(List.of("setProgressBarVisible true", "setNoResultLabelVisible false", "setListVisible false",
                "clearQuery", "setProgressBarVisible false", "setNoResultLabelVisible false", "setListVisible true",
                "showResults [Scooter 304, Scooter 312] [Station Square, Market Hall] [Bridge Road, Riverside]"), calls);
    }

    @Test
    public void noMatchShowsTheNoResultLabelInsteadOfTheList() {
        search("Zanzibar");

        // The sublist skips the four calls made before the request and checks only what the empty
        // answer caused.
        assertEquals(List.of("setProgressBarVisible false", "setNoResultLabelVisible true", "setListVisible false"),
                calls.subList(4, calls.size()));
    }

    @Test
    public void aFailedSearchOnlyStopsTheSpinner() {
        // Stopping graph.standIn makes the request fail. Only the spinner is hidden, and the label
        // and list are left alone.
        graph.standIn.stop();

        search("er");

        assertEquals(List.of("setProgressBarVisible false"), calls.subList(4, calls.size()));
    }

    @Test
    public void aChosenResultIsAddedByItsKind() {
        search("er");
        calls.clear();

        // results holds one list per kind, in the order vehicles, hubs, streets. Selecting the
        // first of each gives addPlace, addTrip and addRoute, each followed by refresh.
        for (Object kind : results) {
            presenter.onItemSelected((Addressable) ((List<?>) kind).get(0));
        }

        assertEquals(List.of("addPlace Scooter 304", "refresh", "addTrip Station Square", "refresh",
                "addRoute Bridge Road, Riverside", "refresh"), calls);
    }
}

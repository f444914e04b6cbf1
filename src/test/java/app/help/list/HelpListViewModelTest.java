package app.help.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.di.AppModule;
import app.di.StandInGraph;
import di.ApiModule;
import di.HelpApiFactory;
import di.HelpRepositoryFactory;
import di.OkHttpClientFactory;
import help.FormActions;
import helpcontent.HelpMainCategory;
import java.util.ArrayList;
import java.util.List;
import notification.NotificationParams;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The help centre's lists, loaded from the stand-in's help service as the DI root builds them. */
@RunWith(RobolectricTestRunner.class)
public class HelpListViewModelTest {

    private StandInGraph graph;
    private HelpListViewModelFactory factory;

    @Before
    public void setUp() throws Exception {
        // Started first, because the Gson instance passed to the help API comes from this graph's
        // component.
        graph = StandInGraph.start();
        // One ApiModule feeds every factory, so the chain is wired in order: client, then API,
        // then repository, then loader.
        ApiModule module = new ApiModule();
        factory = new HelpListViewModelFactory(new HelpStructureLoader(HelpRepositoryFactory.provideHelpRepository(module,
                HelpApiFactory.provideHelpApi(module,
                        OkHttpClientFactory.provideOkHttpClient(module, new AppModule().provideHttpLoggingInterceptor()),
                        graph.component.gson()))));
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    /** The first screen gets an empty main category, as HelpListFragment passes without arguments. */
    private static HelpMainCategory firstScreen() {
        return new HelpMainCategory(new ArrayList<>());
    }

    @Test
    public void theNetworksTreeIsShownLevelByLevel() {
        HelpListViewModel top = factory.create(HelpListViewModel.class);
        List<NotificationParams> notices = new ArrayList<>();
        // Registered before the load so that the first notice, the loading one, is recorded.
        top.getNotifications().observeForever(notices::add);

        top.loadCategory(1, firstScreen());
        // The first screen loads asynchronously, so waiting for items avoids reading null.
        StandInGraph.await(() -> top.getItems().getValue() != null);

        assertEquals(List.of("Riding"), titles(top.getItems().getValue()));
        assertEquals("loading", StandInGraph.notice(notices.get(0)));
        // A null notice follows the loading one, clearing it once the rows arrive.
        assertNull(notices.get(1));
        List<HelpListItem> shown = top.getItems().getValue();
        top.loadCategory(2, firstScreen());
        // The same list instance and no new notice: a second load on a model that already holds
        // rows neither refetches nor notifies.
        assertSame(shown, top.getItems().getValue());
        assertEquals(2, notices.size());

        FormActions riding = ((HelpListCategory) shown.get(0)).getData();
        HelpListViewModel category = factory.create(HelpListViewModel.class);
        // Read without waiting: opening a category whose data is already at hand sets its rows
        // during the call; here the Problems sub-category comes first, then its two pages.
        category.loadCategory(1, riding);

        List<HelpListItem> rows = category.getItems().getValue();
        assertEquals(List.of("Problems", "How do I rent a bike?", "How do I return a bike?"), titles(rows));
        assertEquals("Report a damaged bike", ((HelpListCategory) rows.get(0)).getData().getPages().get(0).getTitle());
        // A page row keeps the very category object it came from.
        assertSame(riding, ((HelpListPage) rows.get(1)).getCategory());
    }

    @Test
    public void aFailedLoadShowsTheRetryNoticeAndNoRows() {
        // Stopping the server before the load makes the request fail.
        graph.standIn.stop();
        HelpListViewModel model = factory.create(HelpListViewModel.class);
        List<NotificationParams> notices = new ArrayList<>();
        model.getNotifications().observeForever(notices::add);

        model.loadCategory(1, firstScreen());
        // Two notices, loading then retry, mark the end of the failed load.
        StandInGraph.await(() -> notices.size() == 2);

        assertEquals("retry", StandInGraph.notice(notices.get(1)));
        assertNull(model.getItems().getValue());
    }

    /**
     * Titles in list order, so asserts compare rows as the user sees them.
     */
    private static List<String> titles(List<HelpListItem> items) {
        List<String> titles = new ArrayList<>();
        items.forEach(item -> titles.add(item.getTitle()));
        return titles;
    }
}

/*
 * Checks what SponsorshipPresenter tells its view for a vehicle with a sponsor, one without, and
 * an unknown id. setUp edits the default seed, writes it to a temporary file and starts
 * StandInGraph from that file, then builds the presenter from the graph's repository. Each test
 * passes a vehicle id in an intent to handleIntent and waits with StandInGraph.await for the view
 * call that ends the flow. It then compares the full recorded list, in which each call is logged
 * with its argument, so order and values are checked together.
 */
package sponsorship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import app.di.StandInGraph;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.ServicesStandIn;

/**
 * The sponsor page of a vehicle loaded from the stand-in, whose seed gives vehicle 302 a sponsor,
 * through the presenter as SponsorshipComponent builds it.
 */
@RunWith(RobolectricTestRunner.class)
public class SponsorshipPresenterTest {

    /**
     * The rule deletes the rewritten seed after each test, so every test starts from the default
     * seed with only this edit.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInGraph graph;
    private final FakeSponsorshipView view = new FakeSponsorshipView();
    private SponsorshipPresenter presenter;

    @Before
    public void setUp() throws Exception {
        // The default seed is parsed into a mutable JsonObject so one vehicle can be changed
        // before the graph reads it.
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get(ServicesStandIn.DEFAULT_SEED))).getAsJsonObject();
        // Takes the second vehicle (index 1) of the first network; the first test expects this
        // sponsor under VehicleId 302.
        JsonObject vehicle = seed.getAsJsonArray("networks").get(0).getAsJsonObject()
                .getAsJsonArray("vehicles").get(1).getAsJsonObject();
        // Of these fields, the expected calls show that description reaches setTitle, image
        // reaches loadImage and url reaches loadUrl; avatar appears in none of them.
        JsonObject sponsorship = new JsonObject();
        sponsorship.addProperty("url", "https://sponsor.example/ride");
        sponsorship.addProperty("description", "Rides by the Corner Bakery");
        sponsorship.addProperty("avatar", "https://sponsor.example/avatar.png");
        sponsorship.addProperty("image", "https://sponsor.example/banner.png");
        vehicle.addProperty("sponsored", true);
        vehicle.add("sponsorship", sponsorship);
        // StandInGraph.start takes a path, so the edited seed has to be written to disk first.
        Path seedFile = folder.newFile("seed.json").toPath();
        Files.writeString(seedFile, seed.toString());

        graph = StandInGraph.start(seedFile);
        // The presenter is built from the component of the same graph, so it reads the edited
        // seed.
        presenter = new SponsorshipPresenter(graph.component.sponsorshipRepository());
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        // Stopping the graph after each test lets the next test start a fresh one from its own
        // file.
        graph.stop();
    }

    @Test
    public void aSponsoredVehicleShowsItsSponsorAndPage() {
        presenter.handleIntent(new Intent().putExtra("VehicleId", 302));
        // The load is asynchronous, so the test waits for loadUrl, the last call this flow makes.
        StandInGraph.await(() -> view.calls.stream().anyMatch(c -> c.startsWith("loadUrl")));

        // In the sponsored flow no setProgressVisible(false) is expected between the progress and
        // the page being shown.
        assertEquals(List.of("setupWebView", "setProgressVisible(true)", "setTitle(Rides by the Corner Bakery)",
                "loadImage(https://sponsor.example/banner.png)", "setWebViewVisible(true)",
                "loadUrl(https://sponsor.example/ride)"), view.calls);
    }

    @Test
    public void aVehicleWithoutASponsorClosesWithTheMessage() {
        presenter.handleIntent(new Intent().putExtra("VehicleId", 301));
        StandInGraph.await(() -> view.calls.contains("finish"));

        // Here the progress is hidden before the message, and the screen then closes.
        assertEquals(List.of("setupWebView", "setProgressVisible(true)", "setProgressVisible(false)", "showMessage", "finish"),
                view.calls);
    }

    @Test
    public void aFailedLoadOffersARetryForThatVehicle() {
        // No vehicle in the seed has this id, so the load fails and the error notification is
        // logged with 9999.
        presenter.handleIntent(new Intent().putExtra("VehicleId", 9999));
        StandInGraph.await(() -> view.calls.contains("showErrorNotification(9999)"));

        // A failed load leaves the screen open so a retry is possible.
        assertFalse(view.calls.contains("finish"));
    }

    private static final class FakeSponsorshipView implements SponsorshipView {
        final List<String> calls = new ArrayList<>();

        @Override
        public void setupWebView() {
            calls.add("setupWebView");
        }

        @Override
        public void setTitle(String name) {
            calls.add("setTitle(" + name + ")");
        }

        @Override
        public void loadImage(String imageUrl) {
            calls.add("loadImage(" + imageUrl + ")");
        }

        @Override
        public void setWebViewVisible(boolean visible) {
            calls.add("setWebViewVisible(" + visible + ")");
        }

        @Override
        public void loadUrl(String url) {
            calls.add("loadUrl(" + url + ")");
        }

        @Override
        public void setProgressVisible(boolean visible) {
            calls.add("setProgressVisible(" + visible + ")");
        }

        @Override
        public void showMessage() {
            calls.add("showMessage");
        }

        @Override
        public void showErrorNotification(int icon) {
            calls.add("showErrorNotification(" + icon + ")");
        }

        @Override
        public void showGenericError() {
            calls.add("showGenericError");
        }

        @Override
        public void hideStatus() {
            calls.add("hideStatus");
        }

        @Override
        public void finish() {
            calls.add("finish");
        }
    }
}

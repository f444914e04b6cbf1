/*
 * Drives the started app under Robolectric through the start-up, navigation, map and discovery
 * jobs, checking what the screens show and what the map style draws. Each test starts an
 * AppLauncher into the shared app field, and tearDown stops it, so a test that fails partway still
 * leaves nothing running. Screens are reached through real clicks, and settle or
 * AppLauncher.settle lets posted work run before anything is asserted. Map checks get the map
 * through map, then read the drawn features with drawnIds or drawnLines. seed, saved and
 * sponsoredSeed write a changed data seed into the temporary folder for tests that need different
 * data.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppLauncher.texts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.di.StandInGraph;
import android.app.job.JobScheduler;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.renrizo.app.R;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.mainmap.map.MainMapFragment;
import com.renrizo.app.uiwalkthrough.WalkthroughActivity;
import com.renrizo.app.ui.map.annotation.network.NetworkAnnotationImagesUpdateService;
import java.awt.image.BufferedImage;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import javax.imageio.ImageIO;
import org.robolectric.RuntimeEnvironment;
import standin.ServicesStandIn;
import start.AppLauncher;

/**
 * Jobs 1-10: start and navigation, the map and discovery, each run through the started app; and
 * job 56's network markers.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndMapJobsTest {

    /**
     * Gives each test its own directory, deleted afterwards, for the written seed file and the
     * generated icon.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set by each test from AppLauncher.start, so it stays null until start returns.
     */
    private AppLauncher app;

    @After
    public void tearDown() {
        // A test that throws before start leaves app null; stopping only a started launcher keeps
        // the failure the test's own rather than a teardown exception.
        if (app != null) {
            app.stop();
        }
    }

    /** Job 1: a rider with a saved session starts the app and lands on the map, signed in as before. */
    @Test
    public void launchRestoresTheSavedSession() throws Exception {
        app = AppLauncher.start();
        MainActivity main = app.loggedIn().launchToMap();

        assertTrue(mapFragment(main).isVisible());
        // The menu button opens the profile drawer; the user name view is read only after settle
        // has let the drawer's posted work run.
        main.findViewById(R.id.menu_button).performClick();
        AppLauncher.settle();
        assertEquals("Demo Rider", text(main, R.id.tv_user_name));
    }

    /** Job 2: the left drawer swaps the content, Back returns to the map, the profile drawer opens trips. */
    @Test
    public void drawersNavigateBetweenScreens() throws Exception {
        app = AppLauncher.start();
        MainActivity main = app.loggedIn().launchToMap();

        // navigation_button opens the left drawer, whose items replace the fragment in
        // content_frame_layout.
        main.findViewById(R.id.navigation_button).performClick();
        AppLauncher.settle();
        main.findViewById(R.id.menu_item_about).performClick();
        AppLauncher.settle();
        assertEquals("com.renrizo.app.uiabout.AboutFragment", content(main).getClass().getName());
        assertEquals(main.getString(R.string.about), text(main, R.id.title_view));
        // Back leaves the About fragment, so content_frame_layout holds the map fragment again.
        main.onBackPressed();
        AppLauncher.settle();
        assertTrue(content(main) instanceof MainMapFragment);

        main.findViewById(R.id.menu_button).performClick();
        AppLauncher.settle();
        // Trips starts a separate activity rather than swapping a fragment, so it is checked
        // through the recorded intent and not through content.
        main.findViewById(R.id.profile_item_trips).performClick();
        AppLauncher.settle();
        assertEquals("com.renrizo.app.uiroute.list.RouteListActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 3: the first start shows the walkthrough; once done, the map no longer shows it. */
    @Test
    public void walkthroughShowsOnceOnTheFirstStart() throws Exception {
        app = AppLauncher.start();
        // openMain runs the app's own launch path instead of launchToMap, so the first-start
        // walkthrough gets its chance to start.
        MainActivity main = openMain();
        // Robolectric records a started activity without running it; the intent is taken here so
        // it can be opened and later answered.
        Intent walkthrough = shadowOf(main).getNextStartedActivity();
        assertEquals(WalkthroughActivity.class.getName(), walkthrough.getComponent().getClassName());
        Activity pages = app.open(walkthrough);
        ViewPager2 pager = pages.findViewById(R.id.view_pager);
        // Jumping to the last page without smooth scrolling puts the done button on screen in one
        // step.
        pager.setCurrentItem(pager.getAdapter().getItemCount() - 1, false);
        settle(pages);
        // Pages can repeat the done_button id, so visibleWithId picks the one that is shown.
        visibleWithId(pages.getWindow().getDecorView(), R.id.done_button).performClick();
        assertTrue(pages.isFinishing());
        // Robolectric does not hand a finished activity's result back by itself; passing it to
        // main here is what lets the app record that the walkthrough was done.
        shadowOf(main).receiveResult(walkthrough, shadowOf(pages).getResultCode(), shadowOf(pages).getResultIntent());
        AppLauncher.settle();
        // Finishing main before opening a fresh one means the second start works only from what
        // the first one saved.
        main.finish();

        MainActivity again = openMain();
        // Drains every intent the second start recorded; the loop ends when getNextStartedActivity
        // returns null.
        for (Intent next = shadowOf(again).getNextStartedActivity(); next != null; next = shadowOf(again).getNextStartedActivity()) {
            assertNotEquals(WalkthroughActivity.class.getName(), String.valueOf(next.getComponent()));
        }
    }

    /** Job 4: the map shows the networks; tapping one zooms in onto its hubs and vehicles. */
    @Test
    public void mapShowsNetworksThenHubsAndVehicles() throws Exception {
        app = AppLauncher.start();
        // No loggedIn call here, so the map and its network markers are checked for a rider who
        // has not signed in.
        MainActivity main = app.launchToMap();
        MapboxMap map = map(main);
        // Before the tap, only network markers drawn with the default image count, giving networks
        // 1 and 2.
        assertEquals(List.of(1, 2), drawnIds(map.getStyle(), "network"));

        // The tap at this point makes the map draw a network's vehicles and hubs in place of the
        // network markers.
        StandInGraph.tap(main.findViewById(R.id.map_view), map, new LatLng(51.5072, -0.1276));
        settle(main);

        // drawnIds returns sorted ids, so the expected lists do not depend on the order of layers
        // or features.
        assertEquals(List.of(301, 302, 303, 304), drawnIds(map.getStyle(), "bikeId"));
        assertEquals(List.of(201, 202), drawnIds(map.getStyle(), "hubId"));
    }

    /** Job 5: turning the free-floating vehicles off in the filters takes the scooter off the map. */
    @Test
    public void filtersHideAVehicleKind() throws Exception {
        app = AppLauncher.start();
        MainActivity main = app.launchToMap();
        MapboxMap map = zoomedIntoRiverside(main);

        main.findViewById(R.id.filters_image_view).performClick();
        AppLauncher.settle();
        // The filters screen is its own activity; its intent is kept so its result can be fed back
        // to main.
        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity filters = app.open(intent);
        // Clicking the free-floating item toggles that kind off; Back then finishes the screen
        // with its result.
        filters.findViewById(R.id.free_floating_bike_filter_item).performClick();
        filters.onBackPressed();
        settle(filters);
        assertTrue(filters.isFinishing());
        // The result has to be passed to main by hand, and the map redraws after it: vehicle 304
        // is gone, leaving 301 to 303.
        shadowOf(main).receiveResult(intent, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        settle(main);

        assertEquals(List.of(301, 302, 303), drawnIds(map.getStyle(), "bikeId"));
    }

    /** Job 6: searching for a street and picking it moves the map there, where that network's vehicles show. */
    @Test
    public void searchFindsAStreetAndTheMapGoesThere() throws Exception {
        app = AppLauncher.start();
        MainActivity main = app.launchToMap();
        MapboxMap map = map(main);
        // Search sits in the left drawer; openMenuItem opens the drawer, clicks the item and
        // settles.
        openMenuItem(main, R.id.menu_item_search);
        assertEquals(View.VISIBLE, main.findViewById(R.id.search_view).getVisibility());
        ((EditText) main.findViewById(R.id.search_edit_text)).setText("Nowhere Lane");
        main.findViewById(R.id.search_button).performClick();
        settle(main);
        assertTrue(texts(main.findViewById(R.id.search_view)).contains("No results"));

        ((EditText) main.findViewById(R.id.search_edit_text)).setText("Hill Street");
        main.findViewById(R.id.search_button).performClick();
        settle(main);
        ListView results = main.findViewById(R.id.results_list_view);
        assertEquals(1, results.getAdapter().getCount());
        // getView builds the row for position 0 without a layout pass, and performItemClick hands
        // it to the list's listener as a tap would.
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        settle(main);

        // The camera has to end within 1e-4 degrees of the street's latitude, where that network
        // then draws vehicles 311 and 312.
        assertEquals(52.5195, map.getCameraPosition().target.getLatitude(), 1e-4);
        assertEquals(List.of(311, 312), drawnIds(map.getStyle(), "bikeId"));
    }

    /** Job 7: with the rider's location known, Near me lists what is around, nearest first; a hub picked there shows on the map. */
    @Test
    public void nearMeListsWhatIsAround() throws Exception {
        app = AppLauncher.start();
        // Permission and a location fix are set before launch, so the map starts with the rider's
        // position known.
        riderAt(51.5071, -0.1266);
        MainActivity main = app.launchToMap();
        settle(main);

        openMenuItem(main, R.id.menu_item_near_me);
        RecyclerView list = main.findViewById(R.id.hubs_bikes_recycler_view);
        // Three things lie near the rider; the list is nearest first, so row 0 has to be Scooter
        // 304.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(texts(item(list, 0)).contains("Scooter 304"));
        assertFalse(texts(main.getWindow().getDecorView()).contains("No bikes or hubs near you"));
        // Row 1 is a hub; clicking it goes back to the map and opens that hub's details panel.
        item(list, 1).performClick();
        settle(main);

        assertTrue(content(main) instanceof MainMapFragment);
        View hub = main.findViewById(R.id.hub_details_view);
        assertEquals(View.VISIBLE, hub.getVisibility());
        assertEquals("Station Square", text(hub, R.id.name_text_view));
        // The hub panel's own list shows the two vehicles at the hub.
        assertEquals(2, ((RecyclerView) hub.findViewById(R.id.bikes_recycler_view)).getAdapter().getItemCount());
    }

    /** Job 7 without the rider's location: Near me says that nothing is around instead of a blank screen. */
    @Test
    public void nearMeWithoutALocationSaysSo() throws Exception {
        app = AppLauncher.start();
        // No riderAt call, so neither the permission nor a fix exists.
        MainActivity main = app.launchToMap();

        openMenuItem(main, R.id.menu_item_near_me);
        // isShown is false when the list or any of its parents is hidden, so the empty text stands
        // in its place.
        assertFalse(main.findViewById(R.id.hubs_bikes_recycler_view).isShown());
        assertTrue(texts(main.getWindow().getDecorView()).contains("No bikes or hubs near you"));
    }

    /** Job 8: the networks list shows both networks; picking one focuses the map on it. */
    @Test
    public void networksListFocusesTheMapOnANetwork() throws Exception {
        app = AppLauncher.start();
        MainActivity main = app.launchToMap();
        MapboxMap map = map(main);
        openMenuItem(main, R.id.menu_item_network_list);
        RecyclerView list = main.findViewById(R.id.networks_recycler_view);
        // Both networks of the seed are listed; the second row names the Hillside network.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(item(list, 1)).contains("Renrizo Hillside"));

        // Row 0 is the first network; picking it returns to the map centred on latitude 51.5072
        // with its vehicles 301 to 304 drawn.
        item(list, 0).performClick();
        settle(main);

        assertTrue(content(main) instanceof MainMapFragment);
        assertEquals(51.5072, map.getCameraPosition().target.getLatitude(), 1e-4);
        assertEquals(List.of(301, 302, 303, 304), drawnIds(map.getStyle(), "bikeId"));
    }

    /** Job 9: tapping a scooter on the map shows its details with its network, battery range and the walk to it. */
    @Test
    public void tappingAVehicleShowsItsDetails() throws Exception {
        app = AppLauncher.start();
        // The rider's position is needed for the walking distance and the walk line in the
        // details.
        riderAt(51.5083, -0.1280);
        MainActivity main = app.launchToMap();
        MapboxMap map = zoomedIntoRiverside(main);

        // Taps at the zoom centre, where scooter 304 is drawn.
        StandInGraph.tap(main.findViewById(R.id.map_view), map, new LatLng(51.507, -0.1265));
        settle(main);

        View details = main.findViewById(R.id.bike_details_view);
        assertEquals(View.VISIBLE, details.getVisibility());
        assertEquals("Scooter 304", text(details, R.id.name_text_view));
        assertEquals("3 Bridge Road, Riverside", text(details, R.id.address_text_view));
        assertEquals("Renrizo Riverside", text(details, R.id.network_name_text_view));
        // Range and distance show two decimals with a km unit, e.g. 0.18 km for the walk from the
        // rider's fix.
        assertEquals("32.00 km", text(details.findViewById(R.id.range_details_view), R.id.value_text_view));
        assertEquals("0.18 km", text(details.findViewById(R.id.distance_details_view), R.id.value_text_view));
        // The scooter isn't sponsored in the default seed, so the learn-more button stays hidden.
        assertFalse(details.findViewById(R.id.learn_more_button).isShown());
        // Point.fromLngLat takes longitude first: the expected line runs from the rider's fix to
        // the scooter. On failure, the message lists every drawn line.
        assertTrue(drawnLines(map.getStyle()).toString(), drawnLines(map.getStyle()).contains(
                List.of(Point.fromLngLat(-0.1280, 51.5083), Point.fromLngLat(-0.1265, 51.507))));
    }

    /** Job 10: a sponsored vehicle's details lead to its sponsor's page. */
    @Test
    public void sponsoredVehicleOpensTheSponsorPage() throws Exception {
        // The same seed with scooter 304 sponsored, so the same tap now shows a sponsored vehicle.
        app = AppLauncher.start(sponsoredSeed());
        MainActivity main = app.launchToMap();
        MapboxMap map = zoomedIntoRiverside(main);
        StandInGraph.tap(main.findViewById(R.id.map_view), map, new LatLng(51.507, -0.1265));
        settle(main);

        View details = main.findViewById(R.id.bike_details_view);
        // For a sponsored vehicle, the frame around the learn-more button is what becomes visible.
        assertEquals(View.VISIBLE, details.findViewById(R.id.learn_more_btn_background_frame_layout).getVisibility());
        details.findViewById(R.id.learn_more_button).performClick();
        AppLauncher.settle();
        // follow opens the activity that the button click started.
        Activity page = app.follow(main);
        settle(page);

        assertEquals("com.renrizo.app.uisponsorship.SponsorshipActivity", page.getClass().getName());
        assertTrue(texts(page.getWindow().getDecorView()).contains("Rides by the Corner Bakery"));
        // Robolectric's web view shadow records the last URL passed to loadUrl.
        assertEquals("https://sponsor.example/ride", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    // --- helpers

    /**
     * Job 56: once the map has a network's vehicles, it has each network's marker drawn from its icon in
     * the background; the next start shows the network with that marker.
     */
    @Test
    public void networkMarkersAreDrawnFromTheirIcons() throws Exception {
        // A real 48 by 48 PNG on disk gives the job a file URI it can load without a network.
        Path icon = folder.newFile("riverside.png").toPath();
        ImageIO.write(new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB), "png", icon.toFile());
        String iconUrl = icon.toUri().toString();
        JsonObject seed = seed();
        // Only the first network gets an icon URL; the second keeps the seed's data unchanged.
        seed.getAsJsonArray("networks").get(0).getAsJsonObject().addProperty("icon", iconUrl);
        app = AppLauncher.start(saved(seed));
        MainActivity main = app.launchToMap();
        zoomedIntoRiverside(main);

        JobScheduler scheduler = (JobScheduler) main.getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Zooming in onto a network's vehicles has to leave a job with id 1988 pending with the
        // scheduler.
        assertNotNull(scheduler.getPendingJob(1988));
        // Robolectric's scheduler keeps the job but not its work, so the job runs here as a device
        // runs it, with the networks' icons.
        Intent work = new Intent().putStringArrayListExtra("NetworkImageUrls", new ArrayList<>(List.of(iconUrl, "")));
        // Holds one URL entry for each of the two networks, in seed order, under the
        // NetworkImageUrls key.
        NetworkAnnotationImagesUpdateService job = Robolectric.buildService(NetworkAnnotationImagesUpdateService.class).create().get();
        // onHandleWork isn't public, so reflection reaches it on a service that Robolectric has
        // built and created.
        Method onHandleWork = NetworkAnnotationImagesUpdateService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        onHandleWork.invoke(job, work);
        // Finishing main lets the next start build its map from what the job stored.
        main.finish();

        // The new start's style has to hold an image registered under the icon's URL.
        Style style = map(openMain()).getStyle();
        assertNotNull(style.getImage(iconUrl));
        // Network 1 now uses its own image instead of DefaultNetworkImage, so only network 2 still
        // counts as a default marker.
        assertEquals(List.of(2), drawnIds(style, "network"));
        List<String> icons = new ArrayList<>();
        // Gathers the icon-image property of every drawn feature, so the assertion holds whichever
        // layer carries the marker.
        for (Layer layer : style.getLayers()) {
            for (Feature feature : StandInGraph.drawn(style, layer)) {
                if (feature.hasProperty("icon-image")) {
                    icons.add(feature.getStringProperty("icon-image"));
                }
            }
        }
        assertTrue(icons.toString(), icons.contains(iconUrl));
    }

    /**
     * Opens the package's launch intent and follows each activity it starts until a MainActivity
     * is shown, so the app's own start-up screens run on the way.
     */
    private MainActivity openMain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity shown = app.open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        while (!(shown instanceof MainActivity)) {
            shown = app.follow(shown);
        }
        return (MainActivity) shown;
    }

    /**
     * A short settle after opening the drawer makes its items clickable; the full settle after the
     * click lets the chosen screen lay out.
     */
    private static void openMenuItem(MainActivity main, int item) throws Exception {
        main.findViewById(R.id.navigation_button).performClick();
        AppLauncher.settle();
        main.findViewById(item).performClick();
        settle(main);
    }

    /** The list's row at the position, scrolled into view. */
    private static View item(RecyclerView list, int position) throws Exception {
        // findViewHolderForAdapterPosition returns null for rows that are not bound, so the row is
        // scrolled into view and laid out first.
        list.scrollToPosition(position);
        settle((Activity) list.getContext());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Whatever fragment currently fills the content frame, which the drawer items swap.
     */
    private static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame_layout);
    }

    private static MainMapFragment mapFragment(MainActivity main) {
        // Looked up by the tag set to its class name, not by the container it sits in.
        return (MainMapFragment) main.getSupportFragmentManager().findFragmentByTag(MainMapFragment.class.getName());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The shown view with the id, for pages that repeat ids. */
    private static View visibleWithId(View view, int id) {
        // Searches depth-first in child order and returns the first shown match, or null when no
        // shown view has the id.
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = visibleWithId(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the screen out as a device shows it and lets what it posts run. */
    private static void settle(Activity activity) throws Exception {
        // Each pass lays the views out, then runs the queued work, so views that posted work adds
        // or shows in one pass get measured in the next.
        for (int i = 0; i < 3; i++) {
            AppLauncher.layout(activity);
            AppLauncher.settle();
        }
    }

    private static MapboxMap map(MainActivity main) throws Exception {
        settle(main);
        // getMapAsync may call back later; the AtomicReference lets the callback hand the map out
        // of the lambda.
        AtomicReference<MapboxMap> map = new AtomicReference<>();
        ((MapView) main.findViewById(R.id.map_view)).getMapAsync(map::set);
        // Waits for the style as well as the map, because every drawn-feature check reads through
        // the style.
        StandInGraph.await(() -> map.get() != null && map.get().getStyle() != null);
        return map.get();
    }

    /** The rider lets the app know where they are, and the device knows it. */
    private static void riderAt(double latitude, double longitude) {
        // Both location permissions are granted so the app's permission checks pass before it asks
        // for a position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // Gives the fix a current timestamp instead of zero.
        here.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Robolectric's location manager shadow takes this as the current GPS fix and passes it to
        // listeners.
        shadowOf(locations).simulateLocation(here);
    }

    /** The points of each line that the map draws, routes and hub outlines. */
    private static List<List<Point>> drawnLines(Style style) {
        List<List<Point>> lines = new ArrayList<>();
        for (Layer layer : style.getLayers()) {
            for (Feature feature : StandInGraph.drawn(style, layer)) {
                // Only LineString features are kept; points and other geometries are skipped.
                if (feature.geometry() instanceof LineString) {
                    lines.add(((LineString) feature.geometry()).coordinates());
                }
            }
        }
        return lines;
    }

    /** The map after the rider has pinched in on Riverside's centre. */
    private static MapboxMap zoomedIntoRiverside(MainActivity main) throws Exception {
        MapboxMap map = map(main);
        // Zoom 15 at the point the vehicle taps use, which is close enough for vehicles to be
        // drawn.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(51.507, -0.1265), 15));
        settle(main);
        return map;
    }

    /**
     * The ids that the map draws: "network" markers, or the "bikeId" / "hubId" of the vehicle
     * symbols and hub outlines.
     */
    private static List<Integer> drawnIds(Style style, String key) {
        // TreeSet sorts the ids ascending and keeps each one once, e.g. an id drawn in two layers
        // appears once, so the List.of comparisons depend only on which ids are drawn.
        Set<Integer> ids = new TreeSet<>();
        for (Layer layer : style.getLayers()) {
            for (Feature feature : StandInGraph.drawn(style, layer)) {
                JsonElement data = feature.getProperty("custom_data");
                // For "network", only features using DefaultNetworkImage count, and custom_data is
                // itself the id.
                if (key.equals("network")) {
                    if ("DefaultNetworkImage".equals(feature.getStringProperty("icon-image"))) {
                        ids.add(data.getAsInt());
                    }
                } else if (data != null && data.isJsonObject() && data.getAsJsonObject().has(key)) {
                    // For other keys, a feature counts only when custom_data is a JSON object
                    // holding that key.
                    ids.add(data.getAsJsonObject().get(key).getAsInt());
                }
            }
        }
        return new ArrayList<>(ids);
    }

    /** The stand-in's default seed, to change for a test. */
    private static JsonObject seed() throws Exception {
        // Reads and parses the default seed file on each call, so changes made by one test never
        // reach another.
        return JsonParser.parseString(Files.readString(Paths.get(ServicesStandIn.DEFAULT_SEED))).getAsJsonObject();
    }

    private Path saved(JsonObject seed) throws Exception {
        // TemporaryFolder.newFile fails when the name already exists, so each test can save only
        // one seed.
        Path file = folder.newFile("seed.json").toPath();
        Files.writeString(file, seed.toString());
        return file;
    }

    /** The seed with scooter 304 sponsored. */
    private Path sponsoredSeed() throws Exception {
        JsonObject seed = seed();
        // The fourth vehicle of the first network, which is scooter 304.
        JsonObject scooter = seed.getAsJsonArray("networks").get(0).getAsJsonObject()
                .getAsJsonArray("vehicles").get(3).getAsJsonObject();
        JsonObject sponsorship = new JsonObject();
        sponsorship.addProperty("url", "https://sponsor.example/ride");
        sponsorship.addProperty("description", "Rides by the Corner Bakery");
        sponsorship.addProperty("avatar", "https://sponsor.example/avatar.png");
        sponsorship.addProperty("image", "https://sponsor.example/banner.png");
        // Marks the vehicle sponsored and attaches the sponsorship's page, description and images.
        scooter.addProperty("sponsored", true);
        scooter.add("sponsorship", sponsorship);
        return saved(seed);
    }
}

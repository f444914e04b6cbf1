/*
 * Runs rider journeys for renting and riding end to end through the launched app under
 * Robolectric: reserving from the map, cancelling a booking, renting by scanned code, following,
 * holding and ending a ride, getting help, first-ride tips and reporting a fault. setUp logs the
 * seed rider in and subscribes them to plan 401 through the server API, so each test starts from
 * an existing membership. Tests act on views found by their shown text, call AppLauncher.settle
 * after each action, and check outcomes by querying the server API through app.graph, polling with
 * until because results arrive asynchronously. Screens that a tap opens are reached through
 * started, which picks the matching intent and hands it to app.open.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppLauncher.texts;
import static start.AppLauncher.until;
import static start.AppLauncher.views;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.di.StandInGraph;
import app.payment2.PaymentMethod;
import app.subscription.SubscriptionUpdate;
import com.google.gson.JsonObject;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.renrizo.app.R;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.main.MainFragment;
import com.renrizo.app.ui.mainmap.map.MainMapFragment;
import com.renrizo.app.ui.rental.RentalActivity;
import com.renrizo.app.ui.rental.view.RentalBottomSheetView;
import com.renrizo.app.ui.ride.RideFragment;
import com.renrizo.app.ui.ride.help.CyneRoActivity;
import com.renrizo.app.ui.ride.view.RideExtendHoldView;
import com.renrizo.app.ui.scantounlock.main.ScanToUnlockActivity;
import com.renrizo.app.ui.scantounlock.scanner.ScanToUnlockScannerFragment;
import com.renrizo.app.uifirstride.FirstRideInfoActivity;
import com.renrizo.app.uireport.ReportActivity;
import databinding.RideExtendHoldViewBinding;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import payment.request.SubscriptionUpdateEntity;
import rentals.Rental;
import rentals.RentalState;
import reportbinding.ReportActivityBinding;
import start.AppLauncher;

import unlock2.QrScannerPresenter;

/**
 * Jobs 17-24, renting and riding, each run through the started app as a rider does: the seed's
 * rider, logged in and a member of Renrizo Riverside (plan without a fee), on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RentAndRideJobsTest {

    private AppLauncher app;

    @Before
    public void setUp() throws Exception {
        app = AppLauncher.start().loggedIn();
        // Plan 401 with credit card as the method but a null last argument, so no card details are
        // sent; blockingFirst makes the membership exist before any test launches the app.
        app.graph.api().subscribeUser(new SubscriptionUpdateEntity(new SubscriptionUpdate(1, 401, PaymentMethod.CREDIT_CARD,
                null, new HashMap<>(), null, false, null, null, null, null))).blockingFirst();
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    @Test
    public void job17_reserveAVehicleFromTheMap() throws Exception {
        MainActivity main = app.launchToMap();
        View details = tapVehicle(main, 304);

        // The reserve button is found by its localised string rather than a literal, so it matches
        // whatever the resources say.
        View rent = labelled(details, main.getString(R.string.reserve_this_bike));
        // The button is pressed twice, settling the queued work after each tap, and only then is
        // the server polled for a booking.
        rent.performClick();
        AppLauncher.settle();
        rent.performClick();
        AppLauncher.settle();

        // Booking completes asynchronously; polling until the list is non-empty keeps
        // currentRental from calling get(0) on an empty list.
        until(() -> !rentals().isEmpty());
        assertEquals(304, currentRental().getVehicleId());
        assertEquals(RentalState.BOOKED, currentRental().getState());
        // Passes only if RentalActivity appears among the intents MainActivity started; other
        // started screens are skipped.
        started(main, RentalActivity.class);
    }

    @Test
    public void job18_cancelABookingOnTheRentalScreen() throws Exception {
        // Vehicle 201 is booked at the server before launch, so launchApp opens straight onto
        // RentalActivity, as the next line asserts.
        app.graph.api().bookVehicle(201).blockingFirst();
        Activity rental = app.launchApp();
        assertEquals(RentalActivity.class, rental.getClass());

        // the sheet's buttons say what they do: report the vehicle, cancel the booking
        View sheet = views(rental.getWindow().getDecorView(), RentalBottomSheetView.class).get(0);
        assertTrue(texts(sheet).toString(), texts(sheet).containsAll(List.of("Report", "Cancel")));
        click(sheet, "Cancel");

        // Cancelling must clear the rental at the server, finish the rental screen and start
        // MainActivity, checked in that order.
        until(() -> rentals().isEmpty());
        until(rental::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(rental).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job19_rentAVehicleByScanningItsCode() throws Exception {
        // Granting the camera permission on the application shadow before the scan screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = app.launchToMap();
        main.findViewById(R.id.scan_to_unlock_linear_layout).performClick();
        AppLauncher.settle();
        FragmentActivity scanner = (FragmentActivity) started(main, ScanToUnlockActivity.class);

        // The code reaches the scan callback directly, bypassing camera decoding.
        scan(scanner, "RZ00303");

        until(() -> !rentals().isEmpty());
        assertEquals(303, currentRental().getVehicleId());
        // Scanning rents at once, so the state is RENTED, unlike the BOOKED state a reservation
        // leaves.
        assertEquals(RentalState.RENTED, currentRental().getState());
        until(scanner::isFinishing);
    }

    @Test
    public void job20_followARideInProgress() throws Exception {
        MainActivity main = riding();

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame_layout) instanceof RideFragment);
        List<String> shown = texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Bike 303", "12 Market Street, Riverside", "GBP", "How to end your ride")));
    }

    @Test
    public void job21_putARideOnHoldAndExtendTheHold() throws Exception {
        MainActivity main = riding();
        app.graph.standIn.lock(303); // the rider locks the bike at a rack
        View screen = main.getWindow().getDecorView();
        // The hold button shows only after the app learns the bike is locked, so the test waits
        // for it to be visible.
        until(() -> labelled(screen, "Hold bike") != null);

        click(screen, "Hold bike");
        until(() -> labelled(screen, "Resume by:") != null);
        assertEquals(RentalState.HOLD, currentRental().getState());
        // The hold end time before extending; the wait below ends only once the server reports a
        // different value, proving the extension reached it.
        String heldUntil = currentRental().getPaymentInfo().getHoldEndTime();
        click(screen, "Resume by:");
        // The offer's action button is reached through the data binding of the extend-hold view's
        // first child rather than by searching for text.
        RideExtendHoldViewBinding offer = DataBindingUtil.getBinding(views(screen, RideExtendHoldView.class).get(0).getChildAt(0));
        offer.actionButton.performClick();
        AppLauncher.settle();

        until(() -> !heldUntil.equals(currentRental().getPaymentInfo().getHoldEndTime()));
    }

    @Test
    public void job22_endARide() throws Exception {
        MainActivity main = riding();
        app.graph.standIn.lock(303); // the rider locks the bike at a rack
        View screen = main.getWindow().getDecorView();
        until(() -> labelled(screen, "End ride") != null);

        click(screen, "End ride");

        // Ending succeeds when the server has no current rental and the content frame has switched
        // back to the map fragment.
        until(() -> rentals().isEmpty());
        until(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame_layout) instanceof MainMapFragment);
    }

    @Test
    public void job23_getHelpDuringARide() throws Exception {
        MainActivity main = riding();

        // During a ride the navigation button opens the help screen, which must list the network's
        // name, phone and email.
        main.findViewById(R.id.navigation_button).performClick();
        AppLauncher.settle();
        Activity help = started(main, CyneRoActivity.class);

        List<String> shown = texts(help.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Renrizo Riverside", "+1 555 0100", "help@riverside.example")));
    }

    @Test
    public void job23_seeTheFirstRideTipsOnce() throws Exception {
        MainActivity main = app.launchToMap();
        tapVehicle(main, 304);
        Activity tips = started(main, FirstRideInfoActivity.class);
        assertTrue(texts(tips.getWindow().getDecorView()).containsAll(List.of(tips.getString(R.string.first_ride_info_title),
                tips.getString(R.string.first_ride_info_text))));

        // Tapping the icon closes the tips; a second vehicle tap must then start no activity,
        // showing the tips appear once.
        tips.findViewById(R.id.icon).performClick();
        assertTrue(tips.isFinishing());
        tapVehicle(main, 303);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void job24_reportAProblemWithTheVehicle() throws Exception {
        MainActivity main = riding();
        // the sheet's one button shows alone: the button pair's other half, with no model, is hidden
        ViewGroup pair = (ViewGroup) labelled(main.getWindow().getDecorView(), "Report repair").getParent();
        // Exactly one Button in the pair's parent means the other half is hidden.
        assertEquals(1, views(pair, Button.class).size());
        click(main.getWindow().getDecorView(), "Report repair");
        Activity report = started(main, ReportActivity.class);
        // The report screen's binding is taken from the first child of android.R.id.content.
        ReportActivityBinding screen = DataBindingUtil.getBinding(((ViewGroup) report.findViewById(android.R.id.content)).getChildAt(0));

        click(screen.getRoot(), report.getString(R.string.report_brakes));
        screen.description.setText("The brake squeaks");
        screen.sendButton.performClick();
        AppLauncher.settle();

        until(() -> !app.graph.standIn.reports.isEmpty());
        // Exactly one report is sent, carrying vehicle 303, the chosen problem key and the typed
        // description.
        assertEquals(1, app.graph.standIn.reports.size());
        JsonObject sent = app.graph.standIn.reports.get(0);
        assertEquals(303, sent.get("vehicle_id").getAsInt());
        assertEquals("brakes", sent.get("problems").getAsString());
        assertEquals("The brake squeaks", sent.get("description").getAsString());
    }

    /** The rider's current rentals on the server. */
    private List<Rental> rentals() {
        // Queries the server each call, so successive calls see fresh state; the null argument is
        // passed as is.
        return app.graph.api().getCurrentRentals(null).blockingFirst().toCurrentRentals().getItems();
    }

    private Rental currentRental() {
        return rentals().get(0);
    }

    /** A ride on the bike 303 and the map showing it. */
    private MainActivity riding() throws Exception {
        app.graph.api().rentVehicleById("qr_code", "RZ00303", true, null).blockingFirst();
        MainActivity main = app.launchToMap();
        until(() -> texts(main.getWindow().getDecorView()).contains("Bike 303"));
        return main;
    }

    /** Taps the vehicle on the map once the map shows the rider's networks; returns the details panel. */
    private View tapVehicle(MainActivity main, int vehicleId) throws Exception {
        // The fragment's data object is held once and re-read by the poll below until at least one
        // network has loaded.
        MainFragment.MainFragmentData shown = ((MainFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame_layout)).getFragmentData();
        until(() -> shown.getNetworks() != null && !shown.getNetworks().isEmpty());
        MapView mapView = main.findViewById(R.id.map_view);
        MapboxMap map = map(mapView);
        LatLng vehicle = new LatLng(app.graph.api().getVehicle(vehicleId).blockingFirst().mapToDomain().getLocation());
        // Centring the camera on the vehicle at zoom 17 puts it at a known screen point for the
        // tap.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(vehicle, 17));
        View details = main.findViewById(R.id.bike_details_view);
        // the rider taps again, a second apart, while the map has not drawn the vehicle yet
        for (int i = 0; i < 30 && !details.isShown(); i++) {
            StandInGraph.tap(mapView, map, vehicle);
            AppLauncher.settle();
        }
        assertTrue(details.isShown());
        return details;
    }

    /** The map's map view and its map, laid out on a 1080 x 1920 screen. */
    private static MapboxMap map(MapView mapView) {
        // Measuring and laying out at exactly 1080 x 1920 gives the map view a real size, which
        // screen-to-map conversions need.
        mapView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        mapView.layout(0, 0, 1080, 1920);
        AtomicReference<MapboxMap> map = new AtomicReference<>();
        // getMapAsync delivers the map through a callback, so the reference is polled until it is
        // set.
        mapView.getMapAsync(map::set);
        StandInGraph.await(() -> map.get() != null);
        return map.get();
    }

    /** The activity of the type that the given one starts, opened once started; the others it started are passed over. */
    private Activity started(Activity from, Class<? extends Activity> type) throws Exception {
        AtomicReference<Intent> found = new AtomicReference<>();
        until(() -> {
            // Drains started intents from the front; non-matching ones are dropped, and the loop
            // stops at the first match, leaving later intents queued for later checks.
            for (Intent next = shadowOf(from).getNextStartedActivity(); next != null && found.get() == null;
                    next = shadowOf(from).getNextStartedActivity()) {
                if (next.getComponent().getClassName().equals(type.getName())) {
                    found.set(next);
                }
            }
            // Returning false makes until retry, so a screen started after a delay is still found.
            return found.get() != null;
        });
        return app.open(found.get());
    }

    /**
     * Hands the code on as the scanner's QrScannerPresenter does after a decode (its beep cannot
     * play on the host's Java, so the decoded text goes straight to the fragment's scan callback).
     */
    private static void scan(FragmentActivity scanner, String code) throws Exception {
        Fragment fragment = scanner.getSupportFragmentManager().findFragmentById(R.id.content_frame_layout);
        // The callback field is private, so it is read by reflection; renaming it in the fragment
        // breaks this helper.
        Field callback = ScanToUnlockScannerFragment.class.getDeclaredField("scanResultListener");
        callback.setAccessible(true);
        ((QrScannerPresenter.ScanCallback) callback.get(fragment)).onScanned(code);
        AppLauncher.settle();
    }

    /**
     * Taps the shown text under the root: the tap goes to the text's view or, when that takes no
     * clicks, to the nearest one around it that does, as a touch does.
     */
    private static void click(View root, String text) throws InterruptedException {
        // The assertion fails with the list of shown texts when nothing visible carries the text.
        View view = labelled(root, text);
        assertTrue("no " + text + " in " + texts(root), view != null);
        // Climbs to the nearest ancestor with a click listener; if none has one, the climb ends at
        // the root and performClick fires there.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppLauncher.settle();
    }

    private static View labelled(View root, String text) {
        // Only visible TextViews match, compared by content with contentEquals, so spanned text
        // matches plain strings.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // Depth-first, children in order, so the first match in that order wins when several views
        // show the same text.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = labelled(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

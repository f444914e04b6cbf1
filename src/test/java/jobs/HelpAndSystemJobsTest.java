/*
 * Drives the whole app under Robolectric through AppLauncher to check the help, about and legal
 * screens, pushed notifications, a map link, the offline banner, rental polling and telemetry.
 * Each test starts an app into the app field, either directly or through launch, and the After
 * method stops it. Helpers open drawer items, read the fragment in a container, tap list rows by
 * their text and read what a web view was given. The assertions check either what the screens show
 * or what app.graph.standIn recorded, such as tickets and telemetry.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppLauncher.texts;
import static start.AppLauncher.until;
import static start.AppLauncher.views;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.renrizo.app.R;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.main.MainFragment;
import com.renrizo.app.ui.mainmap.map.MainMapFragment;
import com.renrizo.app.ui.ride.RideFragment;
import com.renrizo.app.ui.support.help.HelpActivity;
import com.renrizo.app.ui.support.help.confirmation.HelpConfirmationFragment;
import com.renrizo.app.ui.support.help.page.HelpPageFragment;
import com.renrizo.app.uiroute.details.RouteDetailsActivity;
import com.renrizo.app.utils.notifications.cloud.AppFcmListenerService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.di.StandInGraph;
import app.payment2.PaymentMethod;
import app.subscription.SubscriptionUpdate;
import payment.request.SubscriptionUpdateEntity;
import rentals.Rental;
import start.AppLauncher;


/** Jobs 48-53 and 55-57: help and information, and the app's system and background jobs. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndSystemJobsTest {

    /**
     * This stays null if a test fails before starting the app, which stop checks for.
     */
    private AppLauncher app;

    @After
    public void stop() throws Exception {
        if (app != null) {
            app.stop();
        }
    }

    /**
     * Starts the app into the field, logs in first when asked, then launches to the map and
     * returns its activity.
     */
    private MainActivity launch(boolean loggedIn) throws Exception {
        app = AppLauncher.start();
        if (loggedIn) {
            app.loggedIn();
        }
        return app.launchToMap();
    }

    /** Opens the left drawer, taps the item and returns the fragment then shown. */
    private static Fragment fromDrawer(MainActivity main, int item) throws Exception {
        main.findViewById(R.id.navigation_button).performClick();
        // Settling after each click lets the drawer open and then the new screen replace the old
        // one before the next lookup.
        AppLauncher.settle();
        main.findViewById(item).performClick();
        AppLauncher.settle();
        // Drawer items show their screen in content_frame_layout, so the returned fragment is the
        // one that item opened.
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame_layout);
    }

    private static Fragment shown(FragmentActivity activity, int container) {
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    /** Taps the row of a list whose text contains the label. */
    private static void tapRow(RecyclerView list, String label) throws Exception {
        // A RecyclerView creates no row views until it is measured and laid out, so the list is
        // given a fixed 1080 by 1920 pixel size; without it getChildCount could be zero and no row
        // would match.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The row's texts are joined into one string, so a label that is part of a longer text
            // matches; the first matching row is the one tapped.
            if (texts(list.getChildAt(i)).toString().contains(label)) {
                list.getChildAt(i).performClick();
                AppLauncher.settle();
                return;
            }
        }
        // The message lists every text of the list, to show which rows were there.
        throw new AssertionError("no row " + label + " in " + texts(list));
    }

    /**
     * The support screen's FAQ button starts HelpActivity; follow gives the started activity, and
     * the cast fails if a different one was started.
     */
    private HelpActivity openHelpCentre(MainActivity main) throws Exception {
        Fragment support = fromDrawer(main, R.id.menu_item_support);
        support.getView().findViewById(R.id.faq_help_button).performClick();
        AppLauncher.settle();
        return (HelpActivity) app.follow(main);
    }

    /** 48: the support hub lists each network the rider rides in, with its contact, and opens its terms. */
    @Test
    public void supportHub() throws Exception {
        app = AppLauncher.start().loggedIn();
        // The rider is subscribed to network 1 through the API before the map launches, so the hub
        // has exactly one network of the rider's to list.
        app.graph.api().subscribeUser(new SubscriptionUpdateEntity(new SubscriptionUpdate(1, 401, PaymentMethod.CREDIT_CARD,
                null, new HashMap<>(), null, false, null, null, null, null))).blockingFirst();
        MainActivity main = app.launchToMap();
        MainFragment.MainFragmentData map = ((MainFragment) shown(main, R.id.content_frame_layout)).getFragmentData();
        // Opening the support screen only after the map's data holds that one network makes the
        // hub's contents independent of load timing.
        until(() -> map.getNetworks().size() == 1);
        Fragment support = fromDrawer(main, R.id.menu_item_support);
        String hub = texts(support.getView()).toString();
        // Hillside must be absent: the hub lists the rider's networks only, not every network the
        // server has.
        assertTrue(hub, hub.contains("Renrizo Riverside") && hub.contains("help@riverside.example") && !hub.contains("Hillside"));
        support.getView().findViewById(R.id.how_it_works_button).performClick();
        AppLauncher.settle();
        // The how-it-works screen must show exactly these titles, in this order.
        assertEquals(List.of("About bike share", "How to sign up", "Locking a bike", "Reserving a bike", "Riding safely"),
                texts(shown(main, R.id.content_frame_layout).getView()));
        // Going back returns to the hub, so its terms link can be tapped next.
        main.onBackPressed();
        AppLauncher.settle();

        support.getView().findViewById(R.id.terms_text_view).performClick();
        AppLauncher.settle();
        assertTrue(loaded(shown(main, R.id.content_frame_layout)).contains("Riverside network terms"));
    }

    /** 49: the help centre lists the networks, then a network's categories, then a page's text. */
    @Test
    public void helpCentre() throws Exception {
        HelpActivity help = openHelpCentre(launch(false));
        tapRow(list(shown(help, R.id.content_layout)), "Renrizo Riverside");
        // After the network is tapped, its only category is listed.
        assertEquals(List.of("Riding"), texts(list(shown(help, R.id.content_layout))));
        tapRow(list(shown(help, R.id.content_layout)), "Riding");
        tapRow(list(shown(help, R.id.content_layout)), "How do I rent a bike?");

        // After the network, the category and the question are tapped, the container holds the
        // page itself.
        Fragment page = shown(help, R.id.content_layout);
        assertTrue(page instanceof HelpPageFragment);
        assertTrue(texts(page.getView()).toString().contains("Scan the QR code on the bike"));
    }

    /** 49 after leaving the app and coming back: a tapped network still opens its help. */
    @Test
    public void helpCentreAfterReturning() throws Exception {
        HelpActivity help = openHelpCentre(launch(false));
        // The network rows must still open their help after the activity has gone through
        // leaveAndReturn.
        app.leaveAndReturn(help);
        tapRow(list(shown(help, R.id.content_layout)), "Renrizo Riverside");
        assertEquals(List.of("Riding"), texts(list(shown(help, R.id.content_layout))));
    }

    /** 50: a help page's form sends the message with a photo picked from the gallery as a ticket. */
    @Test
    public void reportIssueWithPhoto() throws Exception {
        // This test logs in, which shapes the form, as the comment further down says.
        HelpActivity help = openHelpCentre(launch(true));
        tapRow(list(shown(help, R.id.content_layout)), "Renrizo Riverside");
        tapRow(list(shown(help, R.id.content_layout)), "Riding");
        tapRow(list(shown(help, R.id.content_layout)), "Problems");
        tapRow(list(shown(help, R.id.content_layout)), "Report a damaged bike");
        View form = shown(help, R.id.content_layout).getView();
        // the form's buttons say what they do: send the message, add a photo
        List<Button> buttons = views(form, Button.class);
        assertEquals("Send", buttons.get(0).getText().toString());
        assertEquals("Add photo", buttons.get(1).getText().toString());

        buttons.get(1).performClick();
        AppLauncher.settle();
        AlertDialog sources = (AlertDialog) ShadowDialog.getLatestDialog();
        // The second item of the source dialog is chosen, and the test then expects an activity to
        // have been started for a result.
        shadowOf(sources.getListView()).performItemClick(1);
        AppLauncher.settle();
        Intent picker = shadowOf(help).getNextStartedActivityForResult().intent;
        Uri photo = Uri.parse("content://media/external/images/media/42");
        Bitmap image = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        // A real 64 by 48 PNG is registered as the content behind the URI, so the app can read
        // image bytes when it opens the returned photo.
        shadowOf(help.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        // The result is delivered for the same intent the picker was started with, so it matches
        // the pending request.
        shadowOf(help).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        AppLauncher.settle();

        // signed in, the rider is asked for no email: the message is the form's one field shown
        views(form, EditText.class).get(0).setText("The front brake does not work");
        AppLauncher.settle();
        buttons.get(0).performClick();
        AppLauncher.settle();
        // Exactly one ticket must reach the server, with the typed text, the page title as subject
        // and one attachment.
        assertEquals(1, app.graph.standIn.tickets.size());
        JsonObject ticket = app.graph.standIn.tickets.get(0);
        assertEquals("The front brake does not work", ticket.get("description").getAsString());
        assertEquals("Report a damaged bike", ticket.get("subject").getAsString());
        assertEquals(1, ticket.getAsJsonArray("attachments").size());
        // After sending, the help container shows the confirmation screen.
        assertTrue(shown(help, R.id.content_layout) instanceof HelpConfirmationFragment);
    }

    /** 51: the about screen shows the app's version, opens the store page to rate the app and shares it. */
    @Test
    public void about() throws Exception {
        MainActivity main = launch(false);
        Fragment about = fromDrawer(main, R.id.menu_item_about);
        // The store link is built from the package name, and both the rate and the share intent
        // must carry it.
        String store = "https://play.google.com/store/apps/details?id=" + main.getPackageName();
        assertTrue(texts(about.getView()).contains("Version 1.0"));

        about.getView().findViewById(R.id.rate_button).performClick();
        // getNextStartedActivity removes the intent it returns, so the rate intent is read before
        // the share button is tapped.
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(store, rate.getDataString());
        about.getView().findViewById(R.id.share_button).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** 52: the legal screen opens the privacy policy and the terms as the server has them. */
    @Test
    public void legal() throws Exception {
        MainActivity main = launch(false);
        Fragment legal = fromDrawer(main, R.id.menu_item_legal);
        // On the legal screen the primary item opens the privacy policy and the secondary item the
        // terms, told apart by the text each loads.
        legal.getView().findViewById(R.id.primary_menu).performClick();
        AppLauncher.settle();
        assertTrue(loaded(shown(main, R.id.content_frame_layout)).contains("Privacy policy:"));

        main.onBackPressed();
        AppLauncher.settle();
        legal.getView().findViewById(R.id.secondary_menu).performClick();
        AppLauncher.settle();
        assertTrue(loaded(shown(main, R.id.content_frame_layout)).contains("Terms of use:"));
    }

    /** 53: a pushed trip update shows a notification, and tapping it opens the trip's details. */
    @Test
    public void pushedTripUpdate() throws Exception {
        app = AppLauncher.start().loggedIn();
        // The finished rental is made first, so the push's relationship_id names a rental that
        // exists.
        Rental rental = app.graph.finishedRental();
        Bundle data = new Bundle();
        data.putString("type", "rental_update");
        data.putString("relationship_type", "rental");
        data.putString("relationship_id", String.valueOf(rental.getId()));
        data.putString("message", "Your ride has ended");
        // The service is built through its create step and given the message directly; no
        // messaging server is involved.
        Robolectric.buildService(AppFcmListenerService.class).create().get().onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification must be posted, carrying the pushed message as its text.
        assertEquals(1, posted.size());
        assertEquals("Your ride has ended", shadowOf(posted.get(0)).getContentText());
        // Android 12 and later refuse a pending intent that says neither immutable nor mutable.
        assertTrue(shadowOf(posted.get(0).contentIntent).isImmutable());
        // The notification's saved intent is opened, and each activity it starts is followed until
        // the map activity is reached.
        Activity shown = app.open(shadowOf(posted.get(0).contentIntent).getSavedIntent());
        while (!(shown instanceof MainActivity)) {
            shown = app.follow(shown);
        }
        Intent details = null;
        // Every intent the map activity started is drained, keeping the last one aimed at
        // RouteDetailsActivity; other started activities are ignored.
        for (Intent next = shadowOf(shown).getNextStartedActivity(); next != null; next = shadowOf(shown).getNextStartedActivity()) {
            details = next.getComponent().getClassName().equals(RouteDetailsActivity.class.getName()) ? next : details;
        }
        assertNotNull(details);
        // The default of -1 makes a missing RentalId extra fail against the rental's id.
        assertEquals(rental.getId(), details.getIntExtra("RentalId", -1));
    }

    /** 55: a map link opens the app on the map at the link's place. */
    @Test
    public void mapDeepLink() throws Exception {
        app = AppLauncher.start();
        // Location permission is granted before the link opens the map.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("renrizo://map?latitude=52.5201&longitude=13.4049"));
        // The link's handler is resolved through the package manager and set as the intent's
        // component, so open starts that exact activity.
        link.setComponent(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).getComponentInfo().getComponentName());
        Activity shown = app.open(link);
        while (!(shown instanceof MainActivity)) {
            shown = app.follow(shown);
        }
        AtomicReference<MapboxMap> map = new AtomicReference<>();
        // The map arrives through a callback, which stores it for the wait below.
        views(shown.getWindow().getDecorView(), MapView.class).get(0).getMapAsync(map::set);
        StandInGraph.await(() -> map.get() != null);
        LatLng target = map.get().getCameraPosition().target;
        // The camera must be centred on the link's coordinates to within one millionth of a
        // degree.
        assertEquals(52.5201, target.getLatitude(), 1e-6);
        assertEquals(13.4049, target.getLongitude(), 1e-6);
    }

    /** 56: the map shows the offline banner when the connection drops. */
    @Test
    public void offlineBanner() throws Exception {
        MainActivity main = launch(false);
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is set to a disconnected Wi-Fi network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // The broadcast announces the change; setting the network state alone does not tell any
        // receiver about it.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppLauncher.settle();

        View banner = main.findViewById(R.id.top_notification);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The string resource is upper-cased for the comparison, so the banner must show the error
        // text in upper case.
        assertTrue(texts(banner).toString(), texts(banner).toString().contains(main.getString(R.string.network_error).toUpperCase()));
    }

    /** 56: the map polls the rider's rentals, so a ride started elsewhere turns the screen to the ride. */
    @Test
    public void rentalPolling() throws Exception {
        MainActivity main = launch(true);
        assertTrue(shown(main, R.id.content_frame_layout) instanceof MainMapFragment);
        // The rental is started through the API, not on the screen, so nothing in the UI is told
        // about it.
        app.graph.api().rentVehicleById("qr_code", "RZ00303", true, null).blockingFirst();

        // The map fragment must give way to RideFragment, which only the app's own checking of the
        // rider's rentals can bring about.
        until(() -> shown(main, R.id.content_frame_layout) instanceof RideFragment);
    }

    /** 57: once the map data loads, the rider's place and the nearest vehicle reach the telemetry service. */
    @Test
    public void nearestVehicleTelemetry() throws Exception {
        app = AppLauncher.start().loggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.5083);
        here.setLongitude(-0.1280);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The location is set before the map launches, so it is already in place when the map data
        // loads.
        shadowOf(locations).simulateLocation(here);
        app.launchToMap();

        until(() -> !app.graph.standIn.eyeballData.isEmpty());
        JsonObject sent = app.graph.standIn.eyeballData.get(0);
        // The first report must count one user at the simulated place, for network 1.
        assertEquals(1, sent.get("users").getAsInt());
        assertEquals(51.5083, sent.get("lat").getAsDouble(), 1e-6);
        assertEquals(-0.1280, sent.get("long").getAsDouble(), 1e-6);
        assertEquals(1, sent.get("network_id").getAsInt());
        // The distance is compared as a whole number with a tolerance of 1, so anything from 32 to
        // 34 passes.
        assertEquals(33, sent.get("distance").getAsLong(), 1);
    }

    /** What the legal document's web view was given to show. */
    private static String loaded(Fragment document) {
        // Reads the data last given through loadDataWithBaseURL to the view with id terms; this
        // throws if the fragment never loaded data that way.
        return shadowOf((WebView) document.getView().findViewById(R.id.terms)).getLastLoadDataWithBaseURL().data;
    }

    private static RecyclerView list(Fragment fragment) {
        // The fragment's list is the first RecyclerView that views returns for its view.
        return views(fragment.getView(), RecyclerView.class).get(0);
    }
}

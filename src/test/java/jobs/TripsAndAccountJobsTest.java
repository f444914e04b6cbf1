/*
 * Drives the started app under Robolectric through the trip history, trip details and route type,
 * and the account settings screens reached from the profile drawer. Each test goes through
 * openFromProfile, which starts a logged-in AppLauncher into the app field, records a finished
 * ride when asked, and follows the activity the chosen drawer item starts. Actions are real
 * clicks; until waits for a condition while the app's work runs, and laidOut gives lists enough
 * height to bind every row. Results are checked on screen and again on the server through
 * app.graph.api(), in serverRoute and serverUser.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppLauncher.texts;
import static start.AppLauncher.until;
import static start.AppLauncher.views;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import app.model.User;
import auth.TokenEntity;
import app.route.Route;
import com.renrizo.app.R;
import com.renrizo.app.ui.account.rfid.AccountRfidActivity;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.uiroute.details.RouteDetailsActivity;
import com.renrizo.app.uiroute.type.SetRouteTypeActivity;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import rfid.RfidCardEntity;
import start.AppLauncher;
import status.StatusFormatter;

/**
 * Jobs 37-47: the rider's trips (history, details, route type) and the account settings reached
 * from the profile drawer, each run through the started app against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TripsAndAccountJobsTest {

    /**
     * Set by openFromProfile; stays null if a test fails before that.
     */
    private AppLauncher app;

    @After
    public void tearDown() throws Exception {
        // Stops only a launcher that was started, so an early failure is not hidden by a teardown
        // error.
        if (app != null) {
            app.stop();
        }
    }

    /** Job 37: the profile drawer's Trips item lists the rider's finished ride. */
    @Test
    public void rideHistoryListsTheFinishedRide() throws Exception {
        // With afterARide true, the rider has one finished ride to list.
        Activity trips = openFromProfile(R.id.profile_item_trips, true);

        RecyclerView list = views(trips.getWindow().getDecorView(), RecyclerView.class).get(0);
        // Rows arrive after the screen opens, so the test waits for exactly one.
        until(() -> list.getAdapter().getItemCount() == 1);
        View row = laidOut(list).getChildAt(0);
        assertFalse(((TextView) row.findViewById(R.id.title_text)).getText().toString().isEmpty());
        // The row's caption has to be the minutes unit text.
        assertEquals(trips.getString(R.string.minutes_unit), ((TextView) row.findViewById(R.id.caption_text)).getText().toString());
    }

    /** Job 38: a ride's row opens its details with the charges, and the switch makes it public. */
    @Test
    public void tripDetailsShowTheChargesAndMakeTheRoutePublic() throws Exception {
        Activity details = openTripDetails();
        RecyclerView list = views(details.getWindow().getDecorView(), RecyclerView.class).get(0);
        // The charges text shows up once the trip's details have loaded.
        until(() -> texts(laidOut(list)).toString().contains("0.00 GBP"));

        // The first switch in the details list is the one that sets the route public.
        views(list, SwitchCompat.class).get(0).performClick();

        // Both the switch and the server's route have to turn public; until keeps checking so a
        // slow request still passes.
        until(() -> views(laidOut(list), SwitchCompat.class).get(0).isChecked() && serverRoute().isPublic());
    }

    /** Job 39: the status row opens the route types; the picked type is saved and shown. */
    @Test
    public void aPickedRouteTypeIsSavedAndShownOnTheTrip() throws Exception {
        Activity details = openTripDetails();
        RecyclerView list = views(details.getWindow().getDecorView(), RecyclerView.class).get(0);
        until(() -> texts(laidOut(list)).toString().contains("0.00 GBP"));
        // The last child of the details list is the status row that opens the route types.
        list.getChildAt(list.getChildCount() - 1).performClick();
        // peekNextStartedActivity leaves the intent recorded, so follow can still open it, and it
        // is kept for receiveResult.
        Intent request = shadowOf(details).peekNextStartedActivity();
        assertEquals(SetRouteTypeActivity.class.getName(), request.getComponent().getClassName());

        Activity types = app.follow(details);
        RecyclerView typeList = views(types.getWindow().getDecorView(), RecyclerView.class).get(0);
        // Picks the second row of the route types list.
        laidOut(typeList).getChildAt(1).performClick();
        until(types::isFinishing);
        // The types screen's result is handed back by hand, since Robolectric does not deliver it.
        shadowOf(details).receiveResult(request, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        AppLauncher.settle();

        Route.RouteType saved = serverRoute().getRouteType();
        // Anything but UNKNOWN shows that a type reached the server.
        assertFalse(saved == Route.RouteType.UNKNOWN);
        // StatusFormatter.format maps the saved type to the string resource that the row has to
        // show.
        assertTrue(texts(laidOut(list)).toString().contains(details.getString(StatusFormatter.format(saved))));
    }

    /** Job 40: the details form saves a new first name. */
    @Test
    public void editedDetailsAreSaved() throws Exception {
        // No ride is needed for the settings screens.
        Activity account = openFromProfile(R.id.profile_item_settings, false);
        EditText firstName = account.findViewById(R.id.first_name_edit_text);
        assertEquals("Demo", firstName.getText().toString());

        firstName.setText("Dana");
        account.findViewById(R.id.save_button).performClick();

        // Waits for the local session to change first, then checks that the server holds the same
        // name.
        until(() -> "Dana".equals(app.graph.component.sessionRepository().getLoggedUser().getFirstName()));
        assertEquals("Dana", serverUser().getFirstName());
    }

    /** Job 41: the password screen sends the current and new password; the new one logs in. A wrong current one is refused with the screen's message. */
    @Test
    public void thePasswordIsChanged() throws Exception {
        Activity account = openFromProfile(R.id.profile_item_settings, false);
        // The second row opens the password form.
        account.findViewById(R.id.second_row).performClick();
        AppLauncher.settle();

        ((EditText) account.findViewById(R.id.current_password_edit_text)).setText("wrong-pass");
        ((EditText) account.findViewById(R.id.new_password_edit_text)).setText("new-pass-1");
        ((EditText) account.findViewById(R.id.confirm_password_edit_text)).setText("new-pass-1");
        // A wrong current password goes first, so the refusal path is checked.
        confirm(account);
        String refused = account.getString(R.string.field_password_forbidden);
        until(() -> texts(account.getWindow().getDecorView()).contains(refused));
        // The form is still there after the refusal.
        assertNotNull(account.findViewById(R.id.new_password_edit_text));
        // The old password still gets a token, so the refused change was not applied.
        assertNotNull(app.graph.api().requestToken(new TokenEntity.RequestData(
                "demo@renrizo.example", "demo-pass", "client", "secret")).blockingFirst());

        ((EditText) account.findViewById(R.id.current_password_edit_text)).setText("demo-pass");
        ((EditText) account.findViewById(R.id.new_password_edit_text)).setText("new-pass-1");
        ((EditText) account.findViewById(R.id.confirm_password_edit_text)).setText("new-pass-1");
        confirm(account);

        // Once the change is accepted, the form closes and its field disappears.
        until(() -> account.findViewById(R.id.new_password_edit_text) == null);
        // The new password now gets a token from the server.
        assertNotNull(app.graph.api().requestToken(new TokenEntity.RequestData(
                "demo@renrizo.example", "new-pass-1", "client", "secret")).blockingFirst());
    }

    /** Job 42: four digits typed on the PIN screen become the new PIN. */
    @Test
    public void thePinIsChanged() throws Exception {
        Activity account = openFromProfile(R.id.profile_item_settings, false);
        account.findViewById(R.id.header_pin_linear_layout).performClick();
        AppLauncher.settle();

        EditText pin = account.findViewById(R.id.pin_edit_text);
        // Digits go in one at a time through append, as keystrokes add them to the field.
        for (char digit : "2580".toCharArray()) {
            pin.append(String.valueOf(digit));
        }
        confirm(account);

        // The session and then the server have to hold the four digits.
        until(() -> "2580".equals(app.graph.component.sessionRepository().getLoggedUser().getPinCode()));
        assertEquals("2580", serverUser().getPinCode());
    }

    /** Job 43: picking French saves the locale and shows the restart notice. */
    @Test
    public void theLanguageIsChanged() throws Exception {
        Activity account = openFromProfile(R.id.profile_item_settings, false);
        // The third row opens the language list.
        account.findViewById(R.id.third_row).performClick();
        AppLauncher.settle();
        RecyclerView languages = account.findViewById(R.id.languages_recycler_view);
        // The second language row is French.
        laidOut(languages).getChildAt(1).performClick();

        // A restart notice appears once the language is saved.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(account.getString(R.string.language_change_requires_restarting_the_app),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("fr", serverUser().getLocale());
    }

    /** Job 44: the privacy page, and from it the data-collection page in a web view. */
    @Test
    public void privacyAndDataCollectionPagesOpen() throws Exception {
        Activity account = openFromProfile(R.id.profile_item_settings, false);
        // The fourth row opens the privacy page.
        account.findViewById(R.id.fourth_row).performClick();
        AppLauncher.settle();
        assertTrue(texts(account.getWindow().getDecorView()).toString().contains(account.getString(R.string.privacy)));

        account.findViewById(R.id.download_data_button).performClick();
        AppLauncher.settle();
        account.findViewById(R.id.info_text_view).performClick();
        AppLauncher.settle();

        WebView page = views(account.getWindow().getDecorView(), WebView.class).get(0);
        // Only the start of the URL is checked, leaving the locale value open.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://www.ridefleet.example/download?locale="));
        assertTrue(texts(account.getWindow().getDecorView()).toString().contains(account.getString(R.string.data_collection)));
    }

    /** Job 45: requesting a copy of the data asks the server and confirms it. */
    @Test
    public void aCopyOfMyDataIsRequested() throws Exception {
        Activity account = openFromProfile(R.id.profile_item_settings, false);
        account.findViewById(R.id.fourth_row).performClick();
        AppLauncher.settle();
        account.findViewById(R.id.download_data_button).performClick();
        AppLauncher.settle();
        assertTrue(texts(account.getWindow().getDecorView()).contains("You'll get a notification and an email sent to demo@renrizo.example"));

        // Sends the request; the confirmation text shows once the server has answered.
        account.findViewById(R.id.request_data_button).performClick();

        String confirmation = account.getString(R.string.you_ll_receive_an_email_when_its_ready);
        until(() -> texts(account.getWindow().getDecorView()).toString().contains(confirmation));
    }

    /** Job 46: deleting the account with the password removes it and logs out (result 601). */
    @Test
    public void theAccountIsDeleted() throws Exception {
        Activity account = openFromProfile(R.id.profile_item_settings, false);
        account.findViewById(R.id.fourth_row).performClick();
        AppLauncher.settle();
        account.findViewById(R.id.delete_account_text_view).performClick();
        AppLauncher.settle();

        // The delete prompt is an appcompat AlertDialog, the latest one shown.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        views(dialog.getWindow().getDecorView(), EditText.class).get(0).setText("demo-pass");
        // The password goes into the dialog's first text field before confirming.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        until(account::isFinishing);
        // The screen finishes with result code 601 and the session is no longer logged in.
        assertEquals(601, shadowOf(account).getResultCode());
        assertFalse(app.graph.component.sessionRepository().isLoggedIn());
    }

    /**
     * Job 47: a scanned NFC tag is added as a named card and the list then shows it. The tag is
     * delivered as the system's foreground dispatch delivers it: ACTION_TAG_DISCOVERED to
     * onNewIntent.
     */
    @Test
    public void aScannedCardIsAddedByName() throws Exception {
        Activity account = openFromProfile(R.id.profile_item_settings, false);
        // NFC is reported as present and switched on before the row is tapped.
        shadowOf(account.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(account)).setEnabled(true);
        account.findViewById(R.id.nfc_row).performClick();
        AppLauncher.settle();
        // follow returns the cards activity the row started, so it can be given the scan directly.
        AccountRfidActivity cards = (AccountRfidActivity) app.follow(account);
        until(() -> cards.findViewById(R.id.add_card_name_edit_text) != null);

        Intent scan = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED);
        scan.putExtra(NfcAdapter.EXTRA_TAG, tag(new byte[] {0x04, 0x1a, 0x2b, 0x3c}));
        // Delivered through Instrumentation, so it reaches the activity's onNewIntent as a system
        // dispatch would.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(cards, scan);
        AppLauncher.settle();
        ((EditText) cards.findViewById(R.id.add_card_name_edit_text)).setText("Work");
        cards.findViewById(R.id.add_card_button).performClick();

        until(() -> cards.findViewById(R.id.rfid_cards_recycler_view) != null);
        // The server's card list has to hold the new card first.
        List<RfidCardEntity> saved = app.graph.api().getRfids().blockingFirst().getItems();
        assertEquals("Work", saved.get(0).getName());
        // The uid is upper-cased before comparing, so the hex case the app stores doesn't matter.
        assertEquals("041A2B3C", saved.get(0).getUid().toUpperCase());
        assertTrue(texts(laidOut(cards.findViewById(R.id.rfid_cards_recycler_view))).toString().contains("Work"));
    }

    // ---- helpers ----

    /** Starts the app with the seed rider logged in (after one ride when asked) and opens a profile item. */
    private Activity openFromProfile(int itemId, boolean afterARide) throws Exception {
        // The rider is logged in before any ride is recorded or the map opens.
        app = AppLauncher.start().loggedIn();
        if (afterARide) {
            // Records a finished ride before launch, so the trips list has it once loaded.
            app.graph.finishedRental();
        }
        MainActivity main = app.launchToMap();
        main.findViewById(R.id.menu_button).performClick();
        AppLauncher.settle();
        main.findViewById(itemId).performClick();
        AppLauncher.settle();
        // follow opens the activity that the drawer item started.
        Activity opened = app.follow(main);
        assertNotNull(opened);
        // Lays out and settles the new screen before the test touches its views.
        AppLauncher.layout(opened);
        AppLauncher.settle();
        return opened;
    }

    private Activity openTripDetails() throws Exception {
        Activity trips = openFromProfile(R.id.profile_item_trips, true);
        RecyclerView rides = views(trips.getWindow().getDecorView(), RecyclerView.class).get(0);
        // The row is clicked only once the single ride is listed.
        until(() -> rides.getAdapter().getItemCount() == 1);
        laidOut(rides).getChildAt(0).performClick();
        Intent intent = shadowOf(trips).peekNextStartedActivity();
        assertEquals(RouteDetailsActivity.class.getName(), intent.getComponent().getClassName());
        Activity details = app.follow(trips);
        AppLauncher.layout(details);
        return details;
    }

    /** Lets the screens run until done, as long as the stand-in may take on a busy machine. */
    private Route serverRoute() {
        // First item of the server's routes response, mapped to a domain Route; these tests have
        // only the one ride.
        return app.graph.api().getRoutes(1, 30).blockingFirst().getItems().get(0).mapToDomain();
    }

    /** The list laid out tall enough for all its rows, as when the user scrolls through it. */
    private static <T extends View> T laidOut(T list) {
        // An exact 1080 by 8000 size makes a RecyclerView bind every row, so getChildAt can reach
        // rows beyond the first screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    /** Taps the confirm button of the screen's button-with-description view. */
    private static void confirm(Activity activity) throws InterruptedException {
        // The button-with-description view keeps its confirm button as child 1.
        ViewGroup save = activity.findViewById(R.id.save_button_description_view);
        save.getChildAt(1).performClick();
    }

    private User serverUser() {
        // Reads the user from the server, not from the session, so the check proves the change was
        // sent.
        return app.graph.api().getCurrentUser().blockingFirst().toUser();
    }

    /** A tag as the NFC service hands it over, with the NfcA technology. */
    private static Tag tag(byte[] id) throws Exception {
        // createMockTag isn't in the SDK's public API, so reflection calls it with the id, a
        // single technology, one empty extras bundle for it, and a zero service handle.
        return (Tag) Tag.class.getMethod("createMockTag", byte[].class, int[].class, Bundle[].class, long.class)
                .invoke(null, id, new int[] {1}, new Bundle[] {new Bundle()}, 0L);
    }
}

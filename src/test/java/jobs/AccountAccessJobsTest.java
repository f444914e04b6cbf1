package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.local.SessionRepository;
import app.di.StandInGraph;
import app.network4.NetworkSubscription;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrizo.app.R;
import com.renrizo.app.ui.account.AccountActivity;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.mainmap.view.AcceptTermsView;
import com.renrizo.app.ui.signup.SignUpActivity;
import com.renrizo.app.ui.splash.SplashActivity;
import com.renrizo.app.ui.sso.LoginSSOActivity;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.ServicesStandIn;
import start.AppLauncher;

/** Account access: logging in and out, a forgotten password, SSO, sign-up, terms, push, promotion. */
@RunWith(RobolectricTestRunner.class)
public class AccountAccessJobsTest {

    private AppLauncher app;

    @After
    public void stop() throws Exception {
        if (app != null) {
            app.stop();
        }
    }

    private SessionRepository session() {
        return app.graph.component.sessionRepository();
    }

    /** The profile button, with no one logged in, opens the map's login panel. */
    private static void openLoginPanel(MainActivity main) throws Exception {
        main.findViewById(R.id.menu_button).performClick();
        AppLauncher.settle();
    }

    /** Opens the map's login panel, types the email and password and logs in. */
    private void logInFromPanel(MainActivity main, String email, String password) throws Exception {
        openLoginPanel(main);
        ((EditText) main.findViewById(R.id.email_edit_text)).setText(email);
        ((EditText) main.findViewById(R.id.password_edit_text)).setText(password);
        main.findViewById(R.id.login_button).performClick();
        StandInGraph.await(() -> session().isLoggedIn());
        AppLauncher.settle();
    }

    /** Job 11: the login panel's email and password log the rider in; the profile drawer shows the rider. */
    @Test
    public void logInWithEmailAndPassword() throws Exception {
        app = AppLauncher.start();
        MainActivity main = app.launchToMap();
        assertFalse(session().isLoggedIn());

        logInFromPanel(main, "demo@renrizo.example", "demo-pass");

        assertTrue(session().isLoggedIn());
        assertEquals("demo@renrizo.example", session().getUser().getEmail());
        main.findViewById(R.id.menu_button).performClick();
        AppLauncher.settle();
        assertEquals("Demo Rider", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
    }

    /** Job 12: the panel's Forgot link opens the password reset page in the browser. */
    @Test
    public void resetForgottenPassword() throws Exception {
        app = AppLauncher.start();
        MainActivity main = app.launchToMap();
        openLoginPanel(main);

        main.findViewById(R.id.forgot).performClick();
        AppLauncher.settle();

        Intent browser = shadowOf(main).getNextStartedActivity();
        assertNotNull(browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString(), browser.getDataString().contains("/users/password/new?locale="));
    }

    /**
     * Job 13: SSO from the drawer. The identity provider's page asks for Basic credentials, the
     * rider types them into the screen, the page redirects with an OAuth token and the rider is
     * logged in on the map. Robolectric's web view loads nothing, so the test does its network part
     * as the device's web view would: the requests, the auth challenge and the redirect's start.
     */
    @Test
    public void logInWithSso() throws Exception {
        app = AppLauncher.start();
        MainActivity main = app.launchToMap();
        main.findViewById(R.id.navigation_button).performClick();
        AppLauncher.settle();
        main.findViewById(R.id.menu_item_login_sso).performClick();
        AppLauncher.settle();
        Intent ssoIntent = shadowOf(main).peekNextStartedActivity();
        Activity sso = app.follow(main);
        assertTrue(sso instanceof LoginSSOActivity);
        sso.findViewById(R.id.network_linear_layout).performClick();
        AppLauncher.settle();

        WebView page = sso.findViewById(R.id.login_web_view);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/users/auth/saml"));
        String pageUrl = app.graph.standIn.url() + "users/auth/saml";
        assertEquals(401, webRequest(pageUrl, null).getResponseCode());
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onReceivedHttpAuthRequest(page, new HttpAuthHandler() {
            @Override
            public void proceed(String username, String password) {
                try {
                    HttpURLConnection answer = webRequest(pageUrl, username + ":" + password);
                    assertEquals(302, answer.getResponseCode());
                    client.onPageStarted(page, answer.getHeaderField("Location"), null);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        }, "127.0.0.1", "sso");
        AppLauncher.settle();
        ((EditText) sso.findViewById(R.id.username_edit_text)).setText("demo@renrizo.example");
        ((EditText) sso.findViewById(R.id.password_edit_text)).setText("demo-pass");
        ((ViewGroup) sso.findViewById(R.id.button_continue)).getChildAt(1).performClick();
        StandInGraph.await(() -> sso.isFinishing());

        assertTrue(session().isLoggedIn());
        assertTrue(sso.isFinishing());
        shadowOf(main).receiveResult(ssoIntent, shadowOf(sso).getResultCode(), shadowOf(sso).getResultIntent());
        AppLauncher.settle();
        main.findViewById(R.id.menu_button).performClick();
        AppLauncher.settle();
        assertEquals("Demo Rider", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
    }

    /** A GET as the web view sends it, with Basic credentials when given; redirects are not followed. */
    private static HttpURLConnection webRequest(String url, String credentials) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        if (credentials != null) {
            connection.setRequestProperty("Authorization",
                    "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
        }
        return connection;
    }

    /** Job 14: the account screen's logout, confirmed, removes the device's push token, ends the session and restarts the app. */
    @Test
    public void logOut() throws Exception {
        app = AppLauncher.start().loggedIn();
        MainActivity main = app.launchToMap();
        StandInGraph.await(() -> !app.graph.standIn.pushTokens.isEmpty());
        main.findViewById(R.id.menu_button).performClick();
        AppLauncher.settle();
        main.findViewById(R.id.profile_item_settings).performClick();
        AppLauncher.settle();
        Activity account = app.follow(main);
        assertTrue(account instanceof AccountActivity);

        account.findViewById(R.id.logout_text_view).performClick();
        AppLauncher.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppLauncher.settle();

        assertFalse(session().isLoggedIn());
        assertTrue(account.isFinishing());
        Intent restart = shadowOf(account).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // the device no longer gets the rider's pushes
        StandInGraph.await(() -> app.graph.standIn.pushTokens.isEmpty());
    }

    /** Job 54: a start with a session registers the device's push token with the server. */
    @Test
    public void registerDeviceForPushOnLogin() throws Exception {
        app = AppLauncher.start().loggedIn();
        assertTrue(app.graph.standIn.pushTokens.isEmpty());

        app.launchToMap();
        StandInGraph.await(() -> !app.graph.standIn.pushTokens.isEmpty());

        assertEquals(1, app.graph.standIn.pushTokens.size());
        JsonObject token = app.graph.standIn.pushTokens.get(0);
        assertEquals("android", token.get("platform").getAsString());
        assertEquals(1, token.get("user_id").getAsInt());
    }

    /** Job 58: a rider who has not accepted the current terms logs in and is shown them in an overlay over the map. */
    @Test
    public void seePromotionAfterLogin() throws Exception {
        app = AppLauncher.start(seedWithTermsNotAccepted());
        MainActivity main = app.launchToMap();
        assertNull(termsOverlay(main));

        logInFromPanel(main, "demo@renrizo.example", "demo-pass");
        StandInGraph.await(() -> termsOverlay(main) != null);

        View overlay = termsOverlay(main);
        assertNotNull(overlay);
        assertTrue(shownText(overlay).startsWith("Terms of use:"));
    }

    /** Job 16: the terms overlay, then the privacy policy, accepted; the server records it and the overlay goes. */
    @Test
    public void acceptUpdatedTerms() throws Exception {
        app = AppLauncher.start(seedWithTermsNotAccepted()).loggedIn();
        MainActivity main = app.launchToMap();
        View overlay = termsOverlay(main);
        assertNotNull(overlay);
        assertFalse(session().getUser().getTermsAccepted());

        overlay.findViewById(R.id.accept_button).performClick();
        AppLauncher.settle();
        assertTrue(shownText(overlay).startsWith("Privacy policy:"));
        overlay.findViewById(R.id.accept_button).performClick();
        StandInGraph.await(() -> termsOverlay(main) == null);

        assertTrue(session().getUser().getTermsAccepted());
        assertTrue(app.graph.api().getCurrentUser().blockingFirst().toUser().getTermsAccepted());
    }

    /** The terms overlay that the map adds over the screen, or null. */
    private static View termsOverlay(MainActivity main) {
        ViewGroup parent = main.findViewById(R.id.fl_parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof AcceptTermsView) {
                return parent.getChildAt(i);
            }
        }
        return null;
    }

    /** What the overlay's text view shows. */
    private static String shownText(View overlay) {
        WebView text = overlay.findViewById(R.id.terms_web_view);
        return shadowOf(text).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Job 15: the drawer's create-account item, then each sign-up step as the rider fills it in:
     * network, plan, name, email, phone, password, PIN, terms, prefill, summary, card, confirmation.
     * The new rider is logged in with a membership that waits for its payment.
     */
    @Test
    public void signUpForAccountAndMembership() throws Exception {
        app = AppLauncher.start();
        MainActivity main = app.launchToMap();
        main.findViewById(R.id.navigation_button).performClick();
        AppLauncher.settle();
        main.findViewById(R.id.menu_item_create_account).performClick();
        AppLauncher.settle();
        Activity signUp = app.follow(main);
        assertTrue(signUp instanceof SignUpActivity);

        ((RecyclerView) signUp.findViewById(R.id.networks_recycler_view)).getChildAt(0).performClick();
        AppLauncher.settle();
        signUp.findViewById(R.id.choose_plan_button).performClick();
        AppLauncher.settle();
        signUpStep(signUp, R.id.first_name_edit_text, "Ada", R.id.last_name_edit_text, "Lovelace");
        signUpStep(signUp, R.id.email_edit_text, "ada@renrizo.example");
        signUpStep(signUp, R.id.phone_number_edit_text, "5550123");
        signUpStep(signUp, R.id.password_edit_text, "secret-pass");
        signUpStep(signUp, R.id.pin_edit_text, "2468");
        signUp.findViewById(R.id.accept_button).performClick();
        AppLauncher.settle();
        ((RecyclerView) signUp.findViewById(R.id.amounts_recycler_view)).getChildAt(0).performClick();
        signUpStep(signUp);
        // on the summary, a promo code that the network does not have is refused with the server's message
        ((EditText) signUp.findViewById(R.id.promo_code_edit_text)).setText("NOPE1");
        signUp.findViewById(R.id.apply_text_view).performClick();
        AppLauncher.until(() -> AppLauncher.texts(signUp.getWindow().getDecorView()).contains("promo_code is invalid"));
        signUpStep(signUp);
        signUpStep(signUp, R.id.number_edit_text, "4242424242424242");
        signUpStep(signUp, R.id.valid_date_edit_text, "12/30", R.id.csc_edit_text, "123");
        signUpStep(signUp);

        assertEquals("2468", ((TextView) signUp.findViewById(R.id.pin_code_value_text_view)).getText().toString());
        signUp.findViewById(R.id.continue_button).performClick();
        AppLauncher.settle();
        assertTrue(signUp.isFinishing());
        assertEquals("ada@renrizo.example", session().getUser().getEmail());
        NetworkSubscription membership = app.graph.api().getSubscriptions().blockingFirst().get(0).toNetworkSubscription();
        assertEquals(1, membership.getNetworkId());
        assertEquals(NetworkSubscription.SubscriptionState.PENDING, membership.getState());
    }

    /** Types the values into the step's fields (id, text, ...), confirms, and waits for the next step. */
    private static void signUpStep(Activity signUp, Object... fields) throws Exception {
        FragmentManager fragments = ((FragmentActivity) signUp).getSupportFragmentManager();
        Fragment step = fragments.findFragmentById(R.id.content_frame_layout);
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) signUp.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        confirmButton(step.getView()).performClick();
        StandInGraph.await(() -> fragments.findFragmentById(R.id.content_frame_layout) != step);
        AppLauncher.settle();
    }

    /** The button of the step's confirm view. */
    private static View confirmButton(View view) {
        if (view instanceof ButtonDescriptionView) {
            return ((ViewGroup) view).getChildAt(1);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View button = confirmButton(((ViewGroup) view).getChildAt(i));
            if (button != null) {
                return button;
            }
        }
        return null;
    }

    /** A seed whose rider has not accepted the current terms. */
    private static Path seedWithTermsNotAccepted() throws Exception {
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get(ServicesStandIn.DEFAULT_SEED))).getAsJsonObject();
        seed.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("terms_accepted", false);
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, seed.toString());
        file.toFile().deleteOnExit();
        return file;
    }
}

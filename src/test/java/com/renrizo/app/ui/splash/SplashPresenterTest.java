/*
 * Restores a session at start by calling SplashPresenter's onLoginResult and checks the order in
 * which the presenter calls SplashView. The presenter is built from AppModule's rental data source
 * over the graph's API and the graph's SessionRepository. The session it restores is the one
 * graph.logIn saved, and tests steer the outcome by changing the server with a booking or a stop,
 * or by changing the stored token. tearDown cancels the presenter's subscriptions before resetting
 * RxJavaPlugins and stopping the graph, so pending work is dropped before the scheduler hook goes
 * away.
 */
package com.renrizo.app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.data.local.SessionRepository;
import app.di.AppModule;
import app.di.StandInGraph;
import app.splash.SplashView;
import app.util.LocaleHolder;
import auth.Token;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rentals.CurrentRentals;

/**
 * Restoring the session at start, through the presenter as the DI root builds it. The retry delay
 * runs on RxJava's computation scheduler, which a test scheduler stands in for.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashPresenterTest {

    private StandInGraph graph;
    private SessionRepository session;
    private final FakeSplashView view = new FakeSplashView();
    private SplashPresenter presenter;

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start();
        session = graph.component.sessionRepository();
        presenter = new SplashPresenter(new AppModule().provideRentalDataSource(graph.api()), session);
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        presenter.cancelSubscriptions();
        // Undoes the computation-scheduler handler that the retry test installs; without it, later
        // tests would keep getting that TestScheduler.
        RxJavaPlugins.reset();
        graph.stop();
    }

    @Test
    public void withoutASessionTheMapOpens() {
        presenter.onLoginResult(true);

        // With no session, the welcome screen and then the map open at once, with no await needed.
        assertEquals(List.of("openWelcome", "navigateToMain"), view.calls);
    }

    @Test
    public void aKeptSessionWithABookingOpensTheRentalWithTheUserAndLanguageRefreshed() {
        graph.logIn();
        graph.api().bookVehicle(201).blockingFirst();
        // Clears the stored user while the token stays, so the first-name check shows the user was
        // fetched again.
        session.saveLoggedUser(null);
        // Set to a value other than the one expected after, so the check shows the language was
        // refreshed.
        LocaleHolder.language = "fr";

        presenter.onLoginResult(true);
        StandInGraph.await(() -> view.calls.size() == 2);

        assertEquals(List.of("openWelcome", "openRentalActivity"), view.calls);
        // The single rental booked above is handed to openRentalActivity.
        assertEquals(1, view.rentals.getItems().size());
        assertEquals("Demo", session.getLoggedUser().getFirstName());
        assertEquals("en", LocaleHolder.language);
    }

    @Test
    public void aKeptSessionWithoutRentalsOpensTheMapAndStays() {
        graph.logIn();

        presenter.onLoginResult(true);
        StandInGraph.await(() -> view.calls.size() == 2);

        assertEquals(List.of("openWelcome", "navigateToMain"), view.calls);
        assertTrue(session.isLoggedIn());
    }

    @Test
    public void aTokenTheServerRefusesEndsTheSessionAndOpensTheMap() {
        graph.logIn();
        // Keeps the user but swaps in a token the server does not know, so restoring the session
        // is refused.
        session.saveSession(new Token("stale", "bearer", "7200", null, null), session.getLoggedUser());

        presenter.onLoginResult(true);
        StandInGraph.await(() -> view.calls.size() == 2);

        assertEquals(List.of("openWelcome", "navigateToMain"), view.calls);
        assertFalse(session.isLoggedIn());
    }

    @Test
    public void anUnreachableServerShowsTheNoticeAndAsksAgainEveryFourSeconds() {
        TestScheduler clock = new TestScheduler();
        // Every computation scheduler lookup returns this TestScheduler, so the four-second retry
        // delay passes only when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        graph.logIn();
        graph.standIn.stop();

        presenter.onLoginResult(true);
        StandInGraph.await(() -> view.calls.contains("showTopNotification"));
        // 3999 ms is one short of the delay, and idling the main looper runs whatever was already
        // posted, so a second notice here would mean the retry came early.
        clock.advanceTimeBy(3999, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("openWelcome", "showTopNotification"), view.calls);

        // The last millisecond reaches 4000 ms; the retry meets the stopped server again and
        // records a second showTopNotification.
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        StandInGraph.await(() -> view.calls.size() == 3);

        assertEquals(List.of("openWelcome", "showTopNotification", "showTopNotification"), view.calls);
        // The unreachable server keeps the session, unlike the refused token above.
        assertTrue(session.isLoggedIn());
    }

    @Test
    public void withoutPlayServicesNothingIsCheckedUntilTheScreenResumes() {
        // With false, only showPlayServicesError is recorded until resume is called.
        presenter.onLoginResult(false);
        assertEquals(List.of("showPlayServicesError"), view.calls);

        presenter.resume();

        // With no stored session, resume leads to navigateToMain.
        assertEquals(List.of("showPlayServicesError", "navigateToMain"), view.calls);
    }

    /**
     * Records each call's name in order and keeps the rentals passed to either rental method, so
     * the booking test can count them.
     */
    private static final class FakeSplashView implements SplashView {
        final List<String> calls = new ArrayList<>();
        CurrentRentals rentals;

        @Override
        public void showPlayServicesError() {
            calls.add("showPlayServicesError");
        }

        @Override
        public void openWelcome() {
            calls.add("openWelcome");
        }

        @Override
        public void openRentalsInProgress(CurrentRentals currentRentals) {
            rentals = currentRentals;
            calls.add("openRentalsInProgress");
        }

        @Override
        public void navigateToMain() {
            calls.add("navigateToMain");
        }

        @Override
        public void openRentalActivity(CurrentRentals currentRentals) {
            rentals = currentRentals;
            calls.add("openRentalActivity");
        }

        @Override
        public void showTopNotification() {
            calls.add("showTopNotification");
        }
    }
}

/*
 * Runs SignUpConfirmationPresenter against the graph's server. It is built with an AppRepository
 * from AppModule, the AccountProvider and SessionRepository that the tests also read, and the real
 * formatters. Tests fill the provider through choose and newAccount, call refresh or submitPlan,
 * and compare the ordered calls that FakeProfileView recorded. Notices given to showOption go to
 * their own list and are checked with StandInGraph.isNotice. Submitting is asynchronous, so those
 * tests poll until the last expected view call appears before reading the list, the session, the
 * provider or the server.
 */
package com.renrizo.app.ui.signup.confirmation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.data.local.KeyDecoder;
import app.data.local.SessionRepository;
import app.di.AppModule;
import app.di.StandInGraph;
import app.network4.Network;
import app.network4.NetworkSubscription.SubscriptionState;
import app.payment.PaymentPlan;
import app.payment2.PaymentMethod;
import app.paymentplan.PaymentPlanEntity;
import app.subscription.SubscriptionUpdate;
import app.ui.contract.ProfileView;
import app.util.AccountProvider;
import app.util.PlanFormatter;
import app.util.TimeFormatter;
import com.renrizo.app.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import notification.NotificationParams;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import payment.request.SubscriptionUpdateEntity;

/**
 * The sign-up's last step: its summary and auto-renewal choice, and submitting what the steps took
 * to the stand-in, through the presenter as the DI root builds it.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpConfirmationPresenterTest {

    /**
     * Used both to build the presenter and to read the expected summary strings, so the assertions
     * follow the resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private StandInGraph graph;
    private SessionRepository session;
    private AccountProvider account;
    /**
     * JUnit 4 makes a new instance for each test, so the recorded calls start empty every time.
     */
    private final FakeProfileView view = new FakeProfileView();
    private SignUpConfirmationPresenter presenter;

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start().clientKeys();
        session = graph.component.sessionRepository();
        account = new AccountProvider(session);
        presenter = new SignUpConfirmationPresenter(context, new AppModule().provideAppRepository(graph.api(), KeyDecoder.INSTANCE),
                account, session, new TimeFormatter(context), new PlanFormatter(context));
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    /**
     * The plan with the given id among the network's plans, or an AssertionError naming the id.
     */
    private PaymentPlan plan(int networkId, int planId) {
        for (PaymentPlanEntity entity : graph.api().getPaymentPlans(networkId).blockingFirst()) {
            if (entity.toPaymentPlan().getId() == planId) {
                return entity.toPaymentPlan();
            }
        }
        throw new AssertionError("no plan " + planId);
    }

    /**
     * Sets flow type, network, plan and card payment in that order; the network is read fresh from
     * the server on each call.
     */
    private void choose(int signUpType, int networkId, int planId) {
        account.setSignUpType(signUpType);
        account.setNetwork(new Network(graph.api().getNetwork(networkId).blockingFirst().toModel()));
        account.setSelectedPlan(plan(networkId, planId));
        account.setPaymentMethod(PaymentMethod.CREDIT_CARD);
    }

    /**
     * Network 1, plan 402 and the new-account fields; the e-mail decides whether the server
     * accepts the registration.
     */
    private void newAccount(String email) {
        choose(1, 1, 402);
        account.setUserName("Ada", "Lovelace");
        account.setUserEmail(email);
        account.setCommentDraft("analytical");
    }

    /**
     * Joins through the API directly, without the presenter, to set up an existing membership.
     */
    private void joinWithApi(int networkId, int planId) {
        graph.api().subscribeUser(new SubscriptionUpdateEntity(new SubscriptionUpdate(networkId, planId, PaymentMethod.CREDIT_CARD,
                null, new HashMap<>(), null, false, null, null, null, null))).blockingFirst();
    }

    @Test
    public void aNewMonthlyPlanOffersAutoRenewalOnAndTheToggleTurnsItOff() {
        choose(1, 1, 402);

        // refresh shows the summary with renewal on, and toggleAutoRenewal then shows it again
        // with renewal off.
        presenter.refresh();
        presenter.toggleAutoRenewal();

        // finishView and setButtonEnabled(true) come first, the "on" summary falls between loading
        // shown and hidden, and the "off" summary comes last.
        assertEquals(List.of("finishView", "setButtonEnabled(true)", "setLoadingVisible(true)",
                "summary " + context.getString(R.string.summary_subscription_default_message_on), "setLoadingVisible(false)",
                "summary " + context.getString(R.string.summary_subscription_default_message_off)), view.calls);
        // The toggle's result is stored in the provider, not only shown on screen.
        assertFalse(account.getPendingRenewal());
    }

    @Test
    public void aReactivationRenewsAsThePlanDoesWithoutOfferingTheToggle() {
        // Same network and plan as the first test, so only type 5 accounts for the missing toggle.
        choose(5, 1, 402);

        presenter.refresh();

        assertFalse(view.calls.contains("setButtonEnabled(true)"));
        // Renewal is on although nothing toggled it.
        assertTrue(account.getPendingRenewal());
    }

    @Test
    public void aPlanChangeNamesThePlanLeftAndThePlanTaken() {
        choose(4, 1, 401);
        // Chosen 401 against current 402: the dialog names the current plan first, 402 as Monthly,
        // then the chosen one, 401 as Pay as you go.
        account.setCurrentPlan(plan(1, 402));

        presenter.refresh();

        assertEquals(List.of("finishView", "setEnabled(true)", "showDialog(Monthly, Pay as you go)",
                "summary " + context.getString(R.string.summary_paug_message)), view.calls);
    }

    @Test
    public void aRegistrationSavesTheNewSessionAndMovesOnToThePayment() {
        newAccount("ada@example.org");

        presenter.submitPlan();
        // showEmptyState is the last call of a successful registration, so the test waits for it.
        StandInGraph.await(() -> view.calls.contains("showEmptyState"));

        // setSaving(false) comes before the request, and showLoading and showEmptyState follow the
        // reply.
        assertEquals(List.of("setSaving(false)", "showLoading", "showEmptyState"), view.calls);
        // The first notice shown must match isNotice for 11.
        assertTrue(StandInGraph.isNotice(11, view.notices.get(0)));
        // The new user is both saved in the local session and known to the server as the current
        // user.
        assertEquals("ada@example.org", session.getLoggedUser().getEmail());
        assertEquals("ada@example.org", graph.api().getCurrentUser().blockingFirst().toUser().getEmail());
        // After a registration the provider reports that a payment redirect is due; the
        // resubscription below ends with it false.
        assertTrue(account.requiresPaymentRedirect());
    }

    @Test
    public void aServerFieldErrorShowsItsMessageAndLetsTheUserTryAgain() {
        newAccount("demo@renrizo.example");

        presenter.submitPlan();
        // setSaving(true) comes after the failed reply, so the test waits for it.
        StandInGraph.await(() -> view.calls.contains("setSaving(true)"));

        // The server's field message reaches showMessage unchanged.
        assertEquals(List.of("setSaving(false)", "setSaving(true)", "message email has already been taken"), view.calls);
        // The second notice, at index 1, is the one checked.
        assertTrue(StandInGraph.isNotice(13, view.notices.get(1)));
        // A refused registration leaves no session behind.
        assertFalse(session.isLoggedIn());
    }

    @Test
    public void aResubscriptionSavesTheUserAndKeepsTheSessionsToken() {
        // An ended membership on network 1, plan 401, exists before the presenter runs; the stored
        // token is read so it can be compared afterwards.
        graph.logIn();
        joinWithApi(1, 401);
        graph.api().unsubscribeFromNetwork(1).blockingAwait();
        String token = graph.component.dataPreferences().getToken();
        choose(3, 1, 401);

        presenter.submitPlan();
        StandInGraph.await(() -> view.calls.contains("showEmptyState"));

        // The resubscription saves the user but leaves the stored token as it was.
        assertEquals(token, graph.component.dataPreferences().getToken());
        assertEquals("Demo", session.getLoggedUser().getFirstName());
        assertFalse(account.requiresPaymentRedirect());
        assertEquals(SubscriptionState.ACTIVE, graph.api().getSubscriptions().blockingFirst().get(0).toNetworkSubscription().getState());
    }

    @Test
    public void noConnectionShowsTheFailedNoticeAndLetsTheUserTryAgain() {
        graph.logIn();
        // Network 2, plan 411, with the graph's server stopped after login, so the request cannot
        // connect.
        choose(2, 2, 411);
        graph.standIn.stop();

        presenter.submitPlan();
        StandInGraph.await(() -> view.calls.contains("setSaving(true)"));

        // Only the second notice is checked here.
        assertTrue(StandInGraph.isNotice(22, view.notices.get(1)));
    }

    /**
     * Records each view call as a string in call order, with booleans and arguments written out,
     * so a test compares the whole sequence at once; showOption alone stores its argument instead,
     * in notices.
     */
    private static final class FakeProfileView implements ProfileView {
        final List<String> calls = new ArrayList<>();
        final List<NotificationParams> notices = new ArrayList<>();

        @Override
        public void showMessage2(String message) {
            // The "summary" prefix keeps showMessage2 text apart from showMessage's "message"
            // prefix in the recorded list.
            calls.add("summary " + message);
        }

        @Override
        public void setLoadingVisible(boolean visible) {
            calls.add("setLoadingVisible(" + visible + ")");
        }

        @Override
        public void showContent2() {
            calls.add("showContent2");
        }

        @Override
        public void setButtonEnabled(boolean enabled) {
            calls.add("setButtonEnabled(" + enabled + ")");
        }

        @Override
        public void hideKeyboard() {
            calls.add("hideKeyboard");
        }

        @Override
        public void setSaving(boolean saving) {
            calls.add("setSaving(" + saving + ")");
        }

        @Override
        public void setEnabled(boolean enabled) {
            calls.add("setEnabled(" + enabled + ")");
        }

        @Override
        public void showDialog(String message, String type) {
            calls.add("showDialog(" + message + ", " + type + ")");
        }

        @Override
        public void finishView() {
            calls.add("finishView");
        }

        @Override
        public void showEmptyState() {
            calls.add("showEmptyState");
        }

        @Override
        public void hideEmptyState() {
            calls.add("hideEmptyState");
        }

        @Override
        public void showOption(NotificationParams param) {
            notices.add(param);
        }

        @Override
        public void showLoading() {
            calls.add("showLoading");
        }

        @Override
        public void hideLoading() {
            calls.add("hideLoading");
        }

        @Override
        public void showContent() {
            calls.add("showContent");
        }

        @Override
        public void showMessage(String message) {
            calls.add("message " + message);
        }

        @Override
        public void showRetry() {
            calls.add("showRetry");
        }

        @Override
        public void setEnabledState(boolean enabled) {
            calls.add("setEnabledState(" + enabled + ")");
        }
    }
}

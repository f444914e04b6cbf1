/*
 * Fills an AccountProvider step by step as the sign-up and membership screens would, then hands
 * the request it builds to an AppRepository made by AppModule. That request is a registration, a
 * subscription update or a reactivation. Each test then checks both the reply and what the server
 * has stored since. The helpers read networks, plans, memberships and current plans back through
 * the API with blocking calls, so expectations are checked against server state and not against
 * the request itself. Each test sets a sign-up type number before the other steps, and the graph
 * is started per test and stopped after it.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.data.local.KeyDecoder;
import app.data.local.SessionRepository;
import app.di.AppModule;
import app.di.StandInGraph;
import app.error.MultiFieldException;
import app.model.User;
import app.network.model.UserTokenSubscriptionState;
import app.network4.Network;
import app.network4.NetworkSubscription;
import app.network4.NetworkSubscription.SubscriptionState;
import app.payment.PaymentPlan;
import app.payment2.CreditCard;
import app.payment2.PaymentMethod;
import app.paymentplan.PaymentPlanEntity;
import app.repository.AppRepository;
import app.subscription.SubscriptionUpdate;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import payment.request.SubscriptionUpdateEntity;

/**
 * The requests that the sign-up and membership steps build in the AccountProvider, sent through the
 * AppRepository that AppModule builds to the stand-in, and what the server made of them.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountProviderTest {

    private StandInGraph graph;
    private SessionRepository session;
    private AppRepository repository;
    private AccountProvider account;
    /**
     * Typed as Object because the repository calls reply with different types; each test casts the
     * value it awaits.
     */
    private final AtomicReference<Object> result = new AtomicReference<>();
    private final AtomicReference<Throwable> failure = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start().clientKeys();
        session = graph.component.sessionRepository();
        repository = new AppModule().provideAppRepository(graph.api(), KeyDecoder.INSTANCE);
        // The provider shares the graph's session, the same one the registration test later saves
        // the new token into.
        account = new AccountProvider(session);
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    /**
     * Builds the Network model from the server's entity for that id, as a screen would.
     */
    private Network network(int networkId) {
        return new Network(graph.api().getNetwork(networkId).blockingFirst().toModel());
    }

    /**
     * Looks the plan up by id among the network's plans and fails at once if it is absent, so a
     * wrong id surfaces as "no plan 402" and not as a null further on.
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
     * Takes the first subscription on the network; orElseThrow makes a missing membership fail
     * with NoSuchElementException.
     */
    private NetworkSubscription membership(int networkId) {
        return graph.api().getSubscriptions().blockingFirst().stream().filter(s -> s.getNetworkId() == networkId)
                .findFirst().orElseThrow().toNetworkSubscription();
    }

    /**
     * The network's current plan id as the server reports it, used to see which plan a sign-up or
     * change really applied.
     */
    private int planOf(int networkId) {
        return graph.api().getNetwork(networkId).blockingFirst().toModel().getPaymentPlan().getId();
    }

    /** The steps of a new account up to the password, on network 1. */
    private void newAccountSteps(String email, int planId) {
        // Type 1 on network 1 with the chosen plan, plus the name, e-mail, comment and card
        // payment that a new account takes before its password.
        account.setSignUpType(1);
        account.setNetwork(network(1));
        account.setSelectedPlan(plan(1, planId));
        account.setUserName("Ada", "Lovelace");
        account.setUserEmail(email);
        account.setCommentDraft("analytical");
        account.setPaymentMethod(PaymentMethod.CREDIT_CARD);
    }

    /**
     * Waits for either the value or a failure, and turns a failure into an AssertionError that
     * carries it, so a success test reports the server's error rather than a missing value.
     */
    private <T> T await(AtomicReference<T> value) {
        StandInGraph.await(() -> value.get() != null || failure.get() != null);
        if (failure.get() != null) {
            throw new AssertionError(failure.get());
        }
        return value.get();
    }

    @Test
    public void aRegistrationOpensTheAccountAndItsMembershipWithWhatTheStepsTook() {
        newAccountSteps("ada@example.org", 402);
        account.setPhoneNumber("+44 20 7946 0000");
        account.setPinCode("2468");
        account.setLanguage("en");
        account.setTagId("4111 1111 1111 1111");
        // saveCard takes month, year and CVC; the number comes from setTagId above, and the server
        // later reports its last four digits as 1111.
        account.saveCard("12", "2030", "123");
        // Auto-renewal is turned off so the stored membership can be checked for isAutoRenewal
        // being false.
        account.setPendingRenewal(false);

        repository.signUp(account.getRegistration()).subscribe(result::set, failure::set);
        // The registration reply carries token, user and subscription state together.
        UserTokenSubscriptionState signedUp = (UserTokenSubscriptionState) await(result);

        assertEquals(SubscriptionState.PENDING, signedUp.getSubscriptionState());
        // The reply's token and user are saved into the session before getCurrentUser, so that
        // call answers for the new account.
        session.saveSession(signedUp.getToken(), signedUp.getUser());
        User user = graph.api().getCurrentUser().blockingFirst().toUser();
        // The personal fields are joined into one string, so a single assertion compares e-mail,
        // name, phone, PIN code and locale in order.
        assertEquals("ada@example.org Ada Lovelace +44 20 7946 0000 2468 en", user.getEmail() + " " + user.getFirstName()
                + " " + user.getLastName() + " " + user.getPhoneNumber() + " " + user.getPinCode() + " " + user.getLocale());
        assertEquals(402, planOf(1));
        NetworkSubscription membership = membership(1);
        assertFalse(membership.isAutoRenewal());
        assertEquals("1111", membership.getCreditCard().getEndingNumber());
        assertEquals(CreditCard.CardType.VISA, membership.getCreditCard().getType());
    }

    @Test
    public void anEmailAlreadyTakenComesBackAsTheServersFieldMessage() {
        // The e-mail of the account the graph already has, so the server refuses the sign-up.
        newAccountSteps("demo@renrizo.example", 401);

        repository.signUp(account.getRegistration()).subscribe(result::set, failure::set);
        StandInGraph.await(() -> failure.get() != null);

        // The 422 arrives as a MultiFieldException whose message is the server's text for the
        // field.
        MultiFieldException error = (MultiFieldException) failure.get();
        assertEquals(422, error.getStatusCode());
        assertEquals("email has already been taken", error.getErrorMessage());
        assertNull(result.get());
    }

    @Test
    public void joiningAnotherNetworkPaysWithTheNewCardInTheSignedInUsersName() {
        graph.logIn();
        // refresh runs after graph.logIn so the provider picks up the signed-in user, whose name
        // the card details then carry.
        account.refresh();
        account.setSignUpType(2);
        account.setNetwork(network(2));
        account.setSelectedPlan(plan(2, 411));
        account.setPaymentMethod(PaymentMethod.CREDIT_CARD);
        account.setPhoneNumber("+1 555 0199");
        account.setTagId("5555 5555 5555 4444");
        account.saveCard("01", "2029", "321");

        // Kept in a variable so its card details can be read after the call.
        SubscriptionUpdate update = account.getSubscriptionUpdate();
        repository.addNewSubscription(update).subscribe(result::set, failure::set);
        Pair2<User, SubscriptionState> joined = cast(await(result));

        // No step set the card holder's name; it is Demo Rider, the signed-in user.
        assertEquals("Demo Rider", update.getCreditCardDetails().getFirstName() + " " + update.getCreditCardDetails().getLastName());
        assertEquals(SubscriptionState.ACTIVE, joined.getSecond());
        assertEquals("+1 555 0199", joined.getFirst().getPhoneNumber());
        assertEquals("4444", membership(2).getCreditCard().getEndingNumber());
        assertEquals(CreditCard.CardType.MASTERCARD, membership(2).getCreditCard().getType());
    }

    @Test
    public void aPlanChangeSendsTheNewPlanWithTheMembershipsFieldsAsText() {
        graph.logIn();
        // Joins network 1 on plan 401 straight through the API so there is a membership to change;
        // the nulls and the empty map leave the constructor's other fields unset.
        graph.api().subscribeUser(new SubscriptionUpdateEntity(new SubscriptionUpdate(1, 401, PaymentMethod.CREDIT_CARD,
                null, new HashMap<>(), null, false, null, null, null, null))).blockingFirst();
        HashMap<String, Object> fields = new HashMap<>();
        // An Integer value; the membership later reports it back as the text "4711".
        fields.put("student_no", 4711);
        account.setSignUpType(4);
        account.setNetwork(network(1));
        // The fields are keyed by plan 401, the membership's plan, while the plan chosen next is
        // 402.
        account.setCustomFields(401, fields);
        account.setSelectedPlan(plan(1, 402));
        account.setPaymentMethod(PaymentMethod.CREDIT_CARD);
        account.setPendingRenewal(true);

        repository.changePlan(account.getSubscriptionUpdate()).subscribe(result::set, failure::set);
        // cast does not check the generic types; a reply of another shape fails with
        // ClassCastException once its parts are used.
        Pair2<User, SubscriptionState> changed = cast(await(result));

        assertEquals(SubscriptionState.PENDING, changed.getSecond());
        assertEquals(402, planOf(1));
        // Map.of equals any Map with the same entries, so this holds whatever Map class
        // getCustomFields returns.
        assertEquals(Map.of("student_no", "4711"), membership(1).getCustomFields());
        assertTrue(membership(1).isAutoRenewal());
    }

    @Test
    public void aReactivationTakesUpTheEndedMembershipAgain() {
        graph.logIn();
        // Joins network 2 and then unsubscribes, leaving an ended membership for the reactivation
        // to take up.
        graph.api().subscribeUser(new SubscriptionUpdateEntity(new SubscriptionUpdate(2, 411, PaymentMethod.CREDIT_CARD,
                null, new HashMap<>(), null, false, null, null, null, null))).blockingFirst();
        graph.api().unsubscribeFromNetwork(2).blockingAwait();
        // A reactivation gets only a type, the network and the payment method, with no plan or
        // card steps.
        account.setSignUpType(5);
        account.setNetwork(network(2));
        account.setPaymentMethod(PaymentMethod.CREDIT_CARD);

        repository.reactivateSubscription(account.getReactivation()).subscribe(result::set, failure::set);
        Pair2<User, SubscriptionState> reactivated = cast(await(result));

        assertEquals(SubscriptionState.ACTIVE, reactivated.getSecond());
        assertEquals(SubscriptionState.ACTIVE, membership(2).getState());
    }

    /**
     * Unchecked cast for the Pair2 replies of addNewSubscription, changePlan and
     * reactivateSubscription.
     */
    @SuppressWarnings("unchecked")
    private static Pair2<User, SubscriptionState> cast(Object pair) {
        return (Pair2<User, SubscriptionState>) pair;
    }
}

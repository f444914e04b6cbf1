/*
 * Drives the UserRepository that AppModule builds over the API of a freshly started StandInGraph,
 * through login and push-token removal, then checks the outcome by querying that same API. Each
 * test subscribes to one repository call with callbacks that fill the result or failure reference.
 * It then polls with StandInGraph.await until the value it needs is set, and only then asserts.
 * setUp starts the graph with client keys and tearDown stops it, so each test begins from the
 * graph's starting state.
 */
package app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.data.local.KeyDecoder;
import app.di.AppModule;
import app.di.StandInGraph;
import app.error.ResponseCodeException;
import app.network.model.TokenUserCurrentRentals;
import com.renrizo.app.R;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rentals.RentalCategory;
import user.UserEntity;

/** Logging in with e-mail and password, and the push token dropped on log-out, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserRepositoryImplTest {

    private StandInGraph graph;
    private UserRepository repository;
    /**
     * Set from the success callback on whatever thread the repository delivers on, so it is an
     * AtomicReference and is read only after await has seen it set.
     */
    private final AtomicReference<TokenUserCurrentRentals> result = new AtomicReference<>();
    /**
     * Holds the error passed to onError; the wrong-password test waits on it instead of on the
     * result.
     */
    private final AtomicReference<Throwable> failure = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start().clientKeys();
        repository = new AppModule().provideUserRepository(graph.api(), graph.component.dataPreferences(), KeyDecoder.INSTANCE);
    }

    @After
    public void tearDown() {
        graph.stop();
    }

    @Test
    public void aLoginBringsANewTokenTheUserAndTheRentalsSeenWithIt() {
        // Logging in and booking vehicle 201 first gives the account a current rental, which the
        // login reply then carries back.
        graph.logIn();
        graph.api().bookVehicle(201).blockingFirst();

        repository.login("demo@renrizo.example", "demo-pass").subscribe(result::set, failure::set);
        StandInGraph.await(() -> result.get() != null);

        // The returned access token is sent back to the API to fetch its owner, which shows that
        // the login issued a working token for that e-mail and did not only return a user object.
        String token = result.get().getToken().getAccessToken();
        UserEntity owner = graph.api().getCurrentUserWithAuth(token).blockingFirst();
        assertEquals("demo@renrizo.example", owner.getEmail());
        assertEquals("Rider", result.get().getUser().getLastName());
        // The rentals' type follows from the vehicle booked before the login.
        assertEquals(RentalCategory.BOOKING, result.get().getCurrentRentals().getType());
    }

    @Test
    public void aWrongPasswordFailsAsTheLoginsAccountError() {
        // There is no graph.logIn here; the wrong password alone decides the outcome.
        repository.login("demo@renrizo.example", "wrong").subscribe(result::set, failure::set);
        StandInGraph.await(() -> failure.get() != null);

        // The 401 arrives as a ResponseCodeException whose subcode is the wrong-credentials string
        // resource id and whose message is null.
        ResponseCodeException error = (ResponseCodeException) failure.get();
        assertEquals(401, error.getStatusCode());
        assertEquals(Integer.valueOf(R.string.wrong_email_or_password), error.getErrorSubcode());
        assertNull(error.getErrorMessage());
        assertNull(result.get());
    }

    @Test
    public void loggingOutRemovesTheStoredPushTokenFromTheServer() {
        graph.logIn();
        // The token is registered on the server and also saved in the local preferences, so both
        // hold the same token before the removal runs.
        graph.api().registerNotificationToken("push-1", "android").blockingAwait();
        graph.component.dataPreferences().saveGcmToken("push-1");
        // The Completable's success carries no value, so completion is recorded in a flag for
        // await to poll.
        AtomicBoolean done = new AtomicBoolean();

        repository.removeStoredFcmToken().subscribe(() -> done.set(true), failure::set);
        StandInGraph.await(done::get);

        // The server's token list, read straight off graph.standIn, must be empty after the call.
        assertTrue(graph.standIn.pushTokens.isEmpty());
    }
}

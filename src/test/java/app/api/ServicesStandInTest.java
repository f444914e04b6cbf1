/*
 * Runs the app's Retrofit interfaces against ServicesStandIn, seeded from its default seed file,
 * and stops it and clears the URL property after each test. service builds each client like the
 * app's modules do, resolving its base URL through ServiceUrls.of. logIn stores the access token
 * that the ApiService client then sends. The tests chain real calls: sign up then log in, rent
 * then finish, subscribe then mark paid, and exchange a token then file a ticket, blocking on each
 * result.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.api2.EyeballApi;
import app.data.local.GeoJsonDeserializer;
import app.network.NetworkDetailsEntity;
import app.network.NetworkSubscriptionEntity;
import app.network4.NetworkSubscription;
import app.payment2.PaymentMethod;
import app.nearby.NearbyRequest;
import app.subscription.SubscriptionSignUp;
import app.subscription.SubscriptionUpdate;
import auth.TokenEntity;
import com.cocoahero.android.geojson.GeoJSONObject;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import knowledgebase.IssueErrorResponseEntity;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import payment.request.SubscriptionSignUpEntity;
import payment.request.SubscriptionUpdateEntity;
import rentals.Rental;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.ServicesStandIn;
import support2.PageApi;
import support2.TicketApi;
import user.UserEntity;

/**
 * The app's Retrofit interfaces against the stand-in for its servers, started on a free loopback
 * port and reached through the setting, built as the app's modules build them.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesStandInTest {

    private ServicesStandIn standIn;
    /**
     * Null until logIn runs. The interceptor reads this field on every request, so a later logIn
     * also changes the header of clients already built.
     */
    private String token;

    @Before
    public void startStandIn() throws Exception {
        standIn = ServicesStandIn.start(0, Paths.get(ServicesStandIn.DEFAULT_SEED));
        // Stays set for the whole test so that the default URLs passed to ServiceUrls.of lead to
        // this server; it is cleared in stopStandIn so it does not leak into other tests.
        System.setProperty(ServiceUrls.PROPERTY, standIn.url());
    }

    @After
    public void stopStandIn() {
        System.clearProperty(ServiceUrls.PROPERTY);
        standIn.stop();
    }

    /**
     * As AppModule, ApiModule and NetworkModule build them. Only the web service's client adds the
     * session's token, as the app's headers interceptor does.
     */
    private <T> T service(String defaultUrl, Class<T> type) {
        // IDENTITY keeps JSON names as the fields declare them, and the registered adapter decodes
        // GeoJSONObject fields.
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .registerTypeAdapter(GeoJSONObject.class, new GeoJsonDeserializer()).create();
        // Example: after logIn, an ApiService request carries "Bearer " plus the token, while
        // PageApi, TicketApi and EyeballApi requests go out unchanged, so the ticket calls pass
        // their own header.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(token == null || type != ApiService.class ? chain.request()
                : chain.request().newBuilder().header("Authorization", "Bearer " + token).build())).build();
        // createAsync runs each call on OkHttp's own threads, which is why the tests block on each
        // result.
        return new Retrofit.Builder().baseUrl(ServiceUrls.of(defaultUrl))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .client(client).build().create(type);
    }

    private ApiService api() {
        return service("https://app.service.example/", ApiService.class);
    }

    private void logIn(String email, String password) {
        // Sends a password grant with a fixed client id and secret, and keeps only the access
        // token from the reply.
        token = api().requestToken(new TokenEntity.RequestData(email, password, "client", "secret", "password"))
                .blockingFirst().getAccessToken();
    }

    @Test
    public void aSignedUpUserLogsInAndIsTheCurrentUser() {
        SubscriptionSignUp signUp = new SubscriptionSignUp(1, "Ada", "Byron", "ada@example.org", "4321", "+44 20 7946 0000",
                "ada-secret", "en", null, null, 401, PaymentMethod.CREDIT_CARD, null, new HashMap<>(), null, false, null);
        // registerAndSubscribe returns the new user before any login; its email is checked on that
        // result and again through getCurrentUser once logged in.
        UserEntity signedUp = api().registerAndSubscribe(new SubscriptionSignUpEntity(signUp)).blockingFirst();

        logIn("ada@example.org", "ada-secret");

        assertEquals("ada@example.org", signedUp.getEmail());
        assertEquals("ada@example.org", api().getCurrentUser().blockingFirst().toUser().getEmail());
    }

    @Test
    public void aRentedVehicleIsTheCurrentRentalUntilFinished() {
        logIn("demo@renrizo.example", "demo-pass");
        List<NetworkDetailsEntity> networks = api().getNetworks().blockingFirst();
        assertEquals("Renrizo Riverside", networks.get(0).toModel().getName());

        // Renting by QR code takes the vehicle's code, not its id; the rental then reports vehicle
        // id 303.
        api().rentVehicleById("qr_code", "RZ00303", true, null).blockingFirst().mapToDomain();
        Rental rental = api().getCurrentRentals(null).blockingFirst().toCurrentRentals().getItems().get(0);
        assertEquals(303, rental.getVehicleId());

        api().finishRental(rental.getId()).blockingAwait();
        // Once finished, the rental leaves the current list, and getRoutes(1, 20) returns one
        // route.
        assertTrue(api().getCurrentRentals(null).blockingFirst().toCurrentRentals().getItems().isEmpty());
        assertEquals(1, api().getRoutes(1, 20).blockingFirst().getItems().size());
    }

    @Test
    public void aSubscriptionFeeStaysUnpaidUntilMarkedPaid() {
        logIn("demo@renrizo.example", "demo-pass");
        HashMap<String, String> fields = new HashMap<>();
        api().subscribeUser(new SubscriptionUpdateEntity(new SubscriptionUpdate(1, 402, PaymentMethod.CREDIT_CARD, 10.0, fields,
                null, true, null, null, null, null))).blockingFirst();
        NetworkSubscriptionEntity pending = api().getSubscriptions().blockingFirst().get(0);
        assertEquals(NetworkSubscription.SubscriptionState.PENDING, pending.toNetworkSubscription().getState());

        // markPaid changes the server's record, chosen by kind and id, outside the app's API.
        standIn.markPaid("subscription", pending.toNetworkSubscription().getId());

        NetworkSubscription paid = api().getSubscriptions().blockingFirst().get(0).toNetworkSubscription();
        assertEquals(NetworkSubscription.SubscriptionState.ACTIVE, paid.getState());
        // Once paid, the state is ACTIVE and the balance equals the 10.0 sent in the update.
        assertEquals(10.0, paid.getBalance(), 0.001);
    }

    @Test
    public void helpPagesAndATicketThroughTheExchangedToken() {
        logIn("demo@renrizo.example", "demo-pass");
        PageApi help = service("https://faq.cyclehub.example/api/", PageApi.class);
        TicketApi issues = service("https://api-issues.ridehub.example/", TicketApi.class);

        assertEquals(1, help.getCategoryHierarchy(1).blockingFirst().getCategories().size());
        assertNotNull(help.getPage(603, 1).blockingFirst().toDomain());
        // The app's own token is refused. Completable.blockingGet returns the HttpException
        // instead of throwing it, and its error body parses to a first entry with status 401.
        HttpException refused = (HttpException) issues.createTicket("Bearer " + token, part("app"), part("1"), part("issue"),
                part("Flat tyre"), part("The front tyre is flat"), null, null, null).blockingGet();
        IssueErrorResponseEntity error = new Gson().fromJson(refused.response().errorBody().charStream(), IssueErrorResponseEntity.class);
        // The exchanged token is accepted, so the same request completes and blockingGet returns
        // null.
        String issuesToken = issues.exchangeToken("public-key", token).blockingFirst().getToken();

        assertEquals(401, error.getErrors().get(0).getStatus());
        assertEquals(null, issues.createTicket("Bearer " + issuesToken, part("app"), part("1"), part("issue"),
                part("Flat tyre"), part("The front tyre is flat"), null, null, null).blockingGet());
    }

    /**
     * Wraps a string as a form-data text part for the multipart ticket request.
     */
    private static RequestBody part(String value) {
        return RequestBody.create(value, MultipartBody.FORM);
    }

    @Test
    public void eyeballDataIsTaken() {
        EyeballApi eyeball = service("https://eyeball.example/", EyeballApi.class);

        // A null from blockingGet means the location report completed without error.
        assertEquals(null, eyeball.sendLocation(new NearbyRequest(3, 51.5, -0.12, 200, 1, 1700000000L)).blockingGet());
    }
}

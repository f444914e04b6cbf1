package app.di;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.api.ApiService;
import app.api.ServiceUrls;
import app.data.local.KeyDecoder;
import app.invoice.InvoiceEntity;
import app.network.model.TokenUserCurrentRentals;
import app.payment2.PaymentMethod;
import app.subscription.SubscriptionUpdate;
import java.nio.file.Path;
import notification.NotificationParams;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import payment.request.SubscriptionUpdateEntity;
import rentals.Rental;
import standin.ServicesStandIn;

/**
 * Test support: the stand-in for the app's servers and the app's graph pointed at it, as a screen
 * reaches it; the seeded rider logs in the way the app does.
 */
public final class StandInGraph {
    public final ServicesStandIn standIn;
    public final AppComponent component;

    private StandInGraph(ServicesStandIn standIn) {
        this.standIn = standIn;
        System.setProperty(ServiceUrls.PROPERTY, standIn.url());
        this.component = appdi.AppComponentLocator.from(RuntimeEnvironment.getApplication());
    }

    public static StandInGraph start() throws Exception {
        return start(Paths.get(ServicesStandIn.DEFAULT_SEED));
    }

    public static StandInGraph start(Path seed) throws Exception {
        return new StandInGraph(ServicesStandIn.start(0, seed));
    }

    public void stop() {
        System.clearProperty(ServiceUrls.PROPERTY);
        System.clearProperty("renrizo.client.id");
        System.clearProperty("renrizo.client.secret");
        standIn.stop();
    }

    public ApiService api() {
        return component.webService();
    }

    /**
     * The user repository's login with the deployment's client keys set, then the session saved as
     * the app saves it.
     */
    public StandInGraph logIn() {
        System.setProperty("renrizo.client.id", "client");
        System.setProperty("renrizo.client.secret", "secret");
        AtomicReference<TokenUserCurrentRentals> result = new AtomicReference<>();
        new AppModule().provideUserRepository(api(), component.dataPreferences(), KeyDecoder.INSTANCE)
                .login("demo@renrizo.example", "demo-pass").subscribe(result::set);
        await(() -> result.get() != null);
        component.sessionRepository().saveSession(result.get().getToken(), result.get().getUser());
        return this;
    }

    /** Rents a vehicle and ends the rental, which leaves one ride; returns the rental. */
    public Rental finishedRental() {
        api().rentVehicleById("qr_code", "RZ00303", true, null).blockingFirst();
        Rental rental = api().getCurrentRentals(null).blockingFirst().toCurrentRentals().getItems().get(0);
        api().finishRental(rental.getId()).blockingAwait();
        return rental;
    }

    /**
     * Joins the network on a plan without a fee and rides the vehicle with the QR code there once,
     * which leaves one unpaid invoice of the ride's charges; returns the invoice's id.
     */
    public int unpaidInvoice(int networkId, int planId, String qrCode) {
        api().subscribeUser(new SubscriptionUpdateEntity(new SubscriptionUpdate(networkId, planId, PaymentMethod.CREDIT_CARD,
                null, new HashMap<>(), null, false, null, null, null, null))).blockingFirst();
        api().rentVehicleById("qr_code", qrCode, true, null).blockingFirst();
        Rental rental = api().getCurrentRentals(null).blockingFirst().toCurrentRentals().getItems().get(0);
        api().finishRental(rental.getId()).blockingAwait();
        List<InvoiceEntity> invoices = api().getInvoices(true, 1, 1000).blockingFirst().getItems();
        return invoices.get(invoices.size() - 1).toInvoice().getId();
    }

    /** What a top notification shows: "loading", "retry" (an error with a refresh) or "error". */
    public static String notice(NotificationParams params) {
        return params.loading ? "loading" : params.actionType == 1 ? "retry" : "error";
    }

    /** Idles the main looper, where the presenters get their answers, until done or 5 s pass. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within 5 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

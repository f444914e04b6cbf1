package app.di;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import app.api.ApiService;
import app.api.ServiceUrls;
import app.data.local.KeyDecoder;
import app.invoice.InvoiceEntity;
import app.network.model.TokenUserCurrentRentals;
import app.payment2.PaymentMethod;
import app.subscription.SubscriptionUpdate;
import com.renrizo.app.uitopnotification.TopNotification;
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
        clientKeys();
        AtomicReference<TokenUserCurrentRentals> result = new AtomicReference<>();
        new AppModule().provideUserRepository(api(), component.dataPreferences(), KeyDecoder.INSTANCE)
                .login("demo@renrizo.example", "demo-pass").subscribe(result::set);
        await(() -> result.get() != null);
        component.sessionRepository().saveSession(result.get().getToken(), result.get().getUser());
        return this;
    }

    /** Sets the deployment's OAuth client keys, which a password login and a sign-up send. */
    public StandInGraph clientKeys() {
        System.setProperty("renrizo.client.id", "client");
        System.setProperty("renrizo.client.secret", "secret");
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

    /** Whether the notification is the one that TopNotification's builder makes for the code, e.g. 11. */
    public static boolean isNotice(int code, NotificationParams params) {
        NotificationParams expected = new TopNotification.Builder().setType(code).build();
        return params.type == expected.type && params.actionType == expected.actionType && params.textRes == expected.textRes
                && params.loading == expected.loading && params.autoHide == expected.autoHide;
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

    /**
     * The stand-in map of a 1080 x 1920 px map view once its style has loaded, as the map screen
     * has it in its style callback, with the camera on the target at the zoom.
     */
    public static MapboxMap styledMap(MapView mapView, LatLng target, double zoom) {
        mapView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        mapView.layout(0, 0, 1080, 1920);
        AtomicReference<MapboxMap> map = new AtomicReference<>();
        mapView.getMapAsync(map::set);
        await(() -> map.get() != null);
        map.get().setStyle(new Style.Builder().fromUri("mapbox://styles/mapbox/streets-v11"), style -> { });
        await(() -> map.get().getStyle() != null);
        map.get().moveCamera(CameraUpdateFactory.newLatLngZoom(target, zoom));
        return map.get();
    }

    /** A finger's tap on the map view at the position. */
    public static void tap(MapView mapView, MapboxMap map, LatLng position) {
        PointF pixel = map.getProjection().toScreenLocation(position);
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, pixel.x, pixel.y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, pixel.x, pixel.y, 0));
    }

    /** What a layer of the style draws: the features of the GeoJSON source it reads. */
    public static List<Feature> drawn(Style style, Layer layer) {
        String sourceId = layer instanceof SymbolLayer ? ((SymbolLayer) layer).getSourceId()
                : layer instanceof FillLayer ? ((FillLayer) layer).getSourceId() : ((LineLayer) layer).getSourceId();
        return ((GeoJsonSource) style.getSource(sourceId)).querySourceFeatures(null);
    }
}

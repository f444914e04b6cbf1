/*
 * Checks UnlockPresenter, built over a vehicle repository from AppModule on a logged-in
 * StandInGraph's api. setUp attaches a recording view and calls onViewAttached; tearDown calls
 * onViewDetached and then stops the graph. Each test scans a code through rentVehicleByQr or
 * unlockVehicleByQr and waits for a result or error on the view. It then checks the recorded call
 * order and reads the rider's current rental back through the same api to confirm the server's
 * state. Errors from both dialog methods are stored in one list as "title message".
 */
package unlock2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.di.AppModule;
import app.di.StandInGraph;
import app.mobility.model.Vehicle;
import com.renrizo.app.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rentals.Rental;
import rentals.RentalState;

/**
 * Scan to unlock: a scanned QR code rents the vehicle or unlocks the rider's booked rental on the
 * stand-in, through the presenter as the DI root builds it. The 30 s hint timer runs on RxJava's
 * computation scheduler, which the presenter does not let in, so it is not driven here.
 */
@RunWith(RobolectricTestRunner.class)
public class UnlockPresenterTest {

    private StandInGraph graph;
    private final FakeUnlockView view = new FakeUnlockView();
    private UnlockPresenter presenter;

    @Before
    public void setUp() throws Exception {
        graph = StandInGraph.start();
        graph.logIn();
        // The repository comes from an AppModule provider over the graph's api, not from the
        // graph's component.
        presenter = new UnlockPresenter(new AppModule().provideVehicleRepository(graph.api()));
        presenter.attachView(view);
        presenter.onViewAttached();
    }

    @After
    public void tearDown() {
        presenter.onViewDetached();
        graph.stop();
    }

    /**
     * Blocks until the api answers and takes the first current rental; an empty list throws there.
     */
    private Rental currentRental() {
        return graph.api().getCurrentRentals(null).blockingFirst().toCurrentRentals().getItems().get(0);
    }

    @Test
    public void aScannedCodeRentsTheVehicleAndShowsIt() {
        // The test expects this code to resolve to vehicle 304, which the first three assertions
        // check on the view and on the server.
        presenter.rentVehicleByQr("RZ00304", null);
        StandInGraph.await(() -> view.vehicle != null);

        assertEquals(304, view.vehicle.getId());
        // The rent flow shows the reserving countdown and then the progress; showVehicle is kept
        // out of calls, so it does not appear here.
        assertEquals(List.of("startScanning", "showPreview", "countdown " + R.string.reserving, "showProgress"), view.calls);
        assertEquals(304, currentRental().getVehicleId());
        assertEquals(RentalState.RENTED, currentRental().getState());
    }

    @Test
    public void aBookedRentalIsUnlockedByItsId() {
        // Books vehicle 201 first, so the rider has a booked rental for the scan to unlock.
        graph.api().bookVehicle(201).blockingFirst();
        Rental booked = currentRental();
        assertEquals(RentalState.BOOKED, booked.getState());

        // The unlock passes the booked rental's id together with the scanned code.
        presenter.unlockVehicleByQr(booked.getId(), "RZ00301", null);
        StandInGraph.await(() -> view.rental != null);

        assertEquals(booked.getId(), view.rental.getId());
        assertEquals(RentalState.RENTED, view.rental.getState());
        // Index 2 is the first call after startScanning and showPreview; here the countdown shows
        // the unlocking text instead of reserving.
        assertEquals("countdown " + R.string.unlocking, view.calls.get(2));
        assertEquals(RentalState.RENTED, currentRental().getState());
    }

    @Test
    public void aCodeTheServerRefusesShowsItsMessage() {
        // The server refuses this code, and its message text arrives through showErrorMessage.
        presenter.rentVehicleByQr("RZ09999", null);
        StandInGraph.await(() -> !view.errors.isEmpty());

        assertEquals(List.of(R.string.cant_unlock_a_bike + " No vehicle RZ09999"), view.errors);
        // After an error the last call hides the loading state.
        assertEquals("hideLoading", view.calls.get(view.calls.size() - 1));
        assertNull(view.vehicle);
    }

    @Test
    public void noConnectionShowsTheConnectivityDialog() {
        // Only the server is stopped; the graph stays up, so tearDown's graph.stop still runs.
        graph.standIn.stop();

        presenter.rentVehicleByQr("RZ00304", null);
        StandInGraph.await(() -> !view.errors.isEmpty());

        // Without a connection, the dialog uses the connectivity message resource rather than a
        // server text.
        assertEquals(List.of(R.string.cant_unlock_a_bike + " " + R.string.you_cant_unlock_a_bike_due_to_connectivity_issues),
                view.errors);
    }

    private static final class FakeUnlockView implements UnlockView {
        /**
         * Flow calls and errors are kept in separate lists so each test can compare them on their
         * own.
         */
        final List<String> calls = new ArrayList<>();
        final List<String> errors = new ArrayList<>();
        Vehicle vehicle;
        Rental rental;

        @Override
        public void startScanning() {
            calls.add("startScanning");
        }

        @Override
        public void showPreview() {
            calls.add("showPreview");
        }

        @Override
        public void showProgress() {
            calls.add("showProgress");
        }

        @Override
        public void showVehicle(Vehicle vehicle) {
            this.vehicle = vehicle;
        }

        @Override
        public void showRental(Rental rental) {
            this.rental = rental;
        }

        @Override
        public void showErrorDialog(int title, int message) {
            // Both error methods use the same "title message" format, so a dialog resource id and
            // a server text compare alike.
            errors.add(title + " " + message);
        }

        @Override
        public void showErrorMessage(int title, String message) {
            errors.add(title + " " + message);
        }

        @Override
        public void showMessage(int message) {
            calls.add("message " + message);
        }

        @Override
        public void toggleTorch() {
            calls.add("toggleTorch");
        }

        @Override
        public void showCountdown(int number) {
            calls.add("countdown " + number);
        }

        @Override
        public void showLoading() {
            calls.add("showLoading");
        }

        @Override
        public void hideLoading() {
            calls.add("hideLoading");
        }
    }
}

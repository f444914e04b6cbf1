/*
 * Presenter for the QR unlock screen. From a scanned code, it either rents a vehicle or unlocks
 * one for an existing rental id, and routes the result or error to the UnlockView. A 30-second
 * timer is armed when the view attaches and on retries; if nothing cancels it, the view shows a
 * message that the QR code may be invalid. Starting a rent or unlock request cancels that timer.
 * Request subscriptions go into a CompositeDisposable that is cleared on detach, while the timer
 * is held separately so it can be cancelled alone.
 */
package unlock2;

import com.renrizo.app.R;

import app.location.UserPosition;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.error.WebServiceException;

import app.mobility.model.IdentifierType;
import app.mobility.model.Vehicle;

import app.screens.ContextExtensionsKt;

import app.vehicle.VehicleRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import rentals.Rental;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import mvp.BasePresenter;

public final class UnlockPresenter extends BasePresenter<UnlockView> {
    private final VehicleRepository bookingRepository;
    /**
     * Holds the rent and unlock subscriptions. clear() disposes them but leaves the container
     * usable for later requests.
     */
    private final CompositeDisposable disposables;
    /**
     * Timer handle. It is reassigned on every startTimeout call, and disposeSubscription calls
     * dispose() on the current one.
     */
    private Disposable timeoutSubscription;

    /**
     * Static forms of the subscribe lambdas receive the presenter as a parameter; errors from both
     * rent and unlock end in handleError.
     */
    private static final void onUnlockErrorCallback(UnlockPresenter presenter, Throwable throwable) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        presenter.handleError(throwable);
    }

    /**
     * Hides the loading state first. A WebServiceException then shows the server's message, and
     * any other error shows a fixed connectivity dialog.
     */
    private final void handleError(Throwable e) {
        this.view.hideLoading();
        if (e instanceof WebServiceException) {
            this.handleWebServiceError((WebServiceException) e);
        } else {
            this.view.showErrorDialog(R.string.cant_unlock_a_bike, R.string.you_cant_unlock_a_bike_due_to_connectivity_issues);
        }

    }

    private final void handleWebServiceError(WebServiceException webServiceException) {
        // If reading the message throws, or the message is null and the check below throws, the
        // catch falls back to a generic try-again dialog.
        try {
            UnlockView unlockView = this.view;
            String errorMessage = webServiceException.getErrorMessage();
            Intrinsics.checkNotNullExpressionValue(errorMessage, "webServiceException.error()");
            unlockView.showErrorMessage(R.string.cant_unlock_a_bike, errorMessage);
        } catch (Exception ignored) {
            this.view.showErrorDialog(R.string.cant_unlock_a_bike, R.string.please_try_scanning_the_qr_code_in_a_moment);
        }

    }

    private final void showRentedVehicle(Vehicle vehicle) {
        this.view.showVehicle(vehicle);
    }

    private final void showUnlockedRental(Rental rental) {
        this.view.showRental(rental);
    }

    private static final void onRentVehicleSuccess(UnlockPresenter presenter, Vehicle vehicle) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        presenter.showRentedVehicle(vehicle);
    }

    private static final void onRentErrorCallback(UnlockPresenter presenter, Throwable throwable) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        presenter.handleError(throwable);
    }

    private final void startTimeout() {
        // Cancels any pending timer first, so repeated arming on attach and retries never leaves
        // two timers running.
        this.disposeSubscription();
        UnlockPresenter presenter = this;
        // The timer emits once after 30 seconds. It is observed on the main thread so that
        // onTimeout can safely touch the view.
        this.timeoutSubscription = Observable.timer(30L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((time) -> onTimeout(presenter, time), (throwable) -> ignoreError(throwable));
    }

    private static final void onTimeout(UnlockPresenter presenter, Long time) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.view.showMessage(R.string.the_qr_code_may_be_invalid);
    }

    private static final void ignoreError(Throwable throwable) {}

    /**
     * Returns Unit when a timer handle exists and null otherwise; no shown caller uses the value.
     * The field is not cleared, so a later call disposes the same handle again, which RxJava
     * treats as a no-op.
     */
    private final Unit disposeSubscription() {
        Disposable subscription = this.timeoutSubscription;
        Unit result;
        if (subscription != null) {
            subscription.dispose();
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        return result;
    }

    private static final void onUnlockSuccessCallback(UnlockPresenter presenter, Rental rental) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(rental, "rental");
        presenter.showUnlockedRental(rental);
    }

    public void onViewAttached() {
        this.startTimeout();
        this.view.startScanning();
        this.view.showPreview();
    }

    public void onViewDetached() {
        // Disposes in-flight rent and unlock requests so their callbacks stop. The timer is
        // cancelled separately because it is not in the composite.
        this.disposables.clear();
        this.view.showProgress();
        this.disposeSubscription();
    }

    /**
     * true means the vehicle is already rented and shows a blocking dialog. false only shows the
     * loading state and starts no request here.
     */
    public void onCheckAvailability(boolean rented) {
        if (rented) {
            this.view.hideLoading();
            this.view.showErrorDialog(R.string.this_bike_is_already_rented, R.string.please_find_another_bike);
        } else {
            this.view.showLoading();
        }

    }

    /**
     * Re-arms only the timer, while onRetry also switches the view back to progress.
     */
    public void onRetryTimeout() {
        this.startTimeout();
    }

    public void onRetry() {
        this.view.showProgress();
        this.startTimeout();
    }

    public void rentVehicleByQr(String qrCode, UserPosition userPosition) {
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");
        // Cancels the timeout so the invalid-code message cannot appear while the rent request is
        // running.
        this.disposeSubscription();
        this.view.showCountdown(R.string.reserving);
        this.view.showProgress();
        UnlockPresenter presenter = this;
        // No observeOn is added, so the success and error callbacks run on whatever thread
        // rentVehicleWithAutoUnlock emits on.
        Disposable rentDisposable = this.bookingRepository
                .rentVehicleWithAutoUnlock(IdentifierType.QR_CODE, qrCode, true, userPosition)
                .subscribe((vehicle) -> onRentVehicleSuccess(presenter, vehicle), (throwable) -> onRentErrorCallback(presenter, throwable));
        Intrinsics.checkNotNullExpressionValue(rentDisposable, "bookingRepository\n                .rentVehicle(VehicleIdentifierType.QR_CODE, qrCode, true, userPosition)\n                .subscribe({ vehicle: Vehicle -> onRentVehicle(vehicle) }) { throwable: Throwable -> onRentUnlockError(throwable) }");
        // Registers the request in the composite so onViewDetached can cancel it.
        ContextExtensionsKt.addTo(rentDisposable, disposables);
    }

    public void onTorchClicked() {
        this.view.toggleTorch();
    }

    public void unlockVehicleByQr(int rentalId, String qrCode, UserPosition userPosition) {
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");
        this.disposeSubscription();
        this.view.showCountdown(R.string.unlocking);
        this.view.showProgress();
        UnlockPresenter presenter = this;
        // On success the returned Rental is shown; on failure it goes through the same handleError
        // path as renting.
        Disposable unlockDisposable = this.bookingRepository
                .unlockVehicle2(rentalId, IdentifierType.QR_CODE, qrCode, userPosition)
                .subscribe((rental) -> onUnlockSuccessCallback(presenter, rental), (throwable) -> onUnlockErrorCallback(presenter, throwable));
        Intrinsics.checkNotNullExpressionValue(unlockDisposable, "bookingRepository\n                .unlockVehicle(rentalId, VehicleIdentifierType.QR_CODE, qrCode, userPosition)\n                .subscribe({ rental: Rental -> onUnlockVehicle(rental) }) { throwable: Throwable -> onRentUnlockError(throwable) }");
        ContextExtensionsKt.addTo(unlockDisposable, disposables);
    }

    public UnlockPresenter(VehicleRepository bookingRepository) {
        super();
        Intrinsics.checkNotNullParameter(bookingRepository, "bookingRepository");
        this.bookingRepository = bookingRepository;
        this.disposables = new CompositeDisposable();
    }
}

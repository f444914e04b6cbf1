/*
 * Holds the state of a booking screen, built from the CurrentRentals that callers push in through
 * setCurrentRentals or updateCurrentRentals. Each non-empty push of booking rentals may start a
 * single base-data fetch, retried every 5 seconds, and a per-second times-left countdown. Derived
 * LiveData combine the booking rentals, base data and times left into the first BookingRental, and
 * from it produce a vehicle location, a map camera focus and a full-screen canceling or unlocking
 * overlay. Route and route-progress callbacks fill in route info. Rx subscriptions are kept in
 * initDisposable, timerDisposable and a CompositeDisposable, and all three are released in
 * onCleared.
 */
package rental;

import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.booking.data.BookingBaseDataUseCase;
import app.booking.data.BookingDetailUseCase;
import booking.BookingBaseData;
import booking.BookingCurrentRentals;
import booking.BookingEvent;
import booking.BookingFullScreenDetails;
import booking.BookingRental;
import booking.BookingRentalTimesLeft;
import app.deeplink.LiveDataExtensionsKt;
import app.map.model.MapFocus;
import app.model.User;
import app.network4.Network;
import notification.NotificationParams;
import rentals.CurrentRentals;
import rentals.Rental;
import rentals.RentalState;
import rentals.RentalCategory;
import app.screens.ContextExtensionsKt;
import app.ui.SingleEventLiveData;
import units.DistanceUnit;
import app.util.CurrencyFormatter;
import app.util.DistanceFormatter;
import app.util.TimeFormatter;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;
import com.renrizo.app.R;
import com.renrizo.app.uitopnotification.TopNotification;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import routing.RouteGeometryKt;

import ui.RouteDetails;

import kotlin.collections.CollectionsKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public final class RentalViewModel
extends ViewModel {
    /**
     * Holds the latest base-data fetch, so fetchInitIfNeeded can tell whether a fetch is still
     * running.
     */
    private Disposable initDisposable;
    /**
     * Holds the running countdown subscription. startTimesLeftTimer replaces it and stopTimer
     * disposes it. It is not in disposables.
     */
    private Disposable timerDisposable;
    private final BookingBaseDataUseCase fetchInitDataUseCase;
    private final BookingDetailUseCase cancelBookingUseCase;
    private final BookingTimesLeftTimer bookingTimesLeftTimer;
    private final CurrencyFormatter numberHelper;
    private final TimeFormatter dateTimeHelper;
    private final DistanceFormatter distanceHelper;
    private final MutableLiveData<CurrentRentals> currentRentals;
    private final LiveData<List<Rental>> bookingRentals;
    private final MutableLiveData<BookingBaseData> bookingState;
    private final MutableLiveData<BookingRentalTimesLeft> timesLeft;
    private final MutableLiveData<MapFocus> cameraUpdate;
    private final MutableLiveData<RouteDetails> routeInfo;
    private final MutableLiveData<BookingFullScreenDetails> cancelingState;
    private final SingleEventLiveData<NotificationParams> topNotificationEvents;
    private final SingleEventLiveData<BookingEvent> screenEvents;
    private final LiveData<RouteDetails> routeInfoData;
    private final LiveData<NotificationParams> topNotificationLive;
    private final LiveData<BookingEvent> screenEventsLive;
    private final LiveData<RentalCategory> currentRentalType;
    private final LiveData<CurrentRentals> currentRentalsLive;
    private final LiveData<BookingRental> bookingItem;
    private final LiveData<Location> userLocation;
    private final LiveData<MapFocus> cameraUpdates;
    private final LiveData<BookingFullScreenDetails> cancelingVisibility;
    private final CompositeDisposable disposables;

    public RentalViewModel(BookingBaseDataUseCase fetchInitDataUseCase, BookingDetailUseCase cancelBookingUseCase, BookingTimesLeftTimer bookingTimesLeftTimer, CurrencyFormatter numberHelper, TimeFormatter dateTimeHelper, DistanceFormatter distanceHelper) {
        this.fetchInitDataUseCase = fetchInitDataUseCase;
        this.cancelBookingUseCase = cancelBookingUseCase;
        this.bookingTimesLeftTimer = bookingTimesLeftTimer;
        this.numberHelper = numberHelper;
        this.dateTimeHelper = dateTimeHelper;
        this.distanceHelper = distanceHelper;
        this.currentRentals = new MutableLiveData<>();
        // The booking-category rentals of the latest CurrentRentals. The lambda gives null when no
        // rentals are set.
        this.bookingRentals = LiveDataExtensionsKt.mapNotNull(this.currentRentals, true,
                rentals -> rentals == null ? null : rentals.getRentals(RentalCategory.BOOKING));
        this.bookingState = new MutableLiveData<>();
        this.timesLeft = new MutableLiveData<>();
        this.cameraUpdate = new MutableLiveData<>();
        this.routeInfo = new MutableLiveData<>();
        this.cancelingState = new MutableLiveData<>();
        this.topNotificationEvents = new SingleEventLiveData<>();
        this.screenEvents = new SingleEventLiveData<>();
        this.routeInfoData = this.routeInfo;
        this.topNotificationLive = this.topNotificationEvents;
        this.screenEventsLive = this.screenEvents;
        this.currentRentalType = LiveDataExtensionsKt.mapNotNull(this.currentRentals, true,
                rentals -> rentals == null ? null : rentals.getType());
        this.currentRentalsLive = this.currentRentals;
        // Combines the booking rentals, the base data's network and user, and the current times
        // left into a BookingCurrentRentals, then keeps its first item. The result is null when
        // the item list is null or empty.
        this.bookingItem = LiveDataExtensionsKt.map(LiveDataExtensionsKt.combineWith(this.bookingRentals, this.bookingState, this.timesLeft, true, false, (bookingRentals, baseData, timesLeft) -> {
            Network network = baseData.getNetwork();
            User user = baseData.getUser();
            return new BookingCurrentRentals(bookingRentals, timesLeft, network, user, this.numberHelper, this.dateTimeHelper);
        }), true, false, currentBookings -> {
            BookingRental bookingRental = null;
            if (currentBookings != null) {
                List<BookingRental> list = currentBookings.getItems();
                if (list != null) {
                    bookingRental = CollectionsKt.getOrNull(list, 0);
                }
            }
            return bookingRental;
        });
        // Holds the booked vehicle's location, read from the first booking item, and null when
        // that item or its vehicle is missing.
        this.userLocation = LiveDataExtensionsKt.mapNotNull(this.bookingItem, true, bookingRental -> {
            Location location = null;
            if (bookingRental != null) {
                BookingRental.RentalVehicle place = bookingRental.getVehicle();
                if (place != null) {
                    location = place.getLocation();
                }
            }
            return location;
        });
        // Merges a zoom-14 focus on the first booking rental's vehicle with focuses that the
        // update methods set directly. A rental without a vehicle or location gives null.
        this.cameraUpdates = LiveDataExtensionsKt.mergeWith(LiveDataExtensionsKt.mapNotNull(this.bookingRentals, true, rentals -> {
            Rental rental = rentals == null ? null : CollectionsKt.getOrNull(rentals, 0);
            Location location;
            Rental.VehicleDetails vehicle;
            if (rental != null && (vehicle = rental.getVehicle()) != null) {
                location = vehicle.getLocation();
            } else {
                location = null;
            }
            if (location == null) {
                return null;
            }
            return new MapFocus.Location(new LatLng(location), 14.0);
        }), this.cameraUpdate, false);
        // The overlay shows a canceling or unlocking message for those rental states and is hidden
        // otherwise. It is merged with cancelingState, which cancelBooking sets directly.
        this.cancelingVisibility = LiveDataExtensionsKt.mergeWith$default(LiveDataExtensionsKt.mapNotNull(this.bookingItem, true, bookingRental -> {
            RentalState state = bookingRental == null ? null : bookingRental.getState();
            if (state == RentalState.CANCELING) {
                return new BookingFullScreenDetails(true, R.string.canceling);
            }
            if (state == RentalState.UNLOCKING) {
                return new BookingFullScreenDetails(true, R.string.unlocking);
            }
            return new BookingFullScreenDetails(false, null);
        }), this.cancelingState, false, 2, null);
        this.disposables = new CompositeDisposable();
    }

    /**
     * Base data is fetched only once. The fetch is skipped when bookingState already has a value,
     * or when initDisposable exists and its isDisposed() check is false.
     */
    private final void fetchInitIfNeeded(CurrentRentals currentRentals) {
        if (this.bookingState.getValue() != null) {
            return;
        }
        Disposable disposable = this.initDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            return;
        }
        this.fetchInitData(currentRentals.getNetworkId());
    }

    /**
     * A null distance is formatted as 0.0 and a null unit falls back to IMPERIAL, so route info is
     * never left without text.
     */
    private final String formatDistance(Double distance, DistanceUnit measurementUnit) {
        return this.distanceHelper.formatDistance(distance != null ? distance : 0.0, measurementUnit != null ? measurementUnit : DistanceUnit.IMPERIAL, true);
    }

    private final void setBookingState(BookingBaseData state) {
        this.bookingState.setValue(state);
    }

    /**
     * The direct overlay only ever shows the canceling message. Unlocking comes only from the
     * booking state in cancelingVisibility.
     */
    private final void setCancelingVisible(boolean isCanceling) {
        if (isCanceling) {
            this.cancelingState.setValue(new BookingFullScreenDetails(true, R.string.canceling));
        } else {
            this.cancelingState.setValue(new BookingFullScreenDetails(false, null));
        }
    }

    /**
     * The timer restarts when no times exist yet or when the current times do not cover every
     * rental, for example times for ids 1 and 2 against rentals 1, 2 and 3. If the first branch
     * has already started it, the disposable is live and the method returns. After stopTimer, the
     * next update starts a new countdown even when the times already cover every rental.
     */
    private final void onRentalsChanged(CurrentRentals currentRentals) {
        List<Rental> rentals = currentRentals.getRentals(RentalCategory.BOOKING);
        if (rentals.isEmpty()) {
            return;
        }
        BookingRentalTimesLeft timesLeft = this.timesLeft.getValue();
        if (timesLeft == null || !timesLeft.hasAllRentals(rentals)) {
            this.startTimesLeftTimer(rentals);
        }
        Disposable disposable = this.timerDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            return;
        }
        this.startTimesLeftTimer(rentals);
    }

    /**
     * With no booking rentals, neither the fetch nor the timer runs, and earlier values stay as
     * they are.
     */
    private final void onCurrentRentalsUpdated(CurrentRentals currentRentals) {
        if (currentRentals.getRentals(RentalCategory.BOOKING).isEmpty()) {
            return;
        }
        this.fetchInitIfNeeded(currentRentals);
        this.onRentalsChanged(currentRentals);
    }

    private final void startTimesLeftTimer(List<Rental> bookingRentals) {
        // The previous countdown is disposed first, so only one timer writes to timesLeft. Timer
        // errors are logged.
        Disposable disposable = this.timerDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // Times are moved to the main thread because LiveData.setValue must be called there.
        this.timerDisposable = this.bookingTimesLeftTimer.observeTimesLeft(bookingRentals).observeOn(AndroidSchedulers.mainThread()).subscribe(timesLeft -> this.timesLeft.setValue(timesLeft), throwable -> {
            Timber.e(throwable);
        });
    }

    /**
     * Uses postValue, so it can be called from any thread. The argument goes to setAutoHide: the
     * init fetch passes false and cancelBooking passes true.
     */
    private final void showTopNotificationError(boolean showRestartButton) {
        this.topNotificationEvents.postValue(new TopNotification.Builder().setType(22).setAutoHide(showRestartButton).build());
    }

    private final void hideTopNotification() {
        // Setting null clears the notification LiveData, and observers receive the null.
        this.topNotificationEvents.setValue(null);
    }

    private final void showTopNotificationLoading() {
        this.topNotificationEvents.setValue(new TopNotification.Builder().setType(10).build());
    }

    /**
     * A subscription shows the type 10 loading notification, completion hides it, and an error
     * shows the type 22 error. retryWhen delays each error by 5 seconds and then resubscribes, so
     * the loading notification returns and the fetch repeats for as long as it keeps failing.
     */
    private final void fetchInitData(int networkId) {
        Disposable disposable = this.fetchInitDataUseCase.getBookingBaseData(networkId).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(it -> this.showTopNotificationLoading())
                .doOnComplete(() -> this.hideTopNotification())
                .doOnError(it -> this.showTopNotificationError(false))
                // on error, resubscribes after a 5 second delay
                .retryWhen(errors -> errors.delay(5L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()))
                .subscribe(it -> this.setBookingState(it), it -> Timber.e(it));
        // The disposable goes into disposables so onCleared releases it, and into initDisposable
        // so fetchInitIfNeeded sees a fetch that is still running.
        ContextExtensionsKt.addTo(disposable, this.disposables);
        this.initDisposable = disposable;
    }

    public final LiveData<BookingEvent> getScreenEvents() {
        return this.screenEventsLive;
    }

    public final LiveData<BookingRental> getBookingItem() {
        return this.bookingItem;
    }

    public final LiveData<CurrentRentals> getCurrentRentals() {
        return this.currentRentalsLive;
    }

    public final LiveData<BookingFullScreenDetails> getCancelingVisibility() {
        return this.cancelingVisibility;
    }

    public final LiveData<MapFocus> getCameraUpdates() {
        return this.cameraUpdates;
    }

    public final LiveData<RentalCategory> getCurrentRentalType() {
        return this.currentRentalType;
    }

    public final LiveData<RouteDetails> getRouteInfo() {
        return this.routeInfoData;
    }

    public final LiveData<NotificationParams> getTopNotification() {
        return this.topNotificationLive;
    }

    public final LiveData<Location> getUserLocation() {
        return this.userLocation;
    }

    /**
     * A null value is ignored. Any other value goes through the same path as updateCurrentRentals.
     */
    public final void setCurrentRentals(CurrentRentals currentRentals) {
        if (currentRentals == null) {
            return;
        }
        this.updateCurrentRentals(currentRentals);
    }

    /**
     * Only the subscription is stopped. The last times-left value stays in timesLeft.
     */
    public final void stopTimer() {
        Disposable disposable = this.timerDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public final void showUnlockingEvent(int vehicleId) {
        // The event carries the unlocked vehicle's id, and SingleEventLiveData passes it to screen
        // observers.
        this.screenEvents.setValue(new BookingEvent.VehicleIdEvent(2, vehicleId));
    }

    public final void showCancelingEvent(int rentalId) {
        this.screenEvents.setValue(new BookingEvent.RentalIdEvent(1, rentalId));
    }

    /**
     * initDisposable is also in disposables, and disposing it twice has no further effect in
     * RxJava. The timer is stopped separately because it is not in the composite.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        Disposable disposable = this.initDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        this.disposables.clear();
        this.stopTimer();
    }

    public final void updateCameraToLocation(Location location) {
        if (location == null) {
            return;
        }
        // Uses the same zoom of 14 as the focus derived from the booking rental.
        this.cameraUpdate.setValue(new MapFocus.Location(new LatLng(location), 14.0));
    }

    public final void updateCameraToLatLng(LatLng location) {
        this.cameraUpdate.setValue(new MapFocus.Location(location, 14.0));
    }

    /**
     * Both ends are required, and the camera frames the area spanned by the two points.
     */
    public final void updateCameraBounds(Location origin, Location destination) {
        if (origin == null) {
            return;
        }
        if (destination == null) {
            return;
        }
        this.cameraUpdate.setValue(new MapFocus.Area(CollectionsKt.listOf(new LatLng[]{new LatLng(origin), new LatLng(destination)})));
    }

    /**
     * The value is set before the fetch and timer logic runs, so derived LiveData already see the
     * new rentals.
     */
    public final void updateCurrentRentals(CurrentRentals currentRentals) {
        this.currentRentals.setValue(currentRentals);
        this.onCurrentRentalsUpdated(currentRentals);
    }

    /**
     * The distance unit comes from the current booking item's trip, and formatDistance falls back
     * to IMPERIAL. The camera frames the route only when it has at least two coordinates, so a
     * route that decodes to fewer points leaves the camera unchanged.
     */
    public final void onRouteUpdated(DirectionsRoute route) {
        BookingRental bookingRental = this.bookingItem.getValue();
        DistanceUnit measurementUnit = null;
        if (bookingRental != null) {
            BookingRental.RentalTrip trip = bookingRental.getTrip();
            if (trip != null) {
                measurementUnit = trip.getMeasurementUnit();
            }
        }
        this.routeInfo.setValue(new RouteDetails(this.toMinutes(route.duration()), this.formatDistance(route.distance(), measurementUnit), RouteGeometryKt.toLineString(route)));
        List<LatLng> routeCoordinates = RouteGeometryKt.toLatLngList(route);
        if (routeCoordinates.size() >= 2) {
            this.cameraUpdate.setValue(new MapFocus.Area(routeCoordinates));
        }
    }

    public final void onRouteProgress(RouteProgress routeProgress) {
        BookingRental bookingRental = this.bookingItem.getValue();
        DistanceUnit measurementUnit = null;
        if (bookingRental != null) {
            BookingRental.RentalTrip trip = bookingRental.getTrip();
            if (trip != null) {
                measurementUnit = trip.getMeasurementUnit();
            }
        }
        // Progress updates refresh only the duration and distance. No route geometry is passed,
        // and the camera is left as it is.
        this.routeInfo.setValue(new RouteDetails(this.toMinutes(routeProgress.durationRemaining()), this.formatDistance(routeProgress.distanceRemaining(), measurementUnit), null, 4, null));
    }

    /**
     * Subscribing shows the canceling overlay and clears the notification. An error hides the
     * overlay and shows the error notification. On success nothing is done here, so the overlay
     * stays until the booking state or cancelingState changes. The empty error handler keeps
     * RxJava from treating the error as unhandled.
     */
    public final void cancelBooking(int rentalId) {
        Disposable disposable = this.cancelBookingUseCase.getBooking(rentalId).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(it -> {
            this.setCancelingVisible(true);
            this.hideTopNotification();
        }).doOnError(it -> {
            this.setCancelingVisible(false);
            this.showTopNotificationError(true);
        }).subscribe(() -> {
        }, it -> {
        });
        ContextExtensionsKt.addTo(disposable, this.disposables);
    }

    /**
     * The duration is truncated to whole seconds and then to whole minutes. For example, 150.7
     * seconds becomes 150 and then 2, and null gives 0.
     */
    private final int toMinutes(Double value) {
        int seconds = (int) (value != null ? value : 0.0);
        return seconds / 60;
    }

}

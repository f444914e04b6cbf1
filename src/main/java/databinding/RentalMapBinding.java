/*
 * Declares the booking screen's views and its five inputs: four LiveData for the booking, the
 * walking route, the full-screen state and the notification, plus a BookingTimerListener for the
 * buttons. RentalMapBindingImpl stores each setter's argument in the matching protected field and
 * pushes it to the views, and the getters here read those fields back. inflate resolves
 * rental_activity through ViewDataBinding.inflateInternal, which creates the binding registered
 * for that layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.mapbox.mapboxsdk.maps.MapView;
import com.renrizo.app.R;
import com.renrizo.app.ui.rental.view.RentalBottomSheetView;
import com.renrizo.app.uitopnotification.TopNotification;

import booking.BookingFullScreenDetails;
import booking.BookingRental;
import notification.NotificationParams;
import rental.BookingTimerListener;
import ui.RouteDetails;

/**
 * Abstract data binding for rental_activity, the booking screen: the map, its two map buttons, the
 * top notification, the booking bottom sheet and the full-screen canceling/unlocking overlay.
 */
public abstract class RentalMapBinding extends ViewDataBinding {
    /** The map buttons: show the walk to the vehicle, and locate me. */
    @NonNull
    public final DataBindingBase bottomButtons;

    /**
     * Receives the booking rental, the route details and the buttons callback from
     * RentalMapBindingImpl.
     */
    @NonNull
    public final RentalBottomSheetView bottomSheet;

    /** The overlay shown while the booking is being cancelled or unlocked. */
    @NonNull
    public final AbstractWaitTextBinding fullScreenInfo;

    /**
     * Found by its id only; the bindings set no data on the map.
     */
    @NonNull
    public final MapView mapView;

    /**
     * RentalMapBindingImpl gives it the current NotificationParams value, not the LiveData.
     */
    @NonNull
    public final TopNotification topNotification;

    /**
     * These fields start null and back the getters below; RentalMapBindingImpl's setters write
     * them.
     */
    protected LiveData<BookingRental> bookingRental;

    /**
     * In RentalMapBindingImpl the map buttons and the bottom sheet's buttons share this callback;
     * unlike the other inputs, it is not observed.
     */
    protected BookingTimerListener buttonsCallback;

    protected LiveData<NotificationParams> flowState;

    protected LiveData<BookingFullScreenDetails> rentalState;

    protected LiveData<RouteDetails> routeDetails;

    /**
     * Included layouts arrive as their own bindings, while the sheet, the map and the notification
     * are plain views.
     */
    protected RentalMapBinding(Object component, View root, int localFieldCount,
                               DataBindingBase bottomButtons, RentalBottomSheetView bottomSheet,
                               AbstractWaitTextBinding fullScreenInfo, MapView mapView, TopNotification topNotification) {
        super(component, root, localFieldCount);
        this.bottomButtons = bottomButtons;
        this.bottomSheet = bottomSheet;
        this.fullScreenInfo = fullScreenInfo;
        this.mapView = mapView;
        this.topNotification = topNotification;
    }

    /**
     * All five setters accept null.
     */
    public abstract void setBookingRental(@Nullable LiveData<BookingRental> bookingRental);

    public abstract void setButtonsCallback(@Nullable BookingTimerListener buttonsCallback);

    public abstract void setFlowState(@Nullable LiveData<NotificationParams> flowState);

    public abstract void setRentalState(@Nullable LiveData<BookingFullScreenDetails> rentalState);

    public abstract void setRouteDetails(@Nullable LiveData<RouteDetails> routeDetails);

    /**
     * Returns null until setBookingRental has been called.
     */
    @Nullable
    public LiveData<BookingRental> getBookingRental() {
        return bookingRental;
    }

    @Nullable
    public BookingTimerListener getButtonsCallback() {
        return buttonsCallback;
    }

    @Nullable
    public LiveData<NotificationParams> getFlowState() {
        return flowState;
    }

    @Nullable
    public LiveData<BookingFullScreenDetails> getRentalState() {
        return rentalState;
    }

    @Nullable
    public LiveData<RouteDetails> getRouteDetails() {
        return routeDetails;
    }

    @NonNull
    public static RentalMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RentalMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot, @Nullable Object component) {
        // A null root leaves the view unattached, since LayoutInflater attaches only to a non-null
        // root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.rental_activity, root, attachToRoot, component);
    }
}

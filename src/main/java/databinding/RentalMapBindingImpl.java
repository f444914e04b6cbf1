/*
 * Feeds the booking screen from four LiveData and one callback. Each setter stores its input, sets
 * its dirty bit and requests a rebind. The four LiveData are also observed: each new value comes
 * back through onFieldChange, which sets the same bit and lets the library request another pass.
 * executeBindings swaps the bits out under the object lock and hands each input whose own bit or
 * the full-rebind bit is set to its views. It then runs the two included bindings' pending work.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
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
 * Data binding for the booking screen. The four LiveData are observed, and each new value hands
 * the LiveData to its view again. Dirty bits: 1 booking rental, 2 route details, 4 rental state,
 * 8 flow state, 16 buttons callback, 32 rebind everything.
 */
public class RentalMapBindingImpl extends RentalMapBinding {
    /**
     * Lists, for each parent slot, the included layouts and the slot each included binding goes
     * in.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 7 slots: 0 the root, 1 the map frame, 2 the top notification, 3 the bottom sheet, 4 the
        // map buttons included in the map frame, 5 the overlay included in the root, 6 the map.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"full_screen_info_view"}, new int[]{5}, new int[]{R.layout.full_screen_info_view});
        sIncludes.setIncludes(1, new String[]{"rental_buttons_bottom"}, new int[]{4}, new int[]{R.layout.rental_buttons_bottom});
        sViewsWithIds = new SparseIntArray();
        // map_view has no binding expression, so it is found by id and stored in slot 6.
        sViewsWithIds.put(R.id.map_view, 6);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 32, so the first
     * pass pushes every input, even inputs that are still null.
     */
    private long mDirtyFlags = -1L;

    public RentalMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RentalMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields: 0 booking rental, 1 route details, 2 rental state, 3 flow state.
        super(bindingComponent, root, 4, (DataBindingBase) bindings[4], (RentalBottomSheetView) bindings[3],
                (AbstractWaitTextBinding) bindings[5], (MapView) bindings[6], (TopNotification) bindings[2]);
        // Makes this binding the container of the include, so the include's rebind requests go
        // through this binding.
        setContainedBinding(this.bottomButtons);
        this.bottomSheet.setTag(null);
        setContainedBinding(this.fullScreenInfo);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.topNotification.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.bottomButtons.hasPendingBindings() || this.fullScreenInfo.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, because 32 is in every mask that executeBindings tests
            // (33, 34, 36, 40, 48).
            this.mDirtyFlags = 32;
        }
        this.bottomButtons.invalidateAll();
        this.fullScreenInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The overlay observes the rental state itself, so it needs the same owner.
        this.bottomButtons.setLifecycleOwner(lifecycleOwner);
        this.fullScreenInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setBookingRental(@Nullable LiveData<BookingRental> BookingRental) {
        // Moves the slot 0 observer from the previous LiveData to this one, and a null argument
        // only drops the old one. Observing starts once a lifecycle owner is set.
        updateLiveDataRegistration(0, BookingRental);
        this.bookingRental = BookingRental;
        synchronized (this) {
            // Set under the lock that executeBindings also takes to read and clear the flags, so
            // this bit is not lost.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        // Only schedules executeBindings; several setter calls made before it runs are merged into
        // one pass with their bits combined.
        super.requestRebind();
    }

    @Override
    public void setRouteDetails(@Nullable LiveData<RouteDetails> RouteDetails) {
        updateLiveDataRegistration(1, RouteDetails);
        this.routeDetails = RouteDetails;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setRentalState(@Nullable LiveData<BookingFullScreenDetails> RentalState) {
        updateLiveDataRegistration(2, RentalState);
        this.rentalState = RentalState;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setFlowState(@Nullable LiveData<NotificationParams> FlowState) {
        updateLiveDataRegistration(3, FlowState);
        this.flowState = FlowState;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // The notification is given only the LiveData's current value, which executeBindings reads
        // under bit 8.
        super.requestRebind();
    }

    @Override
    public void setButtonsCallback(@Nullable BookingTimerListener ButtonsCallback) {
        // There is no LiveData registration: the callback is not observed, so it reaches the views
        // only through the bit 16 set here.
        this.buttonsCallback = ButtonsCallback;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A new value of the LiveData in slot N sets bit 1 << N. Other slots report no change.
        switch (localFieldId) {
            case 0:
            case 1:
            case 2:
            case 3:
                return onChangeLiveData(1L << localFieldId, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 is the library's id for a change of the whole object, which is how a new LiveData
     * value arrives. Example: slot 2 gives flag 1L << 2 = 4, the rental state bit.
     */
    private boolean onChangeLiveData(long flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveData<BookingRental> bookingRental = this.bookingRental;
        LiveData<RouteDetails> routeDetails = this.routeDetails;
        LiveData<BookingFullScreenDetails> rentalState = this.rentalState;
        LiveData<NotificationParams> flowState = this.flowState;
        BookingTimerListener buttonsCallback = this.buttonsCallback;
        // Stays null when bits 8 and 32 are both clear; it is then unused, because setParams below
        // is guarded by the same mask.
        NotificationParams flowStateValue = null;
        // 40 = 32 | 8: the flow state changed or a full rebind.
        if ((40 & dirtyFlags) != 0 && flowState != null) {
            // LiveData.getValue returns null before any value is set, and setParams then receives
            // that null.
            flowStateValue = flowState.getValue();
        }
        // The sheet takes the LiveData itself and reads its value, so each new value passes the
        // same LiveData again (33 = 32 | 1, 34 = 32 | 2).
        if ((33 & dirtyFlags) != 0) {
            // Example: a new booking rental value alone leaves dirtyFlags at 1, so 33 & 1 = 1 runs
            // this call, while 34, 36, 40 and 48 each give 0 and skip their blocks.
            this.bottomSheet.setBookingRental(bookingRental);
        }
        if ((34 & dirtyFlags) != 0) {
            this.bottomSheet.setRouteDetails(routeDetails);
        }
        // 48 = 32 | 16: the map buttons and the sheet's buttons share the callback.
        if ((48 & dirtyFlags) != 0) {
            this.bottomButtons.setHandler(buttonsCallback);
            this.bottomSheet.setButtonsCallback(buttonsCallback);
        }
        // 36 = 32 | 4.
        if ((36 & dirtyFlags) != 0) {
            this.fullScreenInfo.setData(rentalState);
        }
        if ((40 & dirtyFlags) != 0) {
            this.topNotification.setParams(flowStateValue);
        }
        // Runs the includes' pending bindings now, after their inputs were set above, instead of
        // on their own schedule.
        executeBindingsOn(this.bottomButtons);
        executeBindingsOn(this.fullScreenInfo);
    }
}

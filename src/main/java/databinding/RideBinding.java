/*
 * Data binding for the ride screen. Four setters store handlers or the view model, set a dirty bit
 * and request a rebind. Two LiveData values from the view model are observed and mark their own
 * bits when they change. executeBindings then reads and clears the flags under a lock, tests them
 * against bit masks and pushes only the changed values into the bottom info, bottom sheet and
 * extend-hold views. The included footer binding shares the lifecycle owner, pending state and
 * execution pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.mapbox.mapboxsdk.maps.MapView;
import com.renrizo.app.R;
import com.renrizo.app.ui.ride.view.RideExtendHoldView;
import com.renrizo.app.ui.ride.view.RideRackDetailsView;
import com.renrizo.app.ui.ride.view.bottomsheet.RideBottomSheetView;
import com.renrizo.app.uicore.view.BottomInfoView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;
import com.renrizo.app.uitopnotification.TopNotification;

import app.rental.RentalViewModel;
import ride.RideCurrentRentals;
import ride.RideRentalSelected;
import callbacks.ResultListener;
import interaction.ClickListener;

/**
 * Data binding for the ride screen. Dirty bits are 1 for the selected-rental LiveData, 2 for the
 * included footer, 4 for the ride-rentals LiveData, 8 for rideHandler, 16 for topHandler, 32 for
 * bottomSheetHandler, 64 for the view model and 128 for a full rebind.
 */
public class RideBinding extends RideFragmentBinding  {
    /**
     * Describes the ride_buttons_bottom layout included inside binding slot 1, whose binding lands
     * in slot 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 6 to 9, for views that are fetched but get no binding
     * expressions.
     */
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 128.
     */
    private long dirtyFlags = -1L;
    private final FragmentSlideFrameLayout slideFrame;
    private final FrameLayout frameLayout;
    
    private RideBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The count 3 is the number of observed local fields; slots 0, 1 and 2 are the ones
        // onFieldChange handles.
        super(bindingComponent, view, 3, (ItemIconBinding) bindings[5], (BottomInfoView) bindings[3], (RideBottomSheetView) bindings[2], (LinearLayout) bindings[6], (MapView) bindings[7], (RideRackDetailsView) bindings[8], (RideExtendHoldView) bindings[4], (TopNotification) bindings[9]);
        // Registers the included footer binding as a child of this one, so it is managed together
        // with this binding.
        setContainedBinding(this.includedBinding);
        this.bottomInfo.setTag((Object) null);
        this.bottomSheet.setTag((Object) null);
        // Slot 0 is the root and slot 1 holds the included footer; neither is a superclass field,
        // so both are kept here.
        FragmentSlideFrameLayout fragmentSlideFrameLayout = (FragmentSlideFrameLayout) bindings[0];
        this.slideFrame = fragmentSlideFrameLayout;
        fragmentSlideFrameLayout.setTag((Object) null);
        FrameLayout frameLayout = (FrameLayout) bindings[1];
        this.frameLayout = frameLayout;
        frameLayout.setTag((Object) null);
        this.extendHold.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
    
    /**
     * fieldId 0 is the whole-value change that a LiveData observer reports; any other id is
     * ignored and false means no rebind.
     */
    private boolean onChangeSelectedRental(LiveData<RideRentalSelected> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
    
    private boolean onChangeRideRentals(LiveData<RideCurrentRentals> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }
    
    /**
     * Marks bit 2 when the footer binding reports a change in slot 1.
     */
    private boolean onChangeRideState(ItemIconBinding rideFooterBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }
    
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The footer's own LiveData must observe the same lifecycle, so the owner is forwarded to
        // it. Without an owner, LiveData values are not observed.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public void setBottomSheetHandler(RideBottomSheetView.BottomSheetCallback bottomSheetCallback) {
        // Stored in bottomSheetHandler under bit 32, which executeBindings passes to
        // bottomSheet.setCallback.
        this.bottomSheetHandler = bottomSheetCallback;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    
    @Override
    public void setRideHandler(ResultListener resultListener) {
        // Stored in rideHandler under bit 8, which executeBindings hands to extendHold.
        this.rideHandler = resultListener;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    
    @Override
    public void setViewModel(RentalViewModel rentalViewModel) {
        // Stored under bit 64, which makes executeBindings re-read and re-register both LiveData
        // values and hand the model to the footer.
        this.viewModelField = rentalViewModel;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    
    @Override
    public void setTopHandler(ClickListener clickListener) {
        // Stored in topHandler under bit 16, which executeBindings hands to bottomInfo.
        this.topHandler = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long flags;
        RideRentalSelected rideRentalSelected;
        synchronized (this) {
            // Taking and clearing the flags under the lock means that a change during this pass
            // sets new bits for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ResultListener resultListener = this.rideHandler;
        ClickListener clickListener = this.topHandler;
        RideBottomSheetView.BottomSheetCallback bottomSheetCallback = this.bottomSheetHandler;
        RentalViewModel rentalViewModel = this.viewModelField;
        // Each mask pairs one handler bit with 128, so a full rebind reapplies every listener. For
        // example, 136 = 128 + 8 and 144 = 128 + 16.
        long holdClickDirty = flags & 136;
        long infoClickDirty = flags & 144;
        long callbackDirty = flags & 160;
        RideCurrentRentals rideCurrentRentals = null;
        // 197 = 128 + 64 + 4 + 1. This is true when either LiveData changed, when the view model
        // was replaced or on a full rebind. Only then is the view model queried.
        if ((flags & 197) != 0) {
            // 193 = 128 + 64 + 1. The selected-rental LiveData is fetched again and re-registered
            // in slot 0 only when it changed, the model changed or everything is dirty.
            if ((flags & 193) != 0) {
                LiveData<RideRentalSelected> selectedRentalData = rentalViewModel != null ? rentalViewModel.getSelectedRentalState() : null;
                // Slot 0 routes its changes to onChangeSelectedRental. Passing null when there is
                // no view model or no LiveData clears any earlier registration in that slot.
                updateLiveDataRegistration(0, selectedRentalData);
                rideRentalSelected = selectedRentalData != null ? selectedRentalData.getValue() : null;
            } else {
                rideRentalSelected = null;
            }
            if ((flags & 196) != 0) {
                LiveData<RideCurrentRentals> rideRentalsData = rentalViewModel != null ? rentalViewModel.getRideCurrentRentals() : null;
                // Slot 2 routes changes to onChangeRideRentals and bit 4. 196 = 128 + 64 + 4 is
                // the matching mask.
                updateLiveDataRegistration(2, rideRentalsData);
                if (rideRentalsData != null) {
                    rideCurrentRentals = rideRentalsData.getValue();
                }
            }
        } else {
            rideRentalSelected = null;
        }
        // 192 = 128 + 64, so the footer receives the view model only when it was replaced or on a
        // full rebind.
        if ((192 & flags) != 0) {
            this.includedBinding.setItem(rentalViewModel);
        }
        if (infoClickDirty != 0) {
            this.bottomInfo.setViewOnClickListener(clickListener);
        }
        if (callbackDirty != 0) {
            this.bottomSheet.setCallback(bottomSheetCallback);
        }
        // Uses the same mask as the fetch above, so the bottom sheet never receives a value that
        // was not freshly read. A null model yields null rentals.
        if ((flags & 196) != 0) {
            this.bottomSheet.setRideRentals(rideCurrentRentals);
        }
        // Example: a selected-rental change alone gives flags 1. This passes the 193 test but
        // fails 196, 192 and the handler masks, so only setSelectedRental runs.
        if ((flags & 193) != 0) {
            this.bottomSheet.setSelectedRental(rideRentalSelected);
        }
        if (holdClickDirty != 0) {
            this.extendHold.setOnClickListener(resultListener);
        }
        // The footer's bindings run at the end of every pass, whatever the flags.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }
    
    static {
        // Sized for 10 binding slots, matching the count given to mapBindings.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"ride_buttons_bottom"}, new int[]{5}, new int[]{R.layout.ride_buttons_bottom});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.map_linear_layout, 6);
        sViewsWithIds.put(R.id.map_view, 7);
        sViewsWithIds.put(R.id.rack_details, 8);
        sViewsWithIds.put(R.id.top_notification, 9);
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 matches every mask in executeBindings. The footer is invalidated too, so both
            // rebind fully.
            this.dirtyFlags = 128;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer also counts, even when this binding's own flags are clear.
        return this.includedBinding.hasPendingBindings();
    }
    
    public RideBinding(DataBindingComponent bindingComponent, View view) {
        // The count 10 covers root slot 0 through slot 9, as declared in the static block.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId == 0) {
            return onChangeSelectedRental((LiveData) obj, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeRideState((ItemIconBinding) obj, fieldId);
        }
        // Any slot other than 0, 1 or 2 reports no change.
        if (localFieldId != 2) {
            return false;
        }
        return onChangeRideRentals((LiveData) obj, fieldId);
    }
}

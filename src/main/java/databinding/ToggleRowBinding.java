/*
 * Drives a row with an icon and a container from a RentalViewModel. executeBindings shows the
 * container only when the current end rental state reports isSupported, and it observes that
 * state's live data so that a new value triggers another pass. A container click asks the model
 * for the rental popup, passing the state's availability and the current rentals, and an icon
 * click calls focusOnRentals. Both listeners are attached on binds after invalidateAll. The dirty
 * bits mark a state update (0x1), an item change (0x2) and the full bind (0x4).
 */
package databinding;

import app.ui.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.click.PositionClickListener;
import ride.RideScanToUnlockState;
import rentals.CurrentRentals;
import app.ui.ViewBindingsKt;
import app.rental.RentalViewModel;

@SuppressWarnings("unchecked")
public class ToggleRowBinding extends ItemIconBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    private long mDirtyFlags = -1L;
    public ToggleRowBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    private ToggleRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared for the observed end rental state; slot 2 is the icon and
        // slot 1 the container.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.icon.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new PositionClickListener(this, 2);
        this.secondClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    // callback impls
    @Override
    public final void onPositionClick(int p1, View p2) {
        // localize variables for thread safety
        // item
        RentalViewModel item = this.item;

        // Id 1 needs the item, its end rental state live data, that state's value and the rentals
        // live data all to be non-null. The rentals value itself may be null and is passed as is.
        if (p1 == 1) {
            if (item != null) {
                // item.getEndRentalState()
                LiveData<RideScanToUnlockState> endRentalState = item.getEndRentalState();
                if (endRentalState != null) {
                    // item.getEndRentalState().getValue()
                    RideScanToUnlockState endRentalStateGetValue = endRentalState.getValue();
                    if (endRentalStateGetValue != null) {
                        // item.getEndRentalState().getValue().isAvailable()
                        boolean endRentalStateGetValueIsAvailable = endRentalStateGetValue.isAvailable();
                        // item.getRentals()
                        LiveData<CurrentRentals> rentals = item.getRentals();
                        if (rentals != null) {
                            item.requestRentalPopup(endRentalStateGetValueIsAvailable, rentals.getValue());
                        }
                    }
                }
            }
        }
        else if (p1 == 2) {
            // item.refreshCameraForLocations()
            if (item != null) {
                item.focusOnRentals();
            }
        }
    }

    @Override
    public void setItem(@Nullable RentalViewModel item) {
        // Only bit 0x2 is set here; the state live data is registered again in executeBindings,
        // not in this setter.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (mDirtyFlags != 0L);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int newFieldId ) {
        switch (localFieldId) {
            case 0 : {
                // Local field 0 is the end rental state live data registered in executeBindings.
                return onDataChanged((LiveData<RideScanToUnlockState>) variable, newFieldId);
            }
        }
        return false;
    }
    private boolean onDataChanged(LiveData<RideScanToUnlockState> item,
            int fieldId) {
        // A whole-object change sets bit 0x1 and returns true, which schedules the rebind that
        // refreshes visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // variable values
        RentalViewModel item = this.item;

        // Stays false when the item, its state live data or the state value is null, so setVisible
        // receives false in those cases.
        boolean itemEndRentalStateGetValueIsSupported = false;

        // Mask 0x7 matches any change. For example, setItem leaves 0x2; 0x2 & 0x7 is nonzero, so
        // visibility is recomputed, while 0x2 & 0x4 is zero, so the listeners are not set again.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<RideScanToUnlockState> itemEndRentalState = null;
            RideScanToUnlockState itemEndRentalStateGetValue = null;
            if (item != null) {
                // read item.endRentalState
                itemEndRentalState = item.getEndRentalState();
            }
            // Registering before reading the value makes later updates of this live data set bit
            // 0x1. A new item moves the observation to its state, and null stops it.
            updateLiveDataRegistration(0, itemEndRentalState);
            if (itemEndRentalState != null) {
                // read item.endRentalState.value
                itemEndRentalStateGetValue = itemEndRentalState.getValue();
            }
            if (itemEndRentalStateGetValue != null) {
                // read item.endRentalState.value.isSupported()
                itemEndRentalStateGetValueIsSupported = itemEndRentalStateGetValue.isSupported();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.icon.setOnClickListener(firstClickListener);
            this.container.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingsKt.setVisible(this.container, itemEndRentalStateGetValueIsSupported);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.endRentalState
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}

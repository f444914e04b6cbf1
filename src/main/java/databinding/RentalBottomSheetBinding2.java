/*
 * Drives a rental bottom sheet from a booking timer listener and two LiveData sources, through
 * four contained bindings. The three setters store their input, set a bit in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits, forwards whichever inputs changed,
 * then runs the pending bindings of the four contained bindings. LiveData changes arrive through
 * onFieldChange, keyed by the local field numbers passed to updateLiveDataRegistration.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renrizo.app.R;

import booking.BookingRental;
import rental.BookingTimerListener;
import ui.RouteDetails;

public class RentalBottomSheetBinding2 extends RentalBottomSheetBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Taken from slot 2, the view that hosts the how-to-start include.
     */
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * The bits are 4 for the data LiveData, 32 for the status LiveData, 64 for the sheet model and
     * 128 for a full invalidation. Bits 1, 2, 8 and 16 record changes reported for included
     * bindings.
     */
    private long mDirtyFlags;

    static {
        // Slot 1 of the 8-entry bindings array hosts three includes at slots 3, 4 and 6. Slot 2
        // hosts one include at slot 5, and the handle image is found by id at slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"rental_bottom_sheet_bike_info", "rental_bottom_sheet_unlock_pin", "rental_bottom_sheet_report_cancel"}, new int[]{3, 4, 6}, new int[]{R.layout.rental_bottom_sheet_bike_info, R.layout.rental_bottom_sheet_unlock_pin, R.layout.rental_bottom_sheet_report_cancel});
        sIncludes.setIncludes(2, new String[]{"rental_bottom_sheet_how_to_start"}, new int[]{5}, new int[]{R.layout.rental_bottom_sheet_how_to_start});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.handler_image_view, 7);
    }

    public RentalBottomSheetBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RentalBottomSheetBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local fields, which onFieldChange handles as cases 0 to 5.
        super(bindingComponent, root, 6, (BikeInfoBinding) bindings[3], (LinearLayout) bindings[1],
                (RideHoldStatusBinding) bindings[4], (ImageView) bindings[7], (DualButtonBinding) bindings[6],
                (RentalHowToStartBinding) bindings[5]
        );
        mDirtyFlags = -1L;
        setContainedBinding(this.detailsBinding);
        this.bottomSheetLayout.setTag(null);
        setContainedBinding(this.priceBinding);
        setContainedBinding(this.statusBinding);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[2];
        this.mboundView1.setTag(null);
        setContainedBinding(this.batteryBinding);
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
        // Checks this binding's own bits first, then each of the four contained bindings,
        // returning true at the first that has work pending.
        if (this.detailsBinding.hasPendingBindings()) {
            return true;
        }
        if (this.batteryBinding.hasPendingBindings()) {
            return true;
        }
        if (this.statusBinding.hasPendingBindings()) {
            return true;
        }
        if (this.priceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 alone passes each of the masks 132, 160 and 192 in executeBindings, so a full
            // invalidation re-sends every input to the contained bindings.
            this.mDirtyFlags = 128;
        }
        this.detailsBinding.invalidateAll();
        this.batteryBinding.invalidateAll();
        this.statusBinding.invalidateAll();
        this.priceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setSheetModel(@Nullable BookingTimerListener SheetModel) {
        this.sheetModel = SheetModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable LiveData<RouteDetails> StatusLiveData) {
        // Registering under local field 5 routes later value changes to case 5 of onFieldChange,
        // which sets bit 32, the same bit this setter sets.
        updateLiveDataRegistration(5, StatusLiveData);
        this.statusLiveData = StatusLiveData;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable LiveData<BookingRental> DataLiveData) {
        // Local field 2 likewise routes changes to case 2, which sets bit 4 to match this setter.
        updateLiveDataRegistration(2, DataLiveData);
        this.dataLiveData = DataLiveData;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the number under which an object was registered. Cases 2 and 5 are the
        // LiveData registrations made by setData and setStatus, the other cases cast to included
        // binding types, and unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeHowToStartBinding((RentalHowToStartBinding) object, fieldId);
            case 1:
                return onChangeBikeInfoBinding((BikeInfoBinding) object, fieldId);
            case 2:
                return onChangeStatusData((LiveData) object, fieldId);
            case 3:
                return onChangeReportCancelBinding((DualButtonBinding) object, fieldId);
            case 4:
                return onChangeUnlockPinBinding((RideHoldStatusBinding) object, fieldId);
            case 5:
                return onChangePriceData((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHowToStartBinding(RentalHowToStartBinding HowToStartBinding, int fieldId) {
        // Only fieldId 0 sets the bit. Any other id returns false, so no rebind follows from it.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBikeInfoBinding(BikeInfoBinding BikeInfoBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 2, which setData registers, so it marks bit 4.
     */
    private boolean onChangeStatusData(LiveData<BookingRental> StatusData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReportCancelBinding(DualButtonBinding ReportCancelBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUnlockPinBinding(RideHoldStatusBinding UnlockPinBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 5, which setStatus registers, and marks bit 32.
     */
    private boolean onChangePriceData(LiveData<RouteDetails> PriceData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BookingTimerListener sheetModel = this.sheetModel;
        LiveData<BookingRental> dataLiveData = this.dataLiveData;
        RouteDetails statusValue = null;
        LiveData<RouteDetails> statusLiveData = this.statusLiveData;
        BookingRental dataValue = null;
        // Each mask combines one input bit with the invalidation bit 128: 160 is 128 plus 32, 132
        // is 128 plus 4, and 192 is 128 plus 64. Example: setStatus alone leaves 32, so only the
        // status blocks run.
        if (((160 & dirtyFlags) != 0) && statusLiveData != null) {
            statusValue = statusLiveData.getValue();
        }
        if (((132 & dirtyFlags) != 0) && dataLiveData != null) {
            dataValue = dataLiveData.getValue();
        }
        if ((132 & dirtyFlags) != 0) {
            this.detailsBinding.setDataLiveData(dataLiveData);
            this.priceBinding.setLiveData(dataLiveData);
            this.statusBinding.setLiveData(dataLiveData);
            this.batteryBinding.setData(dataLiveData);
        }
        if ((160 & dirtyFlags) != 0) {
            this.detailsBinding.setStatusLiveData(statusLiveData);
        }
        if ((192 & dirtyFlags) != 0) {
            this.priceBinding.setViewModel(sheetModel);
            this.statusBinding.setPresenter(sheetModel);
        }
        // These calls run whatever bits were set, so the contained bindings flush their own
        // pending work even when this pass forwarded nothing.
        executeBindingsOn(this.detailsBinding);
        executeBindingsOn(this.batteryBinding);
        executeBindingsOn(this.statusBinding);
        executeBindingsOn(this.priceBinding);
    }
}

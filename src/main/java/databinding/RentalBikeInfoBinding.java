/*
 * Fills a rental vehicle card from a RideRental: the vehicle's address, name and battery level go
 * into the title, subtitle, value text and icon. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object's lock, and writes the views only when bit 1 or bit 2 was set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrizo.app.R;

import ride.RideRental;
import ui.UiBatteryLevel;

public class RentalBikeInfoBinding extends ViewModelBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation, and executeBindings tests both
     * with the mask 3. Bits 4 and 8 are set only on the local copy during a pass.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps six view ids to fixed slots 5 to 10 in the 11-entry array that mapBindings fills;
        // the constructor casts the slots by these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.distance_group, 5);
        sViewsWithIds.put(R.id.battery_level_group, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.distance_image_view, 8);
        sViewsWithIds.put(R.id.distance_time_text_view, 9);
        sViewsWithIds.put(R.id.distance_value_text_view, 10);
    }

    public RentalBikeInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RentalBikeInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (Barrier) bindings[7], (Group) bindings[6], (ImageView) bindings[3], (TextView) bindings[4], (ConstraintLayout) bindings[0], (Group) bindings[5], (ImageView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[1]);
        // -1 sets every bit, but the invalidateAll call at the end replaces the value with 2.
        mDirtyFlags = -1L;
        this.titleTextView.setTag(null);
        this.iconImageView.setTag(null);
        this.valueTextView.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleTextView.setTag(null);
        // setRootTag ties the root view to this binding once the five tagged views have had their
        // tags cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending view-model bit is replaced. Since 2 alone
            // passes the mask 3, every view is still rewritten.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable RideRental ViewModel) {
        this.rideRental = ViewModel;
        synchronized (this) {
            // The OR keeps any pending invalidation bit.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so no change report is acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String textTitleTextView = null;
        String subtitleVehicleName = null;
        UiBatteryLevel levelVehicleBatteryLevel = null;
        boolean levelVehicleBatteryLevelLowLevel = false;
        int levelVehicleBatteryLevelImageResId = 0;
        String levelVehicleBatteryLevelValue = null;
        RideRental viewModel = this.rideRental;
        String valueTextViewAndroidStringLow = null;
        RideRental.Vehicle viewModelVehicle = null;
        // A null view model or vehicle leaves title, subtitle and value text null and the icon id
        // 0, and these values are still written to the views below.
        if ((3 & dirtyFlags) != 0) {
            if (viewModel != null) {
                viewModelVehicle = viewModel.getVehicle();
            }
            if (viewModelVehicle != null) {
                levelVehicleBatteryLevel = viewModelVehicle.getBatteryLevel();
                textTitleTextView = viewModelVehicle.getAddress();
                subtitleVehicleName = viewModelVehicle.getName();
            }
            if (levelVehicleBatteryLevel != null) {
                levelVehicleBatteryLevelLowLevel = levelVehicleBatteryLevel.isLowLevel();
                levelVehicleBatteryLevelImageResId = levelVehicleBatteryLevel.getImageResId();
            }
            // Worked case: a low battery level sets bit 8, so the value text becomes the low
            // string and getValue is never called. Otherwise bit 4 is set and the text is
            // getValue's result.
            if ((3 & dirtyFlags) != 0) {
                if (levelVehicleBatteryLevelLowLevel) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
        }
        if ((4 & dirtyFlags) != 0) {
            if (levelVehicleBatteryLevel != null) {
                levelVehicleBatteryLevelValue = levelVehicleBatteryLevel.getValue();
            }
        }
        if ((3 & dirtyFlags) != 0) {
            if (levelVehicleBatteryLevelLowLevel) {
                valueTextViewAndroidStringLow = this.valueTextView.getResources().getString(R.string.low);
            } else {
                valueTextViewAndroidStringLow = levelVehicleBatteryLevelValue;
            }
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, textTitleTextView);
            this.iconImageView.setImageResource(levelVehicleBatteryLevelImageResId);
            TextViewBindingAdapter.setText(this.valueTextView, valueTextViewAndroidStringLow);
            TextViewBindingAdapter.setText(this.subtitleTextView, subtitleVehicleName);
        }
    }
}

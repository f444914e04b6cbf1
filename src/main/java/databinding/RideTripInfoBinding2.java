/*
 * Concrete data binding that shows a ride's trip distance, duration and cost in three
 * RideBottomSheetTripInfoItemView rows. setTripInfo stores the rental and sets dirty bit 1,
 * invalidateAll sets bit 2, and each one requests a rebind. executeBindings later takes and clears
 * the flags under the lock, derives labels and values from the trip and pushes them into the rows.
 * Values are recomputed only when bit 1 or 2 is set. The higher bits record which branch each
 * conditional took during that pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.ScreenTracker;

import com.renrizo.app.R;
import com.renrizo.app.ui.ride.view.bottomsheet.RideBottomSheetTripInfoItemView;

import ride.RideRental;

import units.DistanceUnit;

public class RideTripInfoBinding2 extends RideTripInfoBinding {

    /**
     * No included layouts and no extra id-only views, so mapBindings only collects the tagged
     * views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set. The constructor's invalidateAll then replaces it with 2, so the
     * first executeBindings recomputes everything.
     */
    private long mDirtyFlags = -1L;

    public RideTripInfoBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns four views: slot 0 is the root LinearLayout, and slots 1 to 3 are
        // the three item views handed to the parent constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RideTripInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RideBottomSheetTripInfoItemView) bindings[2], (RideBottomSheetTripInfoItemView) bindings[3], (RideBottomSheetTripInfoItemView) bindings[1]);
        // Tags are cleared once the views are mapped. setRootTag then links root to this binding.
        super.distanceView.setTag(null);
        super.durationView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        super.costView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial 2, means executeBindings still has work to
            // do.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * localFieldCount is 0, so no observable fields are tracked and there is never a field change
     * to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTripInfo(RideRental tripInfo) {
        this.mtripInfo = tripInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A setTripInfo call that arrives during
        // this pass sets bit 1 again and causes another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RideRental tripInfo = this.mtripInfo;
        boolean tripInfoNotNull = false;
        RideRental.Trip tripInfoTrip = null;
        String tripInfoTripCurrency = null;
        String tripInfoTripFare = null;
        String tripInfoTripDistance = null;
        String tripInfoTripDurationText = null;
        String durationUnitLabel = null;
        String distanceUnitLabel = null;

        // Mask 3 covers bit 1 (tripInfo changed) and bit 2 (invalidate all). Either one makes the
        // whole trip block recompute.
        if ((dirtyFlags & 3) != 0) {
            // read tripInfo != null
            tripInfoNotNull = tripInfo != null;
            if ((dirtyFlags & 3) != 0) {
                if (tripInfoNotNull) {
                    dirtyFlags |= 32;
                }
                else {
                    dirtyFlags |= 16;
                }
            }

            // read tripInfo.trip
            tripInfoTrip = tripInfo != null ? tripInfo.getTrip() : null;

            // The duration stays 0 when there is no trip, so formatDuration and the unit choice
            // still run. 0 is below 3600, which gives the minutes label.
            int tripInfoTripDuration = 0;
            if (tripInfoTrip != null) {
                tripInfoTripCurrency = tripInfoTrip.getCurrency();
                tripInfoTripFare = tripInfoTrip.getFare();
                tripInfoTripDistance = tripInfoTrip.getDistance();
                tripInfoTripDuration = tripInfoTrip.getDuration();
            }

            tripInfoTripDurationText = ScreenTracker.formatDuration(tripInfoTripDuration);
            // durations of an hour or more are labelled in hours
            boolean atLeastOneHour = tripInfoTripDuration >= 3600;
            if ((dirtyFlags & 3) != 0) {
                if (atLeastOneHour) {
                    dirtyFlags |= 8;
                }
                else {
                    dirtyFlags |= 4;
                }
            }

            // Worked values: a duration of 5400 selects R.string.hours, and 1800 selects
            // R.string.minutes.
            durationUnitLabel = atLeastOneHour ? this.costView.getResources().getString(R.string.hours) : this.costView.getResources().getString(R.string.minutes);
        }
        // Bit 32 is set only when tripInfo was non-null in this pass. A present rental whose trip
        // is null compares null with METRIC and gets the miles label.
        if ((dirtyFlags & 32) != 0) {
            // read tripInfo.trip != null ? tripInfo.trip.measurementUnit : null == DistanceUnit.METRIC
            boolean metric = (tripInfoTrip != null ? tripInfoTrip.getMeasurementUnit() : null) == DistanceUnit.METRIC;
            if ((dirtyFlags & 32) != 0) {
                if (metric) {
                    dirtyFlags |= 128;
                }
                else {
                    dirtyFlags |= 64;
                }
            }

            distanceUnitLabel = metric ? this.distanceView.getResources().getString(R.string.kilometers) : this.distanceView.getResources().getString(R.string.miles);
        }
        // A null tripInfo leaves the distance label as an empty string rather than null. When
        // neither bit 1 nor bit 2 is set, the label is null, and the setters below do not run.
        if ((dirtyFlags & 3) != 0) {
            if (!tripInfoNotNull) {
                distanceUnitLabel = "";
            }
        }
        else {
            distanceUnitLabel = null;
        }
        // All six setters run together. With a null rental the three values and the cost label
        // become null, while the duration label still reads minutes.
        if ((dirtyFlags & 3) != 0) {
            this.distanceView.setLabel(distanceUnitLabel);
            this.distanceView.setValue(tripInfoTripDistance);
            this.durationView.setLabel(durationUnitLabel);
            this.durationView.setValue(tripInfoTripDurationText);
            this.costView.setLabel(tripInfoTripCurrency);
            this.costView.setValue(tripInfoTripFare);
        }
    }
}

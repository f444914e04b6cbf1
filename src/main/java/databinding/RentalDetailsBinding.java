/*
 * Data binding for a rental details card. It maps fifteen views, then fills them from two LiveData
 * fields held by the base class: one with a BookingRental and one with RouteDetails. Setting
 * either LiveData registers it for observation, marks its flag and requests a rebind, and later
 * emissions reach onFieldChange and mark the same flag. executeBindings takes and clears
 * pendingFlags under the lock, reads both current values with null checks and derives the texts.
 * It then writes only the view groups whose flags are set.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import booking.BookingRental;
import ui.RouteDetails;
import ui.UiBatteryLevel;
import com.renrizo.app.R;

@SuppressWarnings("unchecked")
public class RentalDetailsBinding extends BikeInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that get no values here to slots 9 to 14. Slots 0 to 8 hold the views
     * whose tags the constructor clears, with the root at 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.booking_time_label_text_view, 9);
        sViewsWithIds.put(R.id.guideline_50, 10);
        sViewsWithIds.put(R.id.fare_label_text_view, 11);
        sViewsWithIds.put(R.id.divider_horizontal, 12);
        sViewsWithIds.put(R.id.bike_name_battery_level_barrier, 13);
        sViewsWithIds.put(R.id.walking_distance_image_view, 14);
    }

    // 0x1: data changed, 0x2: status changed, 0x4: rebind everything
    private long pendingFlags = -1L;
    public RentalDetailsBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 15, sIncludes, sViewsWithIds));
    }
    private RentalDetailsBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // 2 is the number of observed local fields: index 0 for the BookingRental LiveData and
        // index 1 for the RouteDetails LiveData. These match the indices passed to
        // updateLiveDataRegistration and the cases in onFieldChange.
        super(component, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.iconImageView.setTag(null);
        this.titleTextView.setTag(null);
        this.subtitleTextView.setTag(null);
        this.detailsGroup.setTag(null);
        this.labelTextView.setTag(null);
        this.valueTextView.setTag(null);
        this.rootLayout.setTag(null);
        this.footerTextView.setTag(null);
        this.footerValueTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit. Because executeBindings tests masks 0x5 and 0x6, and 4 &
            // 0x5 and 4 & 0x6 are both nonzero, it refreshes both the rental and the route views.
            pendingFlags = 4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Other local field ids fall through and report no change, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeDataLiveData((LiveData<BookingRental>) object, fieldId);
            case 1 :
                return onChangeStatusLiveData((LiveData<RouteDetails>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataLiveData(LiveData<BookingRental> DataLiveData, int fieldId) {
        // fieldId 0 is what a LiveData emission reports. Returning true tells the base class to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusLiveData(LiveData<RouteDetails> StatusLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter running during this pass
        // marks work for the next pass instead of being lost.
        long pendingFlags = 0;
        synchronized(this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        LiveData<BookingRental> DataLiveData = stateLiveData;
        LiveData<RouteDetails> StatusLiveData = infoLiveData;
        java.lang.String dataLiveDataFare = null;
        java.lang.String dataLiveDataTimeLeft = null;
        UiBatteryLevel dataLiveDataVehicleBatteryLevel = null;
        java.lang.String dataLiveDataVehicleName = null;
        int dataLiveDataVehicleBatteryLevelImageResId = 0;
        boolean dataLiveDataVehicleBatteryLevelIsLowLevel = false;
        java.lang.String statusLiveDataDurationText = null;
        java.lang.String statusLiveDataDistanceText = null;
        int statusLiveDataVisibility = 0;

        // For example, after only setDataLiveData the flags are 0x1: 0x1 & 0x5 runs this block,
        // while 0x1 & 0x6 is 0 and skips the route block.
        if ((pendingFlags & 0x5L) != 0) {
            BookingRental dataLiveData = null;
            // Every step checks for null, so an unset LiveData, a null value, or a missing trip,
            // vehicle or level leaves the defaults. Those defaults are null texts, image resource
            // 0 and not low.
            if (DataLiveData != null) {
                dataLiveData = DataLiveData.getValue();
            }
            BookingRental.RentalTrip dataLiveDataTrip = null;
            BookingRental.RentalVehicle dataLiveDataVehicle = null;
            if (dataLiveData != null) {
                dataLiveDataTrip = dataLiveData.getTrip();
                dataLiveDataVehicle = dataLiveData.getVehicle();
            }
            if (dataLiveDataTrip != null) {
                dataLiveDataFare = dataLiveDataTrip.getFare();
                dataLiveDataTimeLeft = dataLiveDataTrip.getTimeLeft();
            }
            if (dataLiveDataVehicle != null) {
                dataLiveDataVehicleBatteryLevel = dataLiveDataVehicle.getBatteryLevel();
                dataLiveDataVehicleName = dataLiveDataVehicle.getName();
            }
            if (dataLiveDataVehicleBatteryLevel != null) {
                dataLiveDataVehicleBatteryLevelImageResId = dataLiveDataVehicleBatteryLevel.getImageResId();
                dataLiveDataVehicleBatteryLevelIsLowLevel = dataLiveDataVehicleBatteryLevel.isLowLevel();
            }
            // Sets 0x10 for a low level and 0x8 otherwise in the local copy. The 0x8 bit then
            // decides whether the level's own text is read below.
            if ((pendingFlags & 0x5L) != 0) {
                if (dataLiveDataVehicleBatteryLevelIsLowLevel) {
                    pendingFlags |= 0x10L;
                } else {
                    pendingFlags |= 0x8L;
                }
            }
        }
        if ((pendingFlags & 0x6L) != 0) {
            RouteDetails statusLiveData = null;
            if (StatusLiveData != null) {
                statusLiveData = StatusLiveData.getValue();
            }
            int statusLiveDataDurationMinutes = 0;
            java.lang.String statusLiveDataDistance = null;
            if (statusLiveData != null) {
                statusLiveDataDurationMinutes = statusLiveData.getDurationMinutes();
                statusLiveDataDistance = statusLiveData.getDistance();
            }
            boolean statusLiveDataNotNull = statusLiveData != null;
            if ((pendingFlags & 0x6L) != 0) {
                pendingFlags |= statusLiveDataNotNull ? 0x40L : 0x20L;
            }
            // visible when route details are present, invisible otherwise
            statusLiveDataVisibility = statusLiveDataNotNull ? 0 : 4;
            // For example, duration 12 and distance "1.2 km" give "12 " followed by the
            // R.string.min text, and "(1.2 km)". Without route details the duration falls back to
            // 0.
            statusLiveDataDurationText = statusLiveDataDurationMinutes + " " + footerValueTextView.getResources().getString(R.string.min);
            statusLiveDataDistanceText = "(" + statusLiveDataDistance + ")";
        }
        java.lang.String dataLiveDataVehicleBatteryLevelText = null;
        if ((pendingFlags & 0x8L) != 0 && dataLiveDataVehicleBatteryLevel != null) {
            dataLiveDataVehicleBatteryLevelText = dataLiveDataVehicleBatteryLevel.getValue();
        }
        // A low level replaces the text with the R.string.low resource. Without data bits the text
        // is nulled, but the writes below are skipped by the same mask.
        if ((pendingFlags & 0x5L) != 0) {
            if (dataLiveDataVehicleBatteryLevelIsLowLevel) {
                dataLiveDataVehicleBatteryLevelText = titleTextView.getResources().getString(R.string.low);
            }
        } else {
            dataLiveDataVehicleBatteryLevelText = null;
        }

        if ((pendingFlags & 0x5L) != 0) {
            this.iconImageView.setImageResource(dataLiveDataVehicleBatteryLevelImageResId);
            TextViewBindingAdapter.setText(this.titleTextView, dataLiveDataVehicleBatteryLevelText);
            TextViewBindingAdapter.setText(this.subtitleTextView, dataLiveDataTimeLeft);
            TextViewBindingAdapter.setText(this.labelTextView, dataLiveDataFare);
            TextViewBindingAdapter.setText(this.valueTextView, dataLiveDataVehicleName);
        }
        // The Group applies the visibility to each view it references, and INVISIBLE still
        // reserves their layout space.
        if ((pendingFlags & 0x6L) != 0) {
            this.detailsGroup.setVisibility(statusLiveDataVisibility);
            TextViewBindingAdapter.setText(this.footerTextView, statusLiveDataDistanceText);
            TextViewBindingAdapter.setText(this.footerValueTextView, statusLiveDataDurationText);
        }
    }

    @Override
    public void setDataLiveData(@Nullable androidx.lifecycle.LiveData<booking.BookingRental> DataLiveData) {
        // Registering at index 0 moves observation onto this LiveData, so its emissions reach
        // onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, DataLiveData);
        this.stateLiveData = DataLiveData;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setStatusLiveData(@Nullable androidx.lifecycle.LiveData<ui.RouteDetails> StatusLiveData) {
        // Uses index 1, so route detail emissions mark bit 0x2 and refresh only the footer texts
        // and the group visibility.
        updateLiveDataRegistration(1, StatusLiveData);
        this.infoLiveData = StatusLiveData;
        synchronized(this) {
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
}

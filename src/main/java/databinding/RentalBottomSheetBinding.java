/*
 * Abstract base for the rental bottom sheet binding. It holds the sheet LinearLayout, an
 * ImageView, four included layout bindings and three variables: two LiveData sources and a
 * BookingTimerListener. The concrete binding receives these variables through the abstract
 * setters. Both inflate overloads create R.layout.rental_bottom_sheet through
 * ViewDataBinding.inflateInternal, and the shorter one uses DataBindingUtil's default component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.R;

@SuppressWarnings("unchecked")
public abstract class RentalBottomSheetBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final BikeInfoBinding detailsBinding;

    @NonNull
    public final android.widget.LinearLayout bottomSheetLayout;

    @NonNull
    public final RideHoldStatusBinding priceBinding;

    @NonNull
    public final android.widget.ImageView iconImageView;

    @NonNull
    public final DualButtonBinding statusBinding;

    @NonNull
    public final RentalHowToStartBinding batteryBinding;

    protected androidx.lifecycle.LiveData<booking.BookingRental> dataLiveData;

    protected androidx.lifecycle.LiveData<ui.RouteDetails> statusLiveData;

    protected rental.BookingTimerListener sheetModel;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed
     * fields with it. Each view and included binding argument is stored in the matching public
     * field.
     */
    protected RentalBottomSheetBinding(Object component, View root, int localFieldCount,
                                       BikeInfoBinding detailsBinding, android.widget.LinearLayout bottomSheetLayout,
                                       RideHoldStatusBinding priceBinding, android.widget.ImageView iconImageView,
                                       DualButtonBinding statusBinding,
                                       RentalHowToStartBinding batteryBinding) {
        super(component, root, localFieldCount);
        this.detailsBinding = detailsBinding;
        this.bottomSheetLayout = bottomSheetLayout;
        this.priceBinding = priceBinding;
        this.iconImageView = iconImageView;
        this.statusBinding = statusBinding;
        this.batteryBinding = batteryBinding;
    }

    /**
     * Each of the three setters is abstract, so the concrete binding decides which rebind work a
     * new value triggers.
     */
    public abstract void setData(@Nullable androidx.lifecycle.LiveData<booking.BookingRental> dataLiveData);

    public abstract void setStatus(@Nullable androidx.lifecycle.LiveData<ui.RouteDetails> statusLiveData);

    public abstract void setSheetModel(@Nullable rental.BookingTimerListener sheetModel);

    @NonNull
    public static RentalBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RentalBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.rental_bottom_sheet, root, attachToRoot, component);
    }
}

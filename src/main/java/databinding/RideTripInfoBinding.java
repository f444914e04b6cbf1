/*
 * Declares the three item views of the trip info page and the RideRental they show. Callers create
 * it with inflate, which goes through ViewDataBinding.inflateInternal for
 * ride_bottom_sheet_route_info, and then pass the rental to setTripInfo.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.R;
import com.renrizo.app.ui.ride.view.bottomsheet.RideBottomSheetTripInfoItemView;

import ride.RideRental;

/**
 * Abstract binding for ride_bottom_sheet_route_info: three trip figures of the rental shown in a
 * bottom sheet page. The generated subclass fills them in setTripInfo.
 */
public abstract class RideTripInfoBinding extends ViewDataBinding {
    @NonNull
    public final RideBottomSheetTripInfoItemView costView;

    @NonNull
    public final RideBottomSheetTripInfoItemView distanceView;

    @NonNull
    public final RideBottomSheetTripInfoItemView durationView;

    /**
     * Starts null; a protected slot of the same type setTripInfo takes, for the subclass to read.
     */
    protected RideRental mtripInfo;

    /**
     * Called by the generated subclass with the three item views already found; localFieldCount is
     * passed through to ViewDataBinding.
     */
    protected RideTripInfoBinding(Object bindingComponent, View root, int localFieldCount,
                                  RideBottomSheetTripInfoItemView costView, RideBottomSheetTripInfoItemView distanceView,
                                  RideBottomSheetTripInfoItemView durationView) {
        super(bindingComponent, root, localFieldCount);
        this.costView = costView;
        this.distanceView = distanceView;
        this.durationView = durationView;
    }

    /**
     * Accepts null, which blanks the distance label.
     */
    public abstract void setTripInfo(@Nullable RideRental tripInfo);

    @NonNull
    public static RideTripInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RideTripInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable Object component) {
        // A null root leaves the view unattached, as LayoutInflater attaches only to a non-null
        // root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ride_bottom_sheet_route_info, root, attachToRoot, component);
    }
}

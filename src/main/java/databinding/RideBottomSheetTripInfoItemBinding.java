/*
 * Abstract data-binding class for the trip info item layout, with a label and a value TextView.
 * inflate returns the concrete subclass that the data-binding runtime creates for that layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.R;

public abstract class RideBottomSheetTripInfoItemBinding extends ViewDataBinding {

    protected RideBottomSheetTripInfoItemBinding(Object bindingComponent, View root, int localFieldCount, TextView labelTextView, TextView valueTextView) {
        super(bindingComponent, root, localFieldCount);
        this.labelTextView = labelTextView;
        this.valueTextView = valueTextView;
    }

    @NonNull
    public final TextView labelTextView;

    @NonNull
    public final TextView valueTextView;

    /**
     * Uses the default DataBindingComponent registered with DataBindingUtil when the caller has
     * none to pass.
     */
    @NonNull
    public static RideBottomSheetTripInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to ViewDataBinding.inflateInternal, which inflates
     * ride_bottom_sheet_trip_info_item, attaches it to root only when attachToRoot is true, and
     * returns its binding.
     */
    @Deprecated
    public static RideBottomSheetTripInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ride_bottom_sheet_trip_info_item, root, attachToRoot, bindingComponent);
    }
}

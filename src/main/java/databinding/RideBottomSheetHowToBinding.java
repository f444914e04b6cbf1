/*
 * Declares the data-binding contract for the how-to bottom sheet: a titleText and a container
 * LinearLayout fixed at construction, plus a nullable Boolean enabled that a subclass applies
 * through setEnabled. inflate obtains an instance from ride_bottom_sheet_how_to via
 * ViewDataBinding.inflateInternal, with or without an explicit binding component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.R;

public abstract class RideBottomSheetHowToBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected Boolean enabled;

    protected RideBottomSheetHowToBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = container;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    @NonNull
    public static RideBottomSheetHowToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RideBottomSheetHowToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RideBottomSheetHowToBinding>inflateInternal(inflater, R.layout.ride_bottom_sheet_how_to, root, attachToRoot, component);
    }
}

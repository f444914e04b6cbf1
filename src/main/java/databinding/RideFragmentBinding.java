/*
 * Abstract data binding for the ride screen. It holds the map, the bottom sheet, the bottom info,
 * the rack details, the extend-hold view, the top notification and an included icon binding, plus
 * four variables whose setters concrete subclasses implement. inflate loads the ride layout
 * through the data-binding framework, which creates the concrete binding and fills these fields.
 * The three-argument inflate uses the default binding component, and the four-argument one passes
 * the given component straight through.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import callbacks.ResultListener;
import com.mapbox.mapboxsdk.maps.MapView;
import com.renrizo.app.R;
import com.renrizo.app.ui.ride.view.RideExtendHoldView;
import com.renrizo.app.ui.ride.view.RideRackDetailsView;
import com.renrizo.app.ui.ride.view.bottomsheet.RideBottomSheetView;
import com.renrizo.app.uicore.view.BottomInfoView;
import com.renrizo.app.uitopnotification.TopNotification;
import interaction.ClickListener;
import app.rental.RentalViewModel;

public abstract class RideFragmentBinding extends ViewDataBinding {
    /**
     * Binding of an included layout, so that layout's views are reached through it rather than
     * through fields here.
     */
    @NonNull
    public final ItemIconBinding includedBinding;

    @NonNull
    public final BottomInfoView bottomInfo;

    @NonNull
    public final RideBottomSheetView bottomSheet;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final RideRackDetailsView rackDetails;

    @NonNull
    public final RideExtendHoldView extendHold;

    @NonNull
    public final TopNotification topNotification;

    /**
     * The four protected fields back the abstract setters and stay null until a subclass stores a
     * value in them.
     */
    protected ClickListener topHandler;
    protected ResultListener rideHandler;
    protected RentalViewModel viewModelField;
    protected RideBottomSheetView.BottomSheetCallback bottomSheetHandler;

    protected RideFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ItemIconBinding includedBinding, BottomInfoView bottomInfo, RideBottomSheetView bottomSheet,
                                  LinearLayout contentLayout, MapView mapView, RideRackDetailsView rackDetails,
                                  RideExtendHoldView extendHold, TopNotification topNotification) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = includedBinding;
        this.bottomInfo = bottomInfo;
        this.bottomSheet = bottomSheet;
        this.contentLayout = contentLayout;
        this.mapView = mapView;
        this.rackDetails = rackDetails;
        this.extendHold = extendHold;
        this.topNotification = topNotification;
    }

    @NonNull
    public static RideFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Unlike the view-binding classes, this passes attachToRoot straight to the framework,
        // which does the attaching itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RideFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result type is inferred from this method's return type; the layout must map to a
        // RideFragmentBinding subclass, or the cast fails at runtime.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ride_fragment, root, attachToRoot, component);
    }

    public abstract void setTopHandler(@Nullable ClickListener handler);

    public abstract void setRideHandler(@Nullable ResultListener handler);

    public abstract void setViewModel(@Nullable RentalViewModel viewModel);

    public abstract void setBottomSheetHandler(@Nullable RideBottomSheetView.BottomSheetCallback handler);
}

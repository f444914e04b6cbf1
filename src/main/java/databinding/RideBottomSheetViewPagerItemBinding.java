/*
 * Abstract base for one page of the ride bottom sheet. It keeps the header, details and footer as
 * nested bindings, and the end-ride, how-to, on-hold and buttons views as plain views. Three
 * variables, pending, bottomSheet and viewModel, have protected fields and abstract setters for a
 * concrete class to implement. The static inflate methods build the
 * ride_bottom_sheet_view_pager_item layout and return its binding cast to this type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.R;
import com.renrizo.app.ui.ride.view.bottomsheet.RideBottomSheetEndRideView;
import com.renrizo.app.ui.ride.view.bottomsheet.RideBottomSheetHowToView;
import com.renrizo.app.ui.ride.view.bottomsheet.RideBottomSheetOnHoldView;
import com.renrizo.app.uicore.view.bottomsheet.BottomSheetButtonsView;
import ride.RideRental;
import interaction.ClickListener;

public abstract class RideBottomSheetViewPagerItemBinding extends ViewDataBinding {

    public final ViewModelBinding headerLayout;

    public final RideBottomSheetEndRideView endRideView;
    public final RideBottomSheetHowToView howToView;
    public final RideBottomSheetOnHoldView onHoldView;
    public final AbstractProfileBinding detailsLayout;
    public final BottomSheetButtonsView buttonsView;


    public final RideTripInfoBinding footerLayout;

    protected RideBottomSheetViewPagerItemBinding(Object bindingComponent, View root, int localFieldCount, ViewModelBinding headerLayout, RideBottomSheetEndRideView endRideView, RideBottomSheetHowToView howToView, RideBottomSheetOnHoldView onHoldView, AbstractProfileBinding detailsLayout, BottomSheetButtonsView buttonsView, RideTripInfoBinding footerLayout) {
        super(bindingComponent, root, localFieldCount);

        this.headerLayout = headerLayout;
        this.endRideView = endRideView;
        this.howToView = howToView;
        this.onHoldView = onHoldView;
        this.detailsLayout = detailsLayout;
        this.buttonsView = buttonsView;
        this.footerLayout = footerLayout;
    }

    /**
     * Declared as the boxed Boolean type, so it is null until a value is set.
     */
    protected Boolean mPending;

    public abstract void setPending(Boolean pending);

    protected RideRental mBottomSheet;

    public abstract void setBottomSheet(RideRental mBottomSheet);

    protected ClickListener mViewModel;

    public abstract void setViewModel(ClickListener mViewModel);


    /**
     * Delegates to the four-argument form with DataBindingUtil's default component.
     */
    public static RideBottomSheetViewPagerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return RideBottomSheetViewPagerItemBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RideBottomSheetViewPagerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // inflateInternal inflates the layout and creates its binding. The cast assumes that
        // binding extends this class and throws ClassCastException otherwise.
        return (RideBottomSheetViewPagerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ride_bottom_sheet_view_pager_item, parent, attachToParent, bindingComponent);
    }

}

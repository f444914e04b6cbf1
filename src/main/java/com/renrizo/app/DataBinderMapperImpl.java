/*
 * Maps layout resource ids to binding class names in a static table and turns an id into a binding
 * by creating that class reflectively over the inflated view. getDataBinder returns null for an
 * unmapped id or for a class that cannot be found, so the layout is treated as having no binding
 * here. An unchecked exception from the binding's constructor reaches the caller unchanged. The
 * overload for layouts with several root views returns null for every id.
 */
package com.renrizo.app;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.InvocationTargetException;

/**
 * The app module's own mapper: the layouts of the app that no feature module maps, each with the
 * binding class made for it. A class is looked up by name when its layout is first bound, so a
 * layout whose binding is not in the build yet is simply not mapped.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseArray keys on int ids without boxing. It is written only in the static block below, so
     * the table is complete before any getDataBinder call.
     */
    private static final SparseArray<String> LAYOUTS = new SparseArray<>();

    static {
        // Each entry pairs a layout id with a fully qualified binding class name. A new layout
        // needs one line here, and its class needs a public (DataBindingComponent, View)
        // constructor. Without one, binding that layout throws IllegalStateException. A later put
        // with the same id replaces the earlier name.
        LAYOUTS.put(R.layout.account_rfid_activity, "databinding.ToolbarTopNotificationBinding");
        LAYOUTS.put(R.layout.full_screen_info_view, "databinding.WaitTextBinding");
        LAYOUTS.put(R.layout.help_list_fragment, "databinding.HelpListBinding");
        LAYOUTS.put(R.layout.help_list_item, "databinding.ClickableLabelBindingImpl");
        LAYOUTS.put(R.layout.help_networks_list_item, "databinding.ClickableFrameBindingImpl");
        LAYOUTS.put(R.layout.help_page_attachment_list_item, "databinding.ImageThumbnailBinding");
        LAYOUTS.put(R.layout.help_page_content, "databinding.ScrollTextBinding");
        LAYOUTS.put(R.layout.help_page_fragment, "databinding.HelpPageBinding2");
        LAYOUTS.put(R.layout.help_page_issue, "databinding.RegistrationFormBinding");
        LAYOUTS.put(R.layout.login_sso_activity, "databinding.ContentTopNotificationBinding");
        LAYOUTS.put(R.layout.main_activity, "databinding.MainDrawerBinding");
        LAYOUTS.put(R.layout.map_filters_activity, "databinding.HeaderPanelBindingImpl");
        LAYOUTS.put(R.layout.profile_activity, "databinding.TopNotificationBinding3");
        LAYOUTS.put(R.layout.rental_bottom_sheet, "databinding.RentalBottomSheetBinding2");
        LAYOUTS.put(R.layout.rental_bottom_sheet_bike_info, "databinding.RentalDetailsBinding");
        LAYOUTS.put(R.layout.rental_bottom_sheet_how_to_start, "databinding.RentalHowToStartBindingImpl");
        LAYOUTS.put(R.layout.rental_bottom_sheet_report_cancel, "databinding.DualButtonBindingImpl");
        LAYOUTS.put(R.layout.rental_bottom_sheet_unlock_pin, "databinding.EnterPinBinding");
        LAYOUTS.put(R.layout.ride_bottom_sheet_how_to, "databinding.HeaderContainerBinding");
        LAYOUTS.put(R.layout.ride_bottom_sheet_on_hold, "databinding.RideBottomSheetOnHoldBindingImpl");
        LAYOUTS.put(R.layout.ride_bottom_sheet_rental_info, "databinding.StatusInfoBinding");
        LAYOUTS.put(R.layout.ride_bottom_sheet_route_info, "databinding.RideTripInfoBinding2");
        LAYOUTS.put(R.layout.ride_bottom_sheet_trip_info_item, "databinding.PriceRowBinding");
        LAYOUTS.put(R.layout.ride_bottom_sheet_vehicle_info, "databinding.RentalBikeInfoBinding");
        LAYOUTS.put(R.layout.ride_bottom_sheet_view_pager_item, "databinding.RideBottomSheetBindingImpl");
        LAYOUTS.put(R.layout.ride_buttons_bottom, "databinding.ToggleRowBinding");
        LAYOUTS.put(R.layout.ride_extend_hold_view, "databinding.RideHoldViewBinding");
        LAYOUTS.put(R.layout.ride_fragment, "databinding.RideBinding");
        LAYOUTS.put(R.layout.ride_help_activity, "databinding.RideDetailsBinding");
        LAYOUTS.put(R.layout.ride_help_page_item, "databinding.ItemIconTextBinding");
        LAYOUTS.put(R.layout.ride_help_network_info, "databinding.RideInfoItemBinding");
        LAYOUTS.put(R.layout.help_activity, "databinding.ToolbarContentBinding");
        LAYOUTS.put(R.layout.rental_activity, "databinding.RentalMapBindingImpl");
        LAYOUTS.put(R.layout.rental_buttons_bottom, "databinding.ImageButtonsBinding");
        LAYOUTS.put(R.layout.ride_bottom_sheet_end_ride, "databinding.RideBottomSheetEndRideBinding2");
        LAYOUTS.put(R.layout.ride_bottom_sheet_how_to_item, "databinding.StatusItemBinding");
        LAYOUTS.put(R.layout.ride_rack_details, "databinding.VehicleObriLinBinding");
        LAYOUTS.put(R.layout.scan_to_unlock_scanner_fragment, "databinding.ScanToUnlockScannerFragmentBindingImpl");
        LAYOUTS.put(R.layout.scan_to_unlock_activity, "databinding.ToolbarCloseFrameBindingImpl");
        LAYOUTS.put(R.layout.sign_up_activity, "databinding.ToolbarContainerBinding");
        LAYOUTS.put(R.layout.splash_activity, "databinding.TopNotificationBinding");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // get returns null for an id that was never put, which is how unmapped layouts are
        // recognised.
        String name = LAYOUTS.get(layoutId);
        if (name == null) {
            return null;
        }
        try {
            // Class.forName runs on every call, with no caching, and initialises the class the
            // first time. A class that is not a ViewDataBinding fails the cast with
            // ClassCastException, which none of the catches below handle.
            return (ViewDataBinding) Class.forName(name).getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(bindingComponent, view);
        } catch (ClassNotFoundException e) {
            // A name whose class is absent from the build is treated like an unmapped id.
            return null;
        } catch (InvocationTargetException e) {
            // Unwraps the constructor's own exception. An unchecked one propagates as thrown, for
            // example an IllegalArgumentException reaches the caller directly. Checked exceptions
            // and errors are wrapped in a RuntimeException with that cause.
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            // Remaining reflective failures, such as no public (DataBindingComponent, View)
            // constructor or an abstract class, become IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Layouts with several root views are never resolved by this mapper.
        return null;
    }
}

/*
 * View binding for the map fragment layout. inflate builds the view tree, optionally adds it to
 * the parent, then calls bind. bind looks up each required child by id and wraps the bottom
 * buttons in their own MapButtonsBinding. The root itself must be a FragmentSlideFrameLayout and
 * is exposed both through getRoot and as slideLayout. If a required child is absent, bind stops at
 * the first missing id and throws a NullPointerException naming that resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mapbox.mapboxsdk.maps.MapView;
import com.renrizo.app.R;
import com.renrizo.app.ui.mainmap.view.details.hub.MapDetailsHubView;
import com.renrizo.app.ui.mainmap.view.details.vehicle.MapDetailsVehicleView;
import com.renrizo.app.ui.mainmap.view.login.MapLoginView;
import com.renrizo.app.ui.mainmap.view.search.MapSearchView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;
import com.renrizo.app.uitopnotification.TopNotification;

import androidx.viewbinding.ViewBindings;

public final class MapBinding {
    /**
     * Same object as slideLayout, because bind passes the cast root for both.
     */
    private final FragmentSlideFrameLayout rootView;
    
    public final MapDetailsVehicleView bikeDetailsView;
    
    public final MapButtonsBinding bottomButtons;
    
    /**
     * Filled from the view with id hub_details_view.
     */
    public final MapDetailsHubView obriLinView;
    
    public final MapLoginView loginView;
    
    public final MapView mapView;
    
    public final FragmentSlideFrameLayout slideLayout;
    
    public final MapSearchView searchView;
    
    public final TopNotification topNotification;
    
    private MapBinding(FragmentSlideFrameLayout rootView, MapDetailsVehicleView bikeDetailsView, MapButtonsBinding bottomButtons, MapDetailsHubView obriLinView, MapLoginView loginView, MapView mapView, FragmentSlideFrameLayout slideLayout, MapSearchView searchView, TopNotification topNotification) {
        this.rootView = rootView;
        this.bikeDetailsView = bikeDetailsView;
        this.bottomButtons = bottomButtons;
        this.obriLinView = obriLinView;
        this.loginView = loginView;
        this.mapView = mapView;
        this.slideLayout = slideLayout;
        this.searchView = searchView;
        this.topNotification = topNotification;
    }
    
    public FragmentSlideFrameLayout getRoot() {
        return rootView;
    }
    
    public static MapBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with a false attach flag still lets the parent supply layout params, and it
        // returns the inflated root itself, which bind needs, instead of the parent.
        View root = inflater.inflate(R.layout.map_fragment, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or addView throws here.
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static MapBinding bind(View rootView) {
        // On a missing view, id holds the resource that was not found.
        int id;
        missingId: {
            // Each lookup stores its id before searching. A break therefore leaves id naming the
            // first missing view. For example, if bottom_buttons is absent, the error names that
            // resource and the later views are never searched.
            id = R.id.bike_details_view;
            MapDetailsVehicleView bikeDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (bikeDetailsView == null) break missingId;
            
            id = R.id.bottom_buttons;
            View bottomButtons = ViewBindings.findChildViewById(rootView, id);
            if (bottomButtons == null) break missingId;
            // The included bottom buttons layout gets its own binding, built from the child view
            // just found.
            MapButtonsBinding bottomButtonsBinding = MapButtonsBinding.bind(bottomButtons);
            
            id = R.id.hub_details_view;
            MapDetailsHubView obriLinView = ViewBindings.findChildViewById(rootView, id);
            if (obriLinView == null) break missingId;
            
            id = R.id.login_view;
            MapLoginView loginView = ViewBindings.findChildViewById(rootView, id);
            if (loginView == null) break missingId;
            
            id = R.id.map_view;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) break missingId;
            
            // The root is cast, not looked up, so a root of any other type throws
            // ClassCastException here.
            FragmentSlideFrameLayout slideLayout = (FragmentSlideFrameLayout) rootView;
            
            id = R.id.search_view;
            MapSearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) break missingId;
            
            id = R.id.top_notification;
            TopNotification topNotification = ViewBindings.findChildViewById(rootView, id);
            if (topNotification == null) break missingId;
            
            // slideLayout fills both the private root and the public slideLayout field.
            return new MapBinding(slideLayout, bikeDetailsView,
                    bottomButtonsBinding, obriLinView, loginView, mapView, slideLayout, searchView,
                    topNotification);
        }
        // Only reached through a break; getResourceName turns the stored id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

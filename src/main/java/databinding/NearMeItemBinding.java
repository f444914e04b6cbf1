/*
 * View binding for one near-me list item. inflate builds the item view, adds it to the parent only
 * on request, then calls bind. bind looks up eight required children by id: text views, battery
 * views and the item image. It wraps them together with the root, which must be a LinearLayout.
 * The first child it cannot find stops the lookups and produces a NullPointerException that names
 * that resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrizo.app.R;

import androidx.viewbinding.ViewBindings;

public final class NearMeItemBinding {
    /**
     * The item's root view, returned unchanged by getRoot.
     */
    private final LinearLayout rootView;
    
    public final TextView addressTextView;
    
    public final ImageView batteryLevelImageView;
    
    /**
     * Found through the battery_level_linear_layout id; it is kept alongside the battery image and
     * text, which are found separately.
     */
    public final LinearLayout batteryLevelLayout;
    
    public final TextView batteryLevelTextView;
    
    public final TextView distanceTextView;
    
    public final TextView hubItemsTextView;
    
    public final ImageView mapItemImageView;
    
    public final TextView nameTextView;
    
    private NearMeItemBinding(LinearLayout rootView, TextView addressTextView, ImageView batteryLevelImageView, LinearLayout batteryLevelLayout, TextView batteryLevelTextView, TextView distanceTextView, TextView hubItemsTextView, ImageView mapItemImageView, TextView nameTextView) {
        this.rootView = rootView;
        this.addressTextView = addressTextView;
        this.batteryLevelImageView = batteryLevelImageView;
        this.batteryLevelLayout = batteryLevelLayout;
        this.batteryLevelTextView = batteryLevelTextView;
        this.distanceTextView = distanceTextView;
        this.hubItemsTextView = hubItemsTextView;
        this.mapItemImageView = mapItemImageView;
        this.nameTextView = nameTextView;
    }
    
    public LinearLayout getRoot() {
        return rootView;
    }
    
    public static NearMeItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The attach flag is false here so that the inflated item itself is returned, while parent
        // still supplies its layout params; addView below does the optional attaching.
        View root = inflater.inflate(R.layout.near_me_list_item, parent, false);
        // With attachToParent true and a null parent, addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Every child is required. A layout that leaves out any of the eight ids cannot be bound and
     * throws.
     */
    public static NearMeItemBinding bind(View rootView) {
        // On a missing view, id holds the resource that was not found.
        int id;
        missingId: {
            // Lookups run in a fixed order, and id is set before each one. A break therefore
            // reports the first missing view in this order: if both the distance and name views
            // are absent, only distance_text_view is named.
            id = R.id.address_text_view;
            TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
            if (addressTextView == null) break missingId;
            
            id = R.id.battery_level_image_view;
            ImageView batteryLevelImageView = ViewBindings.findChildViewById(rootView, id);
            if (batteryLevelImageView == null) break missingId;
            
            id = R.id.battery_level_linear_layout;
            LinearLayout batteryLevelLayout = ViewBindings.findChildViewById(rootView, id);
            if (batteryLevelLayout == null) break missingId;
            
            id = R.id.battery_level_text_view;
            TextView batteryLevelTextView = ViewBindings.findChildViewById(rootView, id);
            if (batteryLevelTextView == null) break missingId;
            
            id = R.id.distance_text_view;
            TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (distanceTextView == null) break missingId;
            
            id = R.id.hub_items_text_view;
            TextView hubItemsTextView = ViewBindings.findChildViewById(rootView, id);
            if (hubItemsTextView == null) break missingId;
            
            id = R.id.map_item_image_view;
            ImageView mapItemImageView = ViewBindings.findChildViewById(rootView, id);
            if (mapItemImageView == null) break missingId;
            
            id = R.id.name_text_view;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) break missingId;
            
            // The root is cast rather than looked up, so a root that is not a LinearLayout throws
            // ClassCastException here.
            return new NearMeItemBinding((LinearLayout) rootView, addressTextView,
                    batteryLevelImageView, batteryLevelLayout, batteryLevelTextView, distanceTextView,
                    hubItemsTextView, mapItemImageView, nameTextView);
        }
        // Only reached by a break; the resource name makes the failure name the missing view
        // instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the ride bottom sheet layout, whose root must be a CoordinatorLayout containing the sheet
 * body, a drag handle image, a tab layout and a ViewPager2. bind looks up the four children in
 * that order and throws, naming the first absent id, before building the binding. No root
 * reference is kept, so callers work through the four child fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renrizo.app.R;

import androidx.viewbinding.ViewBindings;

public final class RideBottomSheetBinding {
  public final LinearLayout bottomSheetLayout;

  public final ImageView handlerImageView;

  public final TabLayout rentalsTabLayout;

  public final ViewPager2 rentalsViewPager;

  private RideBottomSheetBinding(CoordinatorLayout rootView,
      LinearLayout bottomSheetLayout, ImageView handlerImageView,
      TabLayout rentalsTabLayout, ViewPager2 rentalsViewPager) {
    this.bottomSheetLayout = bottomSheetLayout;
    this.handlerImageView = handlerImageView;
    this.rentalsTabLayout = rentalsTabLayout;
    this.rentalsViewPager = rentalsViewPager;
  }

  public static RideBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent's layout parameters but detached; attachment below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ride_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RideBottomSheetBinding bind(View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottom_sheet_linear_layout;
      // Each lookup searches below rootView by id; the first that comes back null ends the block
      // with id still set to it.
      LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.handler_image_view;
      ImageView handlerImageView = ViewBindings.findChildViewById(rootView, id);
      if (handlerImageView == null) {
        break missingId;
      }

      id = R.id.rentals_tab_layout;
      TabLayout rentalsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rentalsTabLayout == null) {
        break missingId;
      }

      id = R.id.rentals_view_pager;
      ViewPager2 rentalsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rentalsViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, even though the
      // constructor keeps only the children.
      return new RideBottomSheetBinding((CoordinatorLayout) rootView, bottomSheetLayout,
          handlerImageView, rentalsTabLayout, rentalsViewPager);
    }
    // For example, if the tab layout is absent, the sheet and handle lookups succeed and the
    // message names the tab layout's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

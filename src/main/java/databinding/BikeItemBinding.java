/*
 * Wraps the bike list item layout as typed view references. inflate builds the row under an
 * optional parent and hands it to bind, which looks up the image and name children by id and
 * throws a NullPointerException naming the first one it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;

public final class BikeItemBinding {
  private final LinearLayout rootView;

  public final ImageView bikeImageView;

  public final TextView bikeNameTextView;

  private BikeItemBinding(LinearLayout rootView, ImageView bikeImageView,
      TextView bikeNameTextView, LinearLayout rendersVehicleListItem) {
    this.rootView = rootView;
    this.bikeImageView = bikeImageView;
    this.bikeNameTextView = bikeNameTextView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static BikeItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the row take the parent's layout parameters without being
    // attached; attachment, when asked for, happens on the next line, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.map_hub_details_bike_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BikeItemBinding bind(View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bike_image_view;
      ImageView bikeImageView = ViewBindings.findChildViewById(rootView, id);
      if (bikeImageView == null) {
        break missingId;
      }

      id = R.id.bike_name_text_view;
      TextView bikeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (bikeNameTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout; the same
      // object becomes rootView below.
      LinearLayout rendersVehicleListItem = (LinearLayout) rootView;

      return new BikeItemBinding((LinearLayout) rootView, bikeImageView, bikeNameTextView,
          rendersVehicleListItem);
    }
    // id still holds the lookup that failed, so if the image view was found but the name text view
    // was not, getResourceName turns the name view's id into its full "package:type/entry" name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one row of the map search results. inflate builds the tree from map_search_result_item and
 * bind looks up four TextViews and an ImageView under the LinearLayout root. Every child is
 * required, and the first one missing aborts binding with an exception naming its id. The returned
 * holder exposes all five children and the root, and none of these fields change after
 * construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renrizo.app.R;
import androidx.viewbinding.ViewBindings;

public final class MapSearchResultItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView bikeHubAddressTextView;

  @NonNull
  public final TextView bikeHubNameTextView;

  @NonNull
  public final TextView hubItemsTextView;

  @NonNull
  public final ImageView resultImageView;

  private MapSearchResultItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addressTextView,
      @NonNull TextView bikeHubAddressTextView, @NonNull TextView bikeHubNameTextView,
      @NonNull TextView hubItemsTextView, @NonNull ImageView resultImageView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.bikeHubAddressTextView = bikeHubAddressTextView;
    this.bikeHubNameTextView = bikeHubNameTextView;
    this.hubItemsTextView = hubItemsTextView;
    this.resultImageView = resultImageView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, so bind
    // always receives the row itself.
    View root = inflater.inflate(R.layout.map_search_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSearchResultItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that fails breaks out of this block with id set to its own id, which the
    // exception below reports.
    missingId: {
      id = R.id.address_text_view;
      TextView addressTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.bike_hub_address_text_view;
      TextView bikeHubAddressTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bikeHubAddressTextView == null) {
        break missingId;
      }

      id = R.id.bike_hub_name_text_view;
      TextView bikeHubNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bikeHubNameTextView == null) {
        break missingId;
      }

      id = R.id.hub_items_text_view;
      TextView hubItemsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hubItemsTextView == null) {
        break missingId;
      }

      id = R.id.result_image_view;
      // If the view found under result_image_view is not an ImageView, this cast throws
      // ClassCastException before the null check runs.
      ImageView resultImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (resultImageView == null) {
        break missingId;
      }

      // The row root must be a LinearLayout; any other root type fails this cast.
      return new MapSearchResultItemBinding((LinearLayout) rootView, addressTextView,
          bikeHubAddressTextView, bikeHubNameTextView, hubItemsTextView, resultImageView);
    }
    // If hub_items_text_view is missing, the first three text views are found and the fourth
    // lookup breaks out. The message names hub_items_text_view, and the image view is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the sign_up_select_network_list_nearest_item layout, whose root is a LinearLayout, to its
 * avatar image, choose-network button, and city and name text views. inflate inflates the layout
 * detached and adds it to the parent only when asked, then calls bind. bind checks five child ids
 * in order and throws on the first absent one, naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;

public final class SignUpSelectNetworkItemBinding {
  /**
   * The root view of this layout.
   */
  private final LinearLayout rootView;

  public final ImageView avatarImageView;

  public final Button chooseNetworkButton;

  public final TextView cityTextView;

  public final TextView nameTextView;

  /**
   * Private, so instances come only from bind once every required lookup has returned a view.
   */
  private SignUpSelectNetworkItemBinding(LinearLayout rootView,
      ImageView avatarImageView, Button chooseNetworkButton,
      TextView cityTextView, LinearLayout main,
      TextView nameTextView, TextView otherNetworksTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.chooseNetworkButton = chooseNetworkButton;
    this.cityTextView = cityTextView;
    this.nameTextView = nameTextView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SignUpSelectNetworkItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the item root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sign_up_select_network_list_nearest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SignUpSelectNetworkItemBinding bind(View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it holding the id of the view that was
    // not found.
    missingId: {
      id = R.id.avatar_image_view;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.choose_network_button;
      Button chooseNetworkButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseNetworkButton == null) {
        break missingId;
      }

      id = R.id.city_text_view;
      TextView cityTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityTextView == null) {
        break missingId;
      }

      // main is the root itself cast to LinearLayout, not a lookup, so it has no id check; the
      // cast throws ClassCastException for any other root type.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // other_networks_text_view must be present for binding to succeed.
      id = R.id.other_networks_text_view;
      TextView otherNetworksTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherNetworksTextView == null) {
        break missingId;
      }

      return new SignUpSelectNetworkItemBinding((LinearLayout) rootView, avatarImageView,
          chooseNetworkButton, cityTextView, main, nameTextView, otherNetworksTextView);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

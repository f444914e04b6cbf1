/*
 * Wraps one row of the networks list: a LinearLayout root with an avatar image, city and name text
 * views, and an underscore frame. inflate builds the row and bind checks all four children by id,
 * in that order, before constructing the binding, so a layout missing any of them fails at bind
 * time rather than on first use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;

public final class NetworksListItemBinding {
  private final LinearLayout rootView;

  public final ImageView avatarImageView;

  public final TextView cityTextView;

  public final TextView nameTextView;

  private NetworksListItemBinding(LinearLayout rootView,
      ImageView avatarImageView, TextView cityTextView,
      TextView nameTextView, FrameLayout underscoreFrameLayout) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.cityTextView = cityTextView;
    this.nameTextView = nameTextView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static NetworksListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so list rows get the parent's layout parameters;
    // attach only when attachToParent is true.
    View root = inflater.inflate(R.layout.networks_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NetworksListItemBinding bind(View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.avatar_image_view;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.city_text_view;
      TextView cityTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.underscore_frame_layout;
      // The underscore frame must be found for bind to succeed, even though the binding offers no
      // field for it.
      FrameLayout underscoreFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (underscoreFrameLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a LinearLayout.
      return new NetworksListItemBinding((LinearLayout) rootView, avatarImageView, cityTextView,
          nameTextView, underscoreFrameLayout);
    }
    // Reports the first id not found, for example the city text view's id when only the avatar was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

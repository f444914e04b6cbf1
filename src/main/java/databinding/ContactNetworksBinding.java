/*
 * Wraps an already inflated contact view whose root is a LinearLayout, exposing the container that
 * holds network entries; with no inflate method, callers create the tree themselves and pass its
 * root to bind. bind requires both the label and the container children and throws naming the
 * first one missing.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renrizo.app.R;

import androidx.viewbinding.ViewBindings;

public final class ContactNetworksBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout networksContainer;

  private ContactNetworksBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactLabelTextView, @NonNull LinearLayout networksContainer) {
    this.root = rootView;
    this.networksContainer = networksContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContactNetworksBinding bind(@NonNull View rootView) {
    // The first required child view that is missing ends the lookup and is reported by its ID.
    int id;
    // The label is checked before the container, so if both are absent the label's ID is the one
    // reported.
    missingId: {
      id = R.id.contact_label_text_view;
      TextView contactLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactLabelTextView == null) {
        break missingId;
      }

      id = R.id.networks_container_linear_layout;
      LinearLayout networksContainer = ViewBindings.findChildViewById(rootView, id);
      if (networksContainer == null) {
        break missingId;
      }

      return new ContactNetworksBinding((LinearLayout) rootView, contactLabelTextView,
          networksContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

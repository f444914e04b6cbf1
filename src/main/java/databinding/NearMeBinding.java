/*
 * Holds the list and the placeholder of the nearby hubs and bikes screen, found by id under a
 * LinearLayout root. inflate creates the layout detached and passes its root to bind. bind
 * requires all four ids, including the empty-list image and label, and throws on the first one it
 * cannot find. getRoot returns the same root that bind received, cast to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.R;

import androidx.viewbinding.ViewBindings;

public final class NearMeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView hubsBikesList;

  @NonNull
  public final LinearLayout placeholderLayout;

  private NearMeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView hubsBikesList,
      @NonNull ImageView listEmptyImageView, @NonNull TextView noBikesHubsLabel,
      @NonNull LinearLayout placeholderLayout) {
    this.rootView = rootView;
    this.hubsBikesList = hubsBikesList;
    this.placeholderLayout = placeholderLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearMeBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view that was not found, so the message below names it.
    missingId: {
      id = R.id.hubs_bikes_recycler_view;
      RecyclerView hubsBikesList = ViewBindings.findChildViewById(rootView, id);
      if (hubsBikesList == null) {
        break missingId;
      }

      // The empty-list image and label are checked as well, so a layout without them fails here.
      id = R.id.list_empty_image_view;
      ImageView listEmptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyImageView == null) {
        break missingId;
      }

      id = R.id.no_bikes_hubs_label_text_view;
      TextView noBikesHubsLabel = ViewBindings.findChildViewById(rootView, id);
      if (noBikesHubsLabel == null) {
        break missingId;
      }

      id = R.id.placeholder_linear_layout;
      LinearLayout placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }

      return new NearMeBinding((LinearLayout) rootView, hubsBikesList, listEmptyImageView,
          noBikesHubsLabel, placeholderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NearMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the fragment's own root; when attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.near_me_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

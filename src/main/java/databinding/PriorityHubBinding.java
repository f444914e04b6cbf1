/*
 * Checks that a view tree holds the priority hub block and the sponsored bike block, each with a
 * layout, an image and a text view, under a ConstraintLayout root. bind looks up the six ids in
 * order and throws with the resource name of the first one it cannot find. The constructor keeps
 * none of the views, so a returned instance only confirms that the check passed. Callers pass a
 * view that has already been built.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrizo.app.R;

import androidx.viewbinding.ViewBindings;

public final class PriorityHubBinding {
  private PriorityHubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout priorityHubConstraintLayout,
      @NonNull ImageView priorityHubImageView, @NonNull TextView priorityHubTextView,
      @NonNull ConstraintLayout sponsoredBikeConstraintLayout,
      @NonNull ImageView sponsoredBikeImageView, @NonNull TextView sponsoredBikeTextView) {
  }

  @NonNull
  public static PriorityHubBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out with id unchanged lets the code after the block report exactly which view was
    // not found.
    missingId: {
      id = R.id.priority_hub_constraint_layout;
      ConstraintLayout priorityHubConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (priorityHubConstraintLayout == null) {
        break missingId;
      }

      id = R.id.priority_hub_image_view;
      ImageView priorityHubImageView = ViewBindings.findChildViewById(rootView, id);
      if (priorityHubImageView == null) {
        break missingId;
      }

      id = R.id.priority_hub_text_view;
      TextView priorityHubTextView = ViewBindings.findChildViewById(rootView, id);
      if (priorityHubTextView == null) {
        break missingId;
      }

      id = R.id.sponsored_bike_constraint_layout;
      ConstraintLayout sponsoredBikeConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredBikeConstraintLayout == null) {
        break missingId;
      }

      id = R.id.sponsored_bike_image_view;
      ImageView sponsoredBikeImageView = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredBikeImageView == null) {
        break missingId;
      }

      id = R.id.sponsored_bike_text_view;
      TextView sponsoredBikeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredBikeTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, even when
      // all six children were found.
      return new PriorityHubBinding((ConstraintLayout) rootView, priorityHubConstraintLayout,
          priorityHubImageView, priorityHubTextView, sponsoredBikeConstraintLayout,
          sponsoredBikeImageView, sponsoredBikeTextView);
    }
    // The numeric id becomes its resource name so the NullPointerException message is readable;
    // for example, it names priority_hub_text_view when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a profile item row whose root is a LinearLayout, keeping its label TextView as a field.
 * inflate builds the row under parent and passes the root to bind, which requires both the divider
 * image and the label and throws naming the first missing ID.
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

public final class ProfileItemBinding {
  @NonNull
  public final TextView labelTextView;

  private ProfileItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView dividerImageView,
      @NonNull TextView labelTextView) {
    this.labelTextView = labelTextView;
  }

  public static ProfileItemBinding bind(@NonNull View rootView) {
    // The first required child view that is missing ends the lookup and is reported by its ID.
    int id;
    missingId: {
      id = R.id.divider_image_view;
      ImageView dividerImageView = ViewBindings.findChildViewById(rootView, id);
      if (dividerImageView == null) {
        break missingId;
      }

      id = R.id.label_text_view;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      return new ProfileItemBinding((LinearLayout) rootView, dividerImageView, labelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself for bind; addView attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

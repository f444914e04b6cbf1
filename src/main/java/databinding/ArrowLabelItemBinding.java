/*
 * Checks that an arrow image and a label text exist under a LinearLayout row, and keeps only the
 * image, exposed as closeButton. There is no inflate or getRoot, so callers pass an already
 * inflated view to bind.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;

public final class ArrowLabelItemBinding {
  @NonNull
  public final ImageView closeButton;

  /**
   * The root and labelTextView are required by bind but are not stored; only arrowImage survives,
   * in a field.
   */
  private ArrowLabelItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowImage,
      @NonNull TextView labelTextView) {
    this.closeButton = arrowImage;
  }

  @NonNull
  public static ArrowLabelItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow_image_view;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.label_text_view;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException after both
      // lookups pass.
      return new ArrowLabelItemBinding((LinearLayout) rootView, arrowImage, labelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one item of a how-to-start sequence: a header text, an illustration image and an info text
 * under a ConstraintLayout. inflate builds the tree detached, attaches it when asked, then binds
 * it. bind finds each child by id in order and throws NullPointerException with the resource name
 * of the first absent one. The fields are AppCompat types, so the layout must declare those
 * classes or subclasses of them; otherwise the assignment from findChildViewById throws
 * ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;

public final class RentalBottomSheetHowToStartItemBinding {
  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatImageView illustrationImage;

  @NonNull
  public final AppCompatTextView infoText;

  /**
   * The root is accepted but not stored, and there is no getRoot. Callers of inflate reach the
   * tree only through the three child fields.
   */
  private RentalBottomSheetHowToStartItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView headerText, @NonNull AppCompatImageView illustrationImage,
      @NonNull AppCompatTextView infoText) {
    this.headerText = headerText;
    this.illustrationImage = illustrationImage;
    this.infoText = infoText;
  }

  @NonNull
  public static RentalBottomSheetHowToStartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the attach after inflation, with the
    // parent used only for layout parameters.
    View root = inflater.inflate(R.layout.rental_bottom_sheet_how_to_start_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalBottomSheetHowToStartItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header_text_view;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.illustration_image_view;
      AppCompatImageView illustrationImage = ViewBindings.findChildViewById(rootView, id);
      if (illustrationImage == null) {
        break missingId;
      }

      id = R.id.info_text_view;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // Reached only once all three children exist; the ConstraintLayout cast fails for a root of
      // any other type.
      return new RentalBottomSheetHowToStartItemBinding((ConstraintLayout) rootView, headerText,
          illustrationImage, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

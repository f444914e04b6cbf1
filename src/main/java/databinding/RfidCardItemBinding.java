/*
 * Wraps one RFID card list row, a LinearLayout with an arrow image, a card name text and a card
 * type image. inflate builds the row and bind requires all three children, checked in that order,
 * before returning a binding that exposes the arrow and name views.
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

public final class RfidCardItemBinding {
  private final LinearLayout rootView;

  public final ImageView arrowImageView;

  public final TextView cardNameTextView;

  private RfidCardItemBinding(LinearLayout rootView, ImageView arrowImageView,
      TextView cardNameTextView, ImageView cardTypeImageView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.cardNameTextView = cardNameTextView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RfidCardItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent's layout parameters but detached; addView attaches it only when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.account_rfid_card_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RfidCardItemBinding bind(View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.arrow_image_view;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.card_name_text_view;
      TextView cardNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNameTextView == null) {
        break missingId;
      }

      id = R.id.card_type_image_view;
      // The card type image must exist for bind to succeed, even though the binding gives no field
      // for it.
      ImageView cardTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new RfidCardItemBinding((LinearLayout) rootView, arrowImageView, cardNameTextView,
          cardTypeImageView);
    }
    // Names the first child not found, for example the card name text view's id when only the
    // arrow image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

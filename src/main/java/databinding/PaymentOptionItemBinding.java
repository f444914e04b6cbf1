/*
 * Wraps one sign-up payment option row, a LinearLayout with an icon image and a label text.
 * inflate builds the row and bind checks for both children, throwing a NullPointerException named
 * after the first missing one.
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

public final class PaymentOptionItemBinding {
  private final LinearLayout rootView;

  public final ImageView iconImageView;

  public final TextView labelTextView;

  private PaymentOptionItemBinding(LinearLayout rootView,
      ImageView iconImageView, TextView labelTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.labelTextView = labelTextView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PaymentOptionItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.sign_up_payment_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentOptionItemBinding bind(View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.label_text_view;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PaymentOptionItemBinding((LinearLayout) rootView, iconImageView, labelTextView);
    }
    // If the icon was found but the label was not, id holds the label's id here, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one row of the payment method picker and exposes its label text and type icon. inflate
 * builds the row detached, attaches it only on request and calls bind. bind requires three child
 * views (the action icon, the label and the type icon) and throws NullPointerException naming the
 * first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrizo.app.R;
import androidx.viewbinding.ViewBindings;

public final class PaymentMethodItemBinding {
  private final ConstraintLayout rootView;

  public final TextView labelTextView;

  public final ImageView typeImageView;

  private PaymentMethodItemBinding(ConstraintLayout rootView,
      ImageView actionImageView, TextView labelTextView,
      ImageView typeImageView) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
    this.typeImageView = typeImageView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PaymentMethodItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that the row itself is returned. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.payments_select_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentMethodItemBinding bind(View rootView) {
    int id;
    missingId: {
      // The action icon is checked first, so a row without it fails before the label or the type
      // icon is looked up.
      id = R.id.action_image_view;
      ImageView actionImageView = ViewBindings.findChildViewById(rootView, id);
      if (actionImageView == null) {
        break missingId;
      }

      id = R.id.label_text_view;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.type_image_view;
      ImageView typeImageView = ViewBindings.findChildViewById(rootView, id);
      if (typeImageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PaymentMethodItemBinding((ConstraintLayout) rootView, actionImageView,
          labelTextView, typeImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

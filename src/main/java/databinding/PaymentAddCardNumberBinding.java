/*
 * Binds the card number step of the add-card flow to a FragmentSlideFrameLayout root, exposing the
 * card image, the card number field and the description view. inflate passes a freshly inflated
 * payment_add_card_number_fragment to bind. bind resolves card_image_view, card_number_edit_text
 * and description_view in that order and builds the binding only when all three are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;
import com.renrizo.app.ui.signup.view.SignUpCreditCardNumberEditText;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class PaymentAddCardNumberBinding {
  private final FragmentSlideFrameLayout rootView;

  public final ImageView cardImageView;

  public final SignUpCreditCardNumberEditText cardNumberEditText;

  public final ButtonDescriptionView descriptionView;

  private PaymentAddCardNumberBinding(FragmentSlideFrameLayout rootView, ImageView cardImageView,
      SignUpCreditCardNumberEditText cardNumberEditText, ButtonDescriptionView descriptionView,
      FragmentSlideFrameLayout slideLayout) {
    this.rootView = rootView;
    this.cardImageView = cardImageView;
    this.cardNumberEditText = cardNumberEditText;
    this.descriptionView = descriptionView;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  public static PaymentAddCardNumberBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's layout parameters apply.
    // When attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.payment_add_card_number_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentAddCardNumberBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Example: a layout lacking both card_number_edit_text and description_view fails after
    // card_image_view is found, with a message naming only card_number_edit_text.
    missingId: {
      id = R.id.card_image_view;
      ImageView cardImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.card_number_edit_text;
      SignUpCreditCardNumberEditText cardNumberEditText =
          (SignUpCreditCardNumberEditText) ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEditText == null) {
        break missingId;
      }

      id = R.id.description_view;
      ButtonDescriptionView descriptionView =
          (ButtonDescriptionView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // The same root object fills both the root and slideLayout parameters, cast once for each.
      return new PaymentAddCardNumberBinding((FragmentSlideFrameLayout) rootView, cardImageView,
          cardNumberEditText, descriptionView, (FragmentSlideFrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the card details step of the add-card flow, exposing the CSC field, the validity date
 * field and the description view of a FragmentSlideFrameLayout root. inflate creates the view tree
 * from payment_add_card_details_fragment and passes it to bind. bind requires four children,
 * looked up in the order CSC, card image, valid date, description, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;
import com.renrizo.app.ui.signup.view.SignUpCreditCardValidDateEditText;
import com.renrizo.app.ui.view.EditTextSignUp;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class PaymentAddCardDetailsBinding {
  private final FragmentSlideFrameLayout rootView;

  public final EditTextSignUp cardCscEditText;

  public final SignUpCreditCardValidDateEditText cardValidDateEditText;

  public final ButtonDescriptionView descriptionView;

  private PaymentAddCardDetailsBinding(FragmentSlideFrameLayout rootView,
      EditTextSignUp cardCscEditText, ImageView cardImageView,
      SignUpCreditCardValidDateEditText cardValidDateEditText,
      ButtonDescriptionView descriptionView, FragmentSlideFrameLayout slideLayout) {
    this.rootView = rootView;
    this.cardCscEditText = cardCscEditText;
    this.cardValidDateEditText = cardValidDateEditText;
    this.descriptionView = descriptionView;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  public static PaymentAddCardDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_add_card_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentAddCardDetailsBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.card_csc_edit_text;
      // The cast to EditTextSignUp throws ClassCastException when the view under this ID has a
      // different class. That is distinct from the NullPointerException raised for a missing view.
      EditTextSignUp cardCscEditText = (EditTextSignUp) ViewBindings.findChildViewById(rootView, id);
      if (cardCscEditText == null) {
        break missingId;
      }

      // card_image_view must be present for bind to succeed. Its absence ends the lookup here, and
      // the message names card_image_view even when the two later views exist.
      id = R.id.card_image_view;
      ImageView cardImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.card_valid_date_edit_text;
      SignUpCreditCardValidDateEditText cardValidDateEditText =
          (SignUpCreditCardValidDateEditText) ViewBindings.findChildViewById(rootView, id);
      if (cardValidDateEditText == null) {
        break missingId;
      }

      id = R.id.description_view;
      ButtonDescriptionView descriptionView =
          (ButtonDescriptionView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // rootView is cast twice to FragmentSlideFrameLayout and passed for both the root and
      // slideLayout parameters.
      return new PaymentAddCardDetailsBinding((FragmentSlideFrameLayout) rootView, cardCscEditText,
          cardImageView, cardValidDateEditText, descriptionView,
          (FragmentSlideFrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

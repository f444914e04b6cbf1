/*
 * Gives typed access to the credit card details sign-up screen. bind() requires four children of
 * the root (card image, security code field, description view and expiry date field), and
 * inflate() creates the layout and binds its root. Only the code field, the description view and
 * the date field are exposed as fields, alongside the root returned by getRoot().
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renrizo.app.R;
import com.renrizo.app.ui.signup.view.SignUpCreditCardValidDateEditText;
import com.renrizo.app.ui.view.EditTextSignUp;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;
import androidx.viewbinding.ViewBindings;

public final class CreditCardDetailsBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final EditTextSignUp cscEditText;

  @NonNull
  public final ButtonDescriptionView descriptionView;

  @NonNull
  public final SignUpCreditCardValidDateEditText validDateEditText;

  /**
   * Receives the card image and a second reference to the root but stores neither; the object
   * keeps only the root and the three exposed views.
   */
  private CreditCardDetailsBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull ImageView cardImageView, @NonNull EditTextSignUp cscEditText,
      @NonNull ButtonDescriptionView descriptionView,
      @NonNull FragmentSlideFrameLayout accountCreditCardDetails,
      @NonNull SignUpCreditCardValidDateEditText validDateEditText) {
    this.rootView = rootView;
    this.cscEditText = cscEditText;
    this.descriptionView = descriptionView;
    this.validDateEditText = validDateEditText;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so that the message after the labelled block names the
    // first missing view, in lookup order: card image, code field, description, then date field.
    int id;
    missingId: {
      id = R.id.card_image_view;
      ImageView cardImageView = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.csc_edit_text;
      EditTextSignUp cscEditText = (EditTextSignUp)ViewBindings.findChildViewById(rootView, id);
      if (cscEditText == null) {
        break missingId;
      }

      id = R.id.description_view;
      ButtonDescriptionView descriptionView = (ButtonDescriptionView)ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // The root doubles as this reference, so it needs no lookup and cannot be missing.
      FragmentSlideFrameLayout accountCreditCardDetails = (FragmentSlideFrameLayout) rootView;

      id = R.id.valid_date_edit_text;
      SignUpCreditCardValidDateEditText validDateEditText = (SignUpCreditCardValidDateEditText)ViewBindings.findChildViewById(rootView, id);
      if (validDateEditText == null) {
        break missingId;
      }

      return new CreditCardDetailsBinding((FragmentSlideFrameLayout) rootView, cardImageView,
          cscEditText, descriptionView, accountCreditCardDetails, validDateEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CreditCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root of this layout, not the parent, is returned and
    // bound; it is added to the parent afterwards when asked.
    View root = inflater.inflate(R.layout.sign_up_credit_card_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

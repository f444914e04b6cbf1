/*
 * Typed view access for the sign-up credit card number screen, whose FragmentSlideFrameLayout root
 * holds a card image, a ButtonDescriptionView and a SignUpCreditCardNumberEditText. inflate builds
 * the layout, optionally adds it to the parent and hands the root to bind. bind resolves the three
 * children by id and throws on the first missing one, so a returned binding always holds all of
 * them plus the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrizo.app.R;
import com.renrizo.app.ui.signup.view.SignUpCreditCardNumberEditText;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class SignUpCreditCardNumberFragmentBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final ButtonDescriptionView descriptionView;

  @NonNull
  public final SignUpCreditCardNumberEditText numberEditText;

  private SignUpCreditCardNumberFragmentBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull ImageView cardImageView, @NonNull ButtonDescriptionView descriptionView,
      @NonNull SignUpCreditCardNumberEditText numberEditText) {
    this.rootView = rootView;
    this.cardImageView = cardImageView;
    this.descriptionView = descriptionView;
    this.numberEditText = numberEditText;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpCreditCardNumberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params. The root is
    // added by hand below only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.sign_up_credit_card_number_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpCreditCardNumberFragmentBinding bind(@NonNull View rootView) {
    // id holds the view that is being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order: card_image_view, then description_view, then number_edit_text.
    // If several are missing, the exception names the earliest.
    missingId: {
      id = R.id.card_image_view;
      ImageView cardImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.description_view;
      ButtonDescriptionView descriptionView = (ButtonDescriptionView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.number_edit_text;
      SignUpCreditCardNumberEditText numberEditText = (SignUpCreditCardNumberEditText) ViewBindings.findChildViewById(rootView, id);
      if (numberEditText == null) {
        break missingId;
      }

      // The root is cast here, so a root of another type throws ClassCastException instead of
      // producing a binding.
      return new SignUpCreditCardNumberFragmentBinding((FragmentSlideFrameLayout) rootView,
          cardImageView, descriptionView, numberEditText);
    }
    // id is left at the lookup that failed, and its full resource name becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

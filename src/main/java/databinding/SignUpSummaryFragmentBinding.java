/*
 * Typed view access for the sign-up summary screen. Its FragmentSlideFrameLayout root holds an
 * apply text view, a ButtonDescriptionView, a layout of info values and a promo-code row with its
 * EditTextSignUp. inflate creates R.layout.sign_up_summary_fragment and passes its root to bind.
 * bind resolves six ids in order and throws on the first that is missing; the constructor keeps
 * five of those views as fields, and getRoot returns the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrizo.app.R;
import com.renrizo.app.ui.view.EditTextSignUp;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class SignUpSummaryFragmentBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final TextView applyTextView;

  @NonNull
  public final ButtonDescriptionView descriptionButton;

  @NonNull
  public final LinearLayout infoValuesLayout;

  @NonNull
  public final LinearLayout promoCodeLayout;

  @NonNull
  public final EditTextSignUp promoCodeEditText;

  private SignUpSummaryFragmentBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull TextView applyTextView, @NonNull ButtonDescriptionView descriptionButton,
      @NonNull LinearLayout infoValuesLayout, @NonNull LinearLayout parentLinearLayout,
      @NonNull EditTextSignUp promoCodeEditText, @NonNull LinearLayout promoCodeLayout) {
    this.rootView = rootView;
    this.applyTextView = applyTextView;
    this.descriptionButton = descriptionButton;
    this.infoValuesLayout = infoValuesLayout;
    this.promoCodeEditText = promoCodeEditText;
    this.promoCodeLayout = promoCodeLayout;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.sign_up_summary_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpSummaryFragmentBinding bind(@NonNull View rootView) {
    // id holds the view that is being looked up, so a missing one can be reported by name.
    int id;
    // All six lookups must succeed for the return to run. parent_linear_layout is checked like the
    // others, so its absence also throws even though it is not kept as a field.
    missingId: {
      id = R.id.apply_text_view;
      TextView applyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (applyTextView == null) {
        break missingId;
      }

      id = R.id.description_button;
      ButtonDescriptionView descriptionButton = (ButtonDescriptionView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionButton == null) {
        break missingId;
      }

      id = R.id.info_values_linear_layout;
      LinearLayout infoValuesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoValuesLayout == null) {
        break missingId;
      }

      id = R.id.parent_linear_layout;
      LinearLayout parentLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (parentLinearLayout == null) {
        break missingId;
      }

      id = R.id.promo_code_edit_text;
      EditTextSignUp promoCodeEditText = (EditTextSignUp) ViewBindings.findChildViewById(rootView, id);
      if (promoCodeEditText == null) {
        break missingId;
      }

      id = R.id.promo_code_linear_layout;
      LinearLayout promoCodeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLayout == null) {
        break missingId;
      }

      // The root is cast to FragmentSlideFrameLayout, so bind fails with ClassCastException on a
      // root of another type.
      return new SignUpSummaryFragmentBinding((FragmentSlideFrameLayout) rootView, applyTextView,
          descriptionButton, infoValuesLayout, parentLinearLayout, promoCodeEditText,
          promoCodeLayout);
    }
    // Example: with promo_code_linear_layout absent, the first five lookups pass and id is left at
    // R.id.promo_code_linear_layout. Its full resource name then ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

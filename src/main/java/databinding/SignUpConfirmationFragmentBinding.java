/*
 * Binds the sign-up confirmation screen, which holds two nested layouts and a continue control.
 * For each nested layout, bind finds its root view by id and hands it to that layout's own bind.
 * The result therefore carries CurrentNewPlanBinding and SignUpAutoRenewalBinding objects instead
 * of plain views. A missing id at this level throws with its name from here, while a missing id
 * inside a nested layout throws from the nested bind with the inner id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class SignUpConfirmationFragmentBinding {
  @NonNull
  public final CurrentNewPlanBinding changePlan;

  @NonNull
  public final ButtonDescriptionView continueButton;

  @NonNull
  public final SignUpAutoRenewalBinding summary;

  @NonNull
  private final FragmentSlideFrameLayout rootView;

  private SignUpConfirmationFragmentBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull CurrentNewPlanBinding changePlan, @NonNull ButtonDescriptionView continueButton,
      @NonNull SignUpAutoRenewalBinding summary) {
    this.rootView = rootView;
    this.changePlan = changePlan;
    this.continueButton = continueButton;
    this.summary = summary;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the parent only supplies layout parameters; it is attached below
    // only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sign_up_confirmation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpConfirmationFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.change_plan;
      View changePlan = ViewBindings.findChildViewById(rootView, id);
      if (changePlan == null) {
        break missingId;
      }
      // Runs before the next lookup, so a failure inside the plan block surfaces before
      // continue_button is even checked.
      CurrentNewPlanBinding binding_changePlan = CurrentNewPlanBinding.bind(changePlan);

      id = R.id.continue_button;
      ButtonDescriptionView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.summary;
      // Found as a plain View because the nested binding, not this class, resolves its children.
      View summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }
      // SignUpAutoRenewalBinding.bind casts this view to LinearLayout, so the summary element must
      // be one.
      SignUpAutoRenewalBinding binding_summary = SignUpAutoRenewalBinding.bind(summary);

      return new SignUpConfirmationFragmentBinding((FragmentSlideFrameLayout) rootView,
          binding_changePlan, continueButton, binding_summary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

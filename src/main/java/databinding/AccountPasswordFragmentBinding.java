/*
 * Binds the views of the account password layout to typed fields, so a screen can reach the three
 * password inputs and the save control without repeated lookups. inflate builds the view tree and
 * attaches it to a parent only when asked, then hands the root to bind. bind looks up each child
 * by id and throws on the first one that is absent. Only after every lookup passes does it build
 * the holder, whose fields are final and never null. The root must be a FragmentSlideFrameLayout,
 * because bind casts it without a check.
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
import com.renrizo.app.uicore.view.floatingedittext.FloatingPasswordEditTextView;

public final class AccountPasswordFragmentBinding {
  @NonNull
  public final FloatingPasswordEditTextView confirmPasswordEditText;

  @NonNull
  public final FloatingPasswordEditTextView currentPasswordEditText;

  @NonNull
  public final FloatingPasswordEditTextView newPasswordEditText;

  @NonNull
  public final ButtonDescriptionView saveButtonDescriptionView;

  /**
   * Kept private and exposed through getRoot, typed as the layout's root class so callers need no
   * cast.
   */
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  private AccountPasswordFragmentBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull FloatingPasswordEditTextView confirmPasswordEditText,
      @NonNull FloatingPasswordEditTextView currentPasswordEditText,
      @NonNull FloatingPasswordEditTextView newPasswordEditText,
      @NonNull ButtonDescriptionView saveButtonDescriptionView) {
    this.rootView = rootView;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.currentPasswordEditText = currentPasswordEditText;
    this.newPasswordEditText = newPasswordEditText;
    this.saveButtonDescriptionView = saveButtonDescriptionView;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so the parent only
    // lends layout parameters and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.account_password_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static AccountPasswordFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so when a break leaves the block id holds exactly the id
    // that failed. The lookup order decides which id is reported when several are absent.
    missingId: {
      id = R.id.confirm_password_edit_text;
      FloatingPasswordEditTextView confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.current_password_edit_text;
      FloatingPasswordEditTextView currentPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEditText == null) {
        break missingId;
      }

      id = R.id.new_password_edit_text;
      FloatingPasswordEditTextView newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.save_button_description_view;
      ButtonDescriptionView saveButtonDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonDescriptionView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is another view type.
      return new AccountPasswordFragmentBinding((FragmentSlideFrameLayout) rootView,
          confirmPasswordEditText, currentPasswordEditText, newPasswordEditText,
          saveButtonDescriptionView);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, e.g.
    // ending in id/new_password_edit_text when that input is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the description view and the first and last name inputs of the sign-up name screen, found
 * by id under a FragmentSlideFrameLayout root. inflate creates the layout detached and passes its
 * root to bind. bind needs all three ids and throws, naming the first one it cannot find. getRoot
 * returns the root that bind was given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrizo.app.R;
import com.renrizo.app.ui.view.EditTextSignUp;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class SignUpNameBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final ButtonDescriptionView descriptionView;

  @NonNull
  public final EditTextSignUp firstNameEdit;

  @NonNull
  public final EditTextSignUp lastNameEdit;

  private SignUpNameBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull ButtonDescriptionView descriptionView, @NonNull EditTextSignUp firstNameEdit,
      @NonNull EditTextSignUp lastNameEdit) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.firstNameEdit = firstNameEdit;
    this.lastNameEdit = lastNameEdit;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpNameBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the block keeps id set to the view that was not found, so the message after
    // the block names that view.
    missingId: {
      id = R.id.description_view;
      ButtonDescriptionView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.first_name_edit_text;
      EditTextSignUp firstNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEdit == null) {
        break missingId;
      }

      id = R.id.last_name_edit_text;
      EditTextSignUp lastNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEdit == null) {
        break missingId;
      }

      // A root of any other type makes the cast throw, even after all three children were found.
      return new SignUpNameBinding((FragmentSlideFrameLayout) rootView, descriptionView,
          firstNameEdit, lastNameEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SignUpNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the layout's own root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.sign_up_name_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

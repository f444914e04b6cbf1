/*
 * Typed view access for the sign-up email screen: a FragmentSlideFrameLayout root holding a
 * ButtonDescriptionView and an EditTextSignUp. inflate creates R.layout.sign_up_email_fragment and
 * passes its root to bind. bind finds both children by id or throws, naming the first one absent.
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

public final class SignUpEmailFragmentBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final ButtonDescriptionView descriptionView;

  @NonNull
  public final EditTextSignUp emailEditText;

  private SignUpEmailFragmentBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull ButtonDescriptionView descriptionView, @NonNull EditTextSignUp emailEditText) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.emailEditText = emailEditText;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the root to it happens below, and only
    // when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.sign_up_email_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpEmailFragmentBinding bind(@NonNull View rootView) {
    // id holds the view that is being looked up, so a missing one can be reported by name.
    int id;
    // A break skips the return and lands on the error path with id left at the failed lookup. For
    // example, id is R.id.email_edit_text when only the edit text is absent.
    missingId: {
      id = R.id.description_view;
      ButtonDescriptionView descriptionView = (ButtonDescriptionView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      EditTextSignUp emailEditText = (EditTextSignUp) ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      // Casting the root means bind accepts only a FragmentSlideFrameLayout root.
      return new SignUpEmailFragmentBinding((FragmentSlideFrameLayout) rootView, descriptionView,
          emailEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

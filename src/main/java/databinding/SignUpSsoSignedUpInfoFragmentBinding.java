/*
 * Binds a short info screen with a label and a login Button on a FragmentSlideFrameLayout root.
 * inflate builds it detached, attaches it when asked, then binds it. bind requires both views, but
 * the holder keeps only the button and the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class SignUpSsoSignedUpInfoFragmentBinding {
  @NonNull
  public final Button loginButton;

  @NonNull
  private final FragmentSlideFrameLayout rootView;

  /**
   * labelTextView is checked by bind but dropped here, so code that needs the label must look it
   * up from getRoot.
   */
  private SignUpSsoSignedUpInfoFragmentBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull TextView labelTextView, @NonNull Button loginButton) {
    this.rootView = rootView;
    this.loginButton = loginButton;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpSsoSignedUpInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. A null parent is accepted unless attachToParent
    // is true, because addView then needs it.
    View root = inflater.inflate(R.layout.sign_up_sso_signed_up_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpSsoSignedUpInfoFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // label_text_view is looked up first, so if both views are missing the label's id is the one
      // named in the exception.
      id = R.id.label_text_view;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // The FragmentSlideFrameLayout cast throws ClassCastException for any other root, after both
      // children were found.
      return new SignUpSsoSignedUpInfoFragmentBinding((FragmentSlideFrameLayout) rootView,
          labelTextView, loginButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

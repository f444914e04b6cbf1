/*
 * Binds the SSO login layout, whose root is a FragmentSlideFrameLayout, to typed references for a
 * continue-button view, a linear layout, a web view, and username and password fields. inflate
 * builds the tree unattached, optionally adds it to the parent, and defers to bind. bind resolves
 * the five child IDs in order and stops at the first missing one, reporting it by resource name in
 * a NullPointerException. A successful bind produces a holder whose fields callers read directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;
import com.renrizo.app.ui.view.EditTextSignUp;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class LoginSsoBinding {
  /**
   * The root is kept private and exposed through getRoot, unlike the public child fields.
   */
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final ButtonDescriptionView continueButtonView;

  @NonNull
  public final LinearLayout loginLinearLayout;

  @NonNull
  public final WebView loginWebView;

  @NonNull
  public final EditTextSignUp passwordEditText;

  @NonNull
  public final EditTextSignUp usernameEditText;

  private LoginSsoBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull ButtonDescriptionView continueButtonView,
      @NonNull LinearLayout loginLinearLayout, @NonNull WebView loginWebView,
      @NonNull EditTextSignUp passwordEditText, @NonNull EditTextSignUp usernameEditText) {
    this.rootView = rootView;
    this.continueButtonView = continueButtonView;
    this.loginLinearLayout = loginLinearLayout;
    this.loginWebView = loginWebView;
    this.passwordEditText = passwordEditText;
    this.usernameEditText = usernameEditText;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters while leaving attachment to the
    // explicit addView below, so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.login_sso_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSsoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step assigns id before the lookup so that, if the view is absent, the break leaves
      // the failing ID for the error message.
      id = R.id.button_continue;
      ButtonDescriptionView continueButtonView = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonView == null) {
        break missingId;
      }

      id = R.id.login_linear_layout;
      LinearLayout loginLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLinearLayout == null) {
        break missingId;
      }

      id = R.id.login_web_view;
      WebView loginWebView = ViewBindings.findChildViewById(rootView, id);
      if (loginWebView == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      EditTextSignUp passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.username_edit_text;
      EditTextSignUp usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      return new LoginSsoBinding((FragmentSlideFrameLayout) rootView, continueButtonView,
          loginLinearLayout, loginWebView, passwordEditText, usernameEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

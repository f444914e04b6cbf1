/*
 * Holds the web view of the sign-up SSO login screen under its FragmentSlideFrameLayout root.
 * inflate creates the layout and hands it to bind, which finds the login web view or throws naming
 * its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class SsoLoginBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final WebView loginWebView;

  private SsoLoginBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull WebView loginWebView) {
    this.rootView = rootView;
    this.loginWebView = loginWebView;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only after inflation, through addView, so a null parent works only with
    // attachToParent false.
    View root = inflater.inflate(R.layout.sign_up_sso_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.login_web_view;
      WebView loginWebView = ViewBindings.findChildViewById(rootView, id);
      if (loginWebView == null) {
        break missingId;
      }

      // The root must itself be a FragmentSlideFrameLayout; otherwise this cast throws even though
      // the web view was found.
      return new SsoLoginBinding((FragmentSlideFrameLayout) rootView, loginWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

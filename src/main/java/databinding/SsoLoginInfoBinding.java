/*
 * Binds the SSO login info screen and exposes its login button beneath a FragmentSlideFrameLayout
 * root. inflate creates the layout and calls bind. bind requires both the label and the button,
 * checked in that order, but only the button is kept.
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

public final class SsoLoginInfoBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final Button loginButton;

  /**
   * labelTextView is received but dropped; it only has to exist for bind to succeed.
   */
  private SsoLoginInfoBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull TextView labelTextView, @NonNull Button loginButton) {
    this.rootView = rootView;
    this.loginButton = loginButton;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoLoginInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_up_sso_login_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoLoginInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, the label's id is reported, because it is checked first.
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

      return new SsoLoginInfoBinding((FragmentSlideFrameLayout) rootView, labelTextView,
          loginButton);
    }
    // The message is the fixed prefix followed by the name getResourceName returns for the stored
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

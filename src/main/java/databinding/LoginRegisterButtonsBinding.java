/*
 * Gives typed access to the login and register buttons, the login loading icon and the divider
 * frame, all inside one LinearLayout. bind takes an already inflated tree and resolves the four
 * ids in order. It returns the binding only when all four are present; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.LoadingIcon;
import androidx.viewbinding.ViewBindings;

public final class LoginRegisterButtonsBinding {
  private final LinearLayout rootView;

  public final LoadingIcon loginLoadingIcon;

  public final FrameLayout dividerFrameLayout;

  public final Button loginButton;

  public final Button registerButton;

  private LoginRegisterButtonsBinding(LinearLayout rootView,
      LoadingIcon loginLoadingIcon, FrameLayout dividerFrameLayout,
      Button loginButton, LinearLayout rootLayout,
      Button registerButton) {
    this.rootView = rootView;
    this.loginLoadingIcon = loginLoadingIcon;
    this.dividerFrameLayout = dividerFrameLayout;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LoginRegisterButtonsBinding bind(View rootView) {
    int id;
    missingId: {
      // The loading icon is found under R.id.button_login_loading_icon, not under an id that
      // matches the field name.
      id = R.id.button_login_loading_icon;
      LoadingIcon loginLoadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginLoadingIcon == null) {
        break missingId;
      }

      id = R.id.divider_frame_layout;
      FrameLayout dividerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividerFrameLayout == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // The root cast comes before the register lookup, so a root that is not a LinearLayout
      // throws ClassCastException even when register_button is also absent.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      return new LoginRegisterButtonsBinding((LinearLayout) rootView, loginLoadingIcon,
          dividerFrameLayout, loginButton, rootLayout, registerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

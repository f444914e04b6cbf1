/*
 * Binds the SSO list layout, rooted in a FragmentSlideFrameLayout. bind requires four children (an
 * image view, a linear layout and two text views) and throws a NullPointerException naming the
 * first one absent. The holder keeps only the root and the linear layout; the other three views
 * are checked for presence and then not stored by the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class LoginSsoListBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final LinearLayout networkLinearLayout;

  /**
   * Only two of the five arguments are stored; the image and text views are accepted but not
   * referenced afterwards.
   */
  private LoginSsoListBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull ImageView networkImageView, @NonNull LinearLayout networkLinearLayout,
      @NonNull TextView networkTextView, @NonNull TextView selectLabelTextView) {
    this.rootView = rootView;
    this.networkLinearLayout = networkLinearLayout;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSsoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind always receives the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.login_sso_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSsoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run image, layout, text, label; if several views are missing, the error names the
      // first one in this order.
      id = R.id.network_image_view;
      ImageView networkImageView = ViewBindings.findChildViewById(rootView, id);
      if (networkImageView == null) {
        break missingId;
      }

      id = R.id.network_linear_layout;
      LinearLayout networkLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkLinearLayout == null) {
        break missingId;
      }

      id = R.id.network_text_view;
      TextView networkTextView = ViewBindings.findChildViewById(rootView, id);
      if (networkTextView == null) {
        break missingId;
      }

      id = R.id.select_label_text_view;
      TextView selectLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectLabelTextView == null) {
        break missingId;
      }

      return new LoginSsoListBinding((FragmentSlideFrameLayout) rootView, networkImageView,
          networkLinearLayout, networkTextView, selectLabelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

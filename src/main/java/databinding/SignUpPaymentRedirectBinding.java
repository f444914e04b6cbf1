/*
 * Binds the payment redirect layout and exposes its web view and root. inflate inflates without
 * attaching, optionally adds the root to the parent, then calls bind. bind requires both the
 * status text and the web view and throws naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class SignUpPaymentRedirectBinding {
  private final FragmentSlideFrameLayout rootView;

  public final WebView redirectWebView;

  /**
   * bind requires the status text view, but it is not stored, so only the web view can be reached
   * from this binding.
   */
  private SignUpPaymentRedirectBinding(FragmentSlideFrameLayout rootView,
      TextView connectingToBankTextView, WebView redirectWebView) {
    this.rootView = rootView;
    this.redirectWebView = redirectWebView;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpPaymentRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind needs; the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.sign_up_payment_redirect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpPaymentRedirectBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.connecting_to_bank_text_view;
      TextView connectingToBankTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectingToBankTextView == null) {
        break missingId;
      }

      id = R.id.redirect_web_view;
      WebView redirectWebView = ViewBindings.findChildViewById(rootView, id);
      if (redirectWebView == null) {
        break missingId;
      }

      // The root must be a FragmentSlideFrameLayout, or this cast throws.
      return new SignUpPaymentRedirectBinding((FragmentSlideFrameLayout) rootView, connectingToBankTextView,
          redirectWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

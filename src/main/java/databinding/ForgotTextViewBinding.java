/*
 * Binds a FrameLayout root that holds the forgot text view and exposes that TextView. Only bind is
 * offered, so the caller supplies an already-inflated root; if the root is not a FrameLayout, the
 * cast throws ClassCastException before any lookup.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;

public final class ForgotTextViewBinding {
  private final FrameLayout rootView;

  public final TextView forgotTextView;

  private ForgotTextViewBinding(FrameLayout rootView, FrameLayout container,
      TextView forgotTextView) {
    this.rootView = rootView;
    this.forgotTextView = forgotTextView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ForgotTextViewBinding bind(View rootView) {
    FrameLayout container = (FrameLayout) rootView;

    // id holds the first required view that could not be found
    int id;
    // If forgot_text_view is absent, control leaves the block with id still naming it, and the
    // NullPointerException carries its resource name.
    missingId: {
      id = R.id.forgot_text_view;
      TextView forgotTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forgotTextView == null) {
        break missingId;
      }

      return new ForgotTextViewBinding((FrameLayout) rootView, container, forgotTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an auto-renewal block: a SignUpAutoRenewal control, an inner LinearLayout and two
 * TextViews under a LinearLayout root. bind checks four ids in order and throws
 * NullPointerException naming the first one that is absent. There is no inflate;
 * SignUpConfirmationFragmentBinding calls bind on its summary view.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;
import com.renrizo.app.ui.signup.view.SignUpAutoRenewal;

public final class SignUpAutoRenewalBinding {
  @NonNull
  public final SignUpAutoRenewal renewalButton;

  @NonNull
  public final LinearLayout renewalLayout;

  @NonNull
  public final TextView renewalText;

  /**
   * The root reaches this constructor twice, as rootView and as layout, and neither is kept in a
   * field.
   */
  private SignUpAutoRenewalBinding(@NonNull LinearLayout rootView,
      @NonNull SignUpAutoRenewal renewalButton, @NonNull LinearLayout renewalLayout,
      @NonNull TextView renewalText, @NonNull TextView messageTextView,
      @NonNull LinearLayout layout) {
    this.renewalButton = renewalButton;
    this.renewalLayout = renewalLayout;
    this.renewalText = messageTextView;
  }

  @NonNull
  public static SignUpAutoRenewalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // auto_renewal_button is checked first, so it is the id reported when the whole block is
      // missing.
      id = R.id.auto_renewal_button;
      SignUpAutoRenewal renewalButton = ViewBindings.findChildViewById(rootView, id);
      if (renewalButton == null) {
        break missingId;
      }

      id = R.id.auto_renewal_linear_layout;
      LinearLayout renewalLayout = ViewBindings.findChildViewById(rootView, id);
      if (renewalLayout == null) {
        break missingId;
      }

      id = R.id.auto_renewal_text_view;
      TextView renewalText = ViewBindings.findChildViewById(rootView, id);
      if (renewalText == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // Both LinearLayout arguments are the same root cast twice; a root of another type fails at
      // the first cast.
      return new SignUpAutoRenewalBinding((LinearLayout) rootView, renewalButton, renewalLayout,
          renewalText, messageTextView, (LinearLayout) rootView);
    }
    // Only a break leads here, so id names the first of the four lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

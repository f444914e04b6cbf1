/*
 * Wraps the sign-up terms screen, a FragmentSlideFrameLayout root holding an accept button, a
 * footer, a terms web view and a top notification. bind checks the children in that order and
 * wraps the footer in a TermsAgreementBinding as soon as it is found. A missing later child still
 * makes bind throw, naming that child's id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;
import com.renrizo.app.uicore.view.TermsWebView;
import com.renrizo.app.uitopnotification.TopNotification;

public final class SignUpTermsBinding {
  private final FragmentSlideFrameLayout rootView;

  public final Button acceptButton;

  public final TermsAgreementBinding footer;

  public final TermsWebView termsWebView;

  private SignUpTermsBinding(FragmentSlideFrameLayout rootView,
      Button acceptButton, TermsAgreementBinding footer,
      TermsWebView termsWebView, TopNotification topNotification) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.footer = footer;
    this.termsWebView = termsWebView;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  public static SignUpTermsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView below attaches on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.sign_up_terms_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SignUpTermsBinding bind(View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.accept_button;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The nested bind runs before the web view and notification are checked, and is not caught
      // here, so its own exceptions pass straight out of this method.
      TermsAgreementBinding binding_footer = TermsAgreementBinding.bind(footer);

      id = R.id.terms_web_view;
      TermsWebView termsWebView = ViewBindings.findChildViewById(rootView, id);
      if (termsWebView == null) {
        break missingId;
      }

      id = R.id.top_notification;
      // The top notification must be present for bind to succeed, though the binding keeps no
      // field for it.
      TopNotification topNotification = ViewBindings.findChildViewById(rootView, id);
      if (topNotification == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FragmentSlideFrameLayout.
      return new SignUpTermsBinding((FragmentSlideFrameLayout) rootView, acceptButton,
          binding_footer, termsWebView, topNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

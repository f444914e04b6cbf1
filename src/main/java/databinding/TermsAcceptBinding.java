package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.TermsWebView;
import com.renrizo.app.uitopnotification.TopNotification;

/**
 * Binding for map_accept_terms, the overlay that asks to accept updated terms. There is no inflate
 * method: the overlay inflates the layout into itself and binds the result.
 */
public final class TermsAcceptBinding {
  private final LinearLayout rootView;

  public final Button acceptButton;

  public final TermsWebView termsWebView;

  public final TopNotification topNotification;

  private TermsAcceptBinding(LinearLayout rootView, Button acceptButton,
      TermsWebView termsWebView, TopNotification topNotification) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.termsWebView = termsWebView;
    this.topNotification = topNotification;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static TermsAcceptBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.accept_button;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.terms_web_view;
      TermsWebView termsWebView = ViewBindings.findChildViewById(rootView, id);
      if (termsWebView == null) {
        break missingId;
      }

      id = R.id.top_notification;
      TopNotification topNotification = ViewBindings.findChildViewById(rootView, id);
      if (topNotification == null) {
        break missingId;
      }

      return new TermsAcceptBinding((LinearLayout) rootView, acceptButton, termsWebView,
          topNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

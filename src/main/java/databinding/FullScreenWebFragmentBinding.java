/*
 * Binds the full_screen_web_fragment layout, whose root is a FragmentSlideFrameLayout, to typed
 * references for its TopNotification and WebView. inflate always inflates detached, adds the view
 * to the parent only when asked, then hands off to bind. bind looks up each child by id and fails
 * fast, naming the missing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;
import com.renrizo.app.uitopnotification.TopNotification;

public final class FullScreenWebFragmentBinding {
  /**
   * The root view of this layout.
   */
  private final FragmentSlideFrameLayout rootView;

  public final TopNotification topNotification;

  public final WebView webView;

  private FullScreenWebFragmentBinding(FragmentSlideFrameLayout rootView,
      TopNotification topNotification, WebView webView) {
    this.rootView = rootView;
    this.topNotification = topNotification;
    this.webView = webView;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  public static FullScreenWebFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root rather than the
    // parent, which bind needs; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.full_screen_web_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FullScreenWebFragmentBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup break out while id still holds the id that was not
    // found, so one throw path reports it.
    missingId: {
      id = R.id.top_notification;
      TopNotification topNotification = ViewBindings.findChildViewById(rootView, id);
      if (topNotification == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FragmentSlideFrameLayout.
      return new FullScreenWebFragmentBinding((FragmentSlideFrameLayout) rootView, topNotification,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

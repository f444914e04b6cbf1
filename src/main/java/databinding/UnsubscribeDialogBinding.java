/*
 * Binds the unsubscribe_dialog layout, whose root is a FrameLayout, to typed references. These are
 * the included buttons layout wrapped in its own UnsubscribeBinding, the message text, the panel
 * frame, the reason input, and the root itself exposed as contentFrameLayout. bind resolves each
 * child id in order and throws on the first one that is missing, naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;

public final class UnsubscribeDialogBinding {
  /**
   * The root view of this layout.
   */
  private final FrameLayout rootView;

  /**
   * A nested binding created by UnsubscribeBinding.bind over the view with the id buttons.
   */
  public final UnsubscribeBinding buttonsInclude;

  public final TextView messageTextView;

  public final FrameLayout panelFrameLayout;

  /**
   * The same object as the root view, not a separate child.
   */
  public final FrameLayout contentFrameLayout;

  public final EditText reasonEditText;

  private UnsubscribeDialogBinding(FrameLayout rootView,
      UnsubscribeBinding buttonsInclude, TextView messageTextView,
      FrameLayout panelFrameLayout, FrameLayout contentFrameLayout,
      EditText reasonEditText, TextView titleTextView) {
    this.rootView = rootView;
    this.buttonsInclude = buttonsInclude;
    this.messageTextView = messageTextView;
    this.panelFrameLayout = panelFrameLayout;
    this.contentFrameLayout = contentFrameLayout;
    this.reasonEditText = reasonEditText;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static UnsubscribeDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the dialog root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.unsubscribe_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UnsubscribeDialogBinding bind(View rootView) {
    int id;
    // id always holds the id of the current lookup, so a break reports the first view that was not
    // found.
    missingId: {
      id = R.id.buttons;
      View buttonsInclude = ViewBindings.findChildViewById(rootView, id);
      if (buttonsInclude == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, so its own bind runs before the rest of
      // this layout is checked.
      UnsubscribeBinding binding_buttonsInclude = UnsubscribeBinding.bind(buttonsInclude);

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.panel_frame_layout;
      FrameLayout panelFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelFrameLayout == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so it has no id check; it throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout contentFrameLayout = (FrameLayout) rootView;

      id = R.id.reason_edit_text;
      EditText reasonEditText = ViewBindings.findChildViewById(rootView, id);
      if (reasonEditText == null) {
        break missingId;
      }

      // title_text_view must be present for binding to succeed.
      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new UnsubscribeDialogBinding((FrameLayout) rootView, binding_buttonsInclude,
          messageTextView, panelFrameLayout, contentFrameLayout, reasonEditText, titleTextView);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

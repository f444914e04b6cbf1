/*
 * Holds typed references to the on and off layouts of the auto-renewal button. inflate builds the
 * view tree unattached, adds it to the parent only when asked, and hands it to bind. bind looks up
 * each required child by id and fails on the first one that is absent. Callers use the two
 * LinearLayout fields and the FrameLayout returned by getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrizo.app.R;
import androidx.viewbinding.ViewBindings;

public final class AutoRenewalButtonBinding {
  private final FrameLayout rootView;

  public final LinearLayout offLinearLayout;

  public final LinearLayout onLinearLayout;

  private AutoRenewalButtonBinding(FrameLayout rootView,
      LinearLayout offLinearLayout, TextView offTextView,
      LinearLayout onLinearLayout, TextView onTextView, FrameLayout root) {
    this.rootView = rootView;
    this.offLinearLayout = offLinearLayout;
    this.onLinearLayout = onLinearLayout;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static AutoRenewalButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root instead
    // of parent. Attaching is then done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.button_auto_renewal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AutoRenewalButtonBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break out of this block it still holds the
    // id of the first missing view, and the exception below names that id through its resource
    // name.
    missingId: {
      id = R.id.off_linear_layout;
      LinearLayout offLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (offLinearLayout == null) {
        break missingId;
      }

      id = R.id.off_text_view;
      TextView offTextView = ViewBindings.findChildViewById(rootView, id);
      if (offTextView == null) {
        break missingId;
      }

      id = R.id.on_linear_layout;
      LinearLayout onLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (onLinearLayout == null) {
        break missingId;
      }

      id = R.id.on_text_view;
      TextView onTextView = ViewBindings.findChildViewById(rootView, id);
      if (onTextView == null) {
        break missingId;
      }

      FrameLayout root = (FrameLayout) rootView;

      return new AutoRenewalButtonBinding((FrameLayout) rootView, offLinearLayout, offTextView,
          onLinearLayout, onTextView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

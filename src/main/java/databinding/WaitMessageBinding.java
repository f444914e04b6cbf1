/*
 * Binds the full_screen_info_view layout. bind requires a message text view and a wait text view
 * under a LinearLayout root, but the holder exposes only the message view and keeps no root
 * reference.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renrizo.app.R;
import androidx.viewbinding.ViewBindings;

public final class WaitMessageBinding {
  @NonNull
  public final TextView messageTextView;

  /**
   * The root and the wait text view are received but not stored. They must exist for binding to
   * succeed, yet callers cannot reach them through this holder.
   */
  private WaitMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView messageTextView,
      @NonNull TextView waitTextView) {
    this.messageTextView = messageTextView;
  }

  @NonNull
  public static WaitMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.full_screen_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitMessageBinding bind(@NonNull View rootView) {
    int id;
    // The message view is looked up first. If it is absent the wait view is never searched.
    missingId: {
      id = R.id.message_text_view;
      TextView messageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.wait_text_view;
      TextView waitTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (waitTextView == null) {
        break missingId;
      }

      return new WaitMessageBinding((LinearLayout) rootView, messageTextView, waitTextView);
    }
    // If wait_text_view is absent, the message view is found first and the exception names
    // wait_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Finds the icon, label and value views of a switcher row under a LinearLayout root and keeps them
 * as fields. bind looks up the three ids in order and throws, naming the first one it cannot find;
 * callers pass a view they have already inflated.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renrizo.app.R;

import androidx.viewbinding.ViewBindings;

public final class SwitcherItemBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  private SwitcherItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull TextView value) {
    this.icon = icon;
    this.label = label;
    this.value = value;
  }

  @NonNull
  public static SwitcherItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits the block with id left on the view that was not found.
    missingId: {
      id = R.id.switcher_image_view;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.switcher_label_text_view;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.switcher_value_text_view;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new SwitcherItemBinding((LinearLayout) rootView, icon, label, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

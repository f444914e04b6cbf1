/*
 * Finds the arrow, both dividers, the icon and the label of a menu row by id and exposes them as
 * fields. inflate creates the menu item layout detached and passes its root to bind. bind checks
 * the five ids in order and throws, naming the first one it cannot find. This binding keeps no
 * reference to the root, so callers keep the view they passed in.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrizo.app.R;

import androidx.viewbinding.ViewBindings;

public final class MenuItemBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView bottomDivider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView topDivider;

  private MenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView bottomDivider, @NonNull ImageView icon, @NonNull TextView label,
      @NonNull ImageView topDivider) {
    this.arrow = arrow;
    this.bottomDivider = bottomDivider;
    this.icon = icon;
    this.label = label;
    this.topDivider = topDivider;
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the block with id still holding the id that was not found, and
    // the code after the block turns it into the error message.
    missingId: {
      id = R.id.arrow_image_view;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bottom_divider_image_view;
      ImageView bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label_text_view;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.top_divider_image_view;
      ImageView topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws even after every child was found.
      return new MenuItemBinding((LinearLayout) rootView, arrow, bottomDivider, icon, label,
          topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root; addView then attaches it by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

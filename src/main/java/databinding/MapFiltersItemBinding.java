/*
 * Gives typed access to a map filter row. bind() requires a divider frame, an item image, a label
 * and a switcher image under the given root, and inflate() creates the row layout and binds it.
 * Only those four views are exposed; the LinearLayout root is cast but not kept.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renrizo.app.R;
import androidx.viewbinding.ViewBindings;

public final class MapFiltersItemBinding {
  @NonNull
  public final FrameLayout dividerFrameLayout;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final ImageView switcherImageView;

  private MapFiltersItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout dividerFrameLayout, @NonNull ImageView itemImageView,
      @NonNull TextView labelTextView, @NonNull ImageView switcherImageView) {
    this.dividerFrameLayout = dividerFrameLayout;
    this.itemImageView = itemImageView;
    this.labelTextView = labelTextView;
    this.switcherImageView = switcherImageView;
  }

  @NonNull
  public static MapFiltersItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when one fails and breaks out of the block, the resource
    // name of that id goes into the exception. For example, a missing label reports the label's id
    // even though the divider and image were found.
    int id;
    missingId: {
      id = R.id.divider_frame_layout;
      FrameLayout dividerFrameLayout = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
      if (dividerFrameLayout == null) {
        break missingId;
      }

      id = R.id.item_image_view;
      ImageView itemImageView = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.label_text_view;
      TextView labelTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.switcher_image_view;
      ImageView switcherImageView = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (switcherImageView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the missing
      // view message.
      return new MapFiltersItemBinding((LinearLayout) rootView, dividerFrameLayout, itemImageView,
          labelTextView, switcherImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MapFiltersItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the row root rather than the parent; it is
    // added to the parent only if requested.
    View root = inflater.inflate(R.layout.map_filters_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

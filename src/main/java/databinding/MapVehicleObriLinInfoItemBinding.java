/*
 * Binds one info row of the vehicle hub details layout: an icon ImageView plus label and value
 * TextViews, all required. This holder keeps no reference to the row root, so a caller that needs
 * the row itself must keep the view it passed to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renrizo.app.R;
import androidx.viewbinding.ViewBindings;

public final class MapVehicleObriLinInfoItemBinding {
  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final TextView valueTextView;

  /**
   * The rootView parameter is not stored. bind still casts it to LinearLayout, so a root of
   * another type fails there.
   */
  private MapVehicleObriLinInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImageView, @NonNull TextView labelTextView,
      @NonNull TextView valueTextView) {
    this.iconImageView = iconImageView;
    this.labelTextView = labelTextView;
    this.valueTextView = valueTextView;
  }

  @NonNull
  public static MapVehicleObriLinInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added to parent only when asked, so bind gets the
    // same standalone row either way.
    View root = inflater.inflate(R.layout.map_vehicle_hub_details_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapVehicleObriLinInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon, label, value. The first absent one leaves its id in id and
    // breaks out.
    missingId: {
      id = R.id.icon_image_view;
      ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.label_text_view;
      TextView labelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      TextView valueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new MapVehicleObriLinInfoItemBinding((LinearLayout) rootView, iconImageView,
          labelTextView, valueTextView);
    }
    // If label_text_view is missing, the icon is found first, the message names label_text_view,
    // and value_text_view is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

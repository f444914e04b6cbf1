/*
 * Binds the profile_memberships_item layout, a LinearLayout-rooted row, to typed references for
 * the avatar, city and network names, and the balance and free-time sections with their value
 * texts. bind checks eight child ids in a fixed order and throws on the first one that is absent,
 * naming it by its resource name. inflate inflates the layout detached, adds it to the parent only
 * when asked, and then delegates to bind. Only bind can create instances, because the constructor
 * is private.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;

public final class ProfileMembershipsItemBinding {
  /**
   * The root view of this layout.
   */
  private final LinearLayout rootView;

  public final ImageView avatarImageView;

  /**
   * Holds the view found under the id balance_linear_layout; the field name drops the word linear.
   */
  public final LinearLayout balanceLayout;

  public final TextView balanceValueTextView;

  public final TextView cityNameTextView;

  /**
   * Holds the view found under the id free_time_linear_layout.
   */
  public final LinearLayout freeTimeLayout;

  public final TextView freeTimeValueTextView;

  public final TextView networkNameTextView;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded and none of the
   * fields is null.
   */
  private ProfileMembershipsItemBinding(LinearLayout rootView,
      ImageView avatarImageView, LinearLayout balanceLayout,
      TextView balanceValueTextView, TextView cityNameTextView,
      TextView freeTimeLabelTextView, LinearLayout freeTimeLayout,
      TextView freeTimeValueTextView, TextView networkNameTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.balanceLayout = balanceLayout;
    this.balanceValueTextView = balanceValueTextView;
    this.cityNameTextView = cityNameTextView;
    this.freeTimeLayout = freeTimeLayout;
    this.freeTimeValueTextView = freeTimeValueTextView;
    this.networkNameTextView = networkNameTextView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProfileMembershipsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the row itself; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.profile_memberships_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileMembershipsItemBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so breaking out of this block leaves it holding the id of
    // the first view that was not found.
    missingId: {
      id = R.id.avatar_image_view;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.balance_linear_layout;
      LinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.balance_value_text_view;
      TextView balanceValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceValueTextView == null) {
        break missingId;
      }

      id = R.id.city_name_text_view;
      TextView cityNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityNameTextView == null) {
        break missingId;
      }

      id = R.id.free_time_label_text_view;
      TextView freeTimeLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (freeTimeLabelTextView == null) {
        break missingId;
      }

      id = R.id.free_time_linear_layout;
      LinearLayout freeTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeTimeLayout == null) {
        break missingId;
      }

      id = R.id.free_time_value_text_view;
      TextView freeTimeValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (freeTimeValueTextView == null) {
        break missingId;
      }

      id = R.id.network_name_text_view;
      TextView networkNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (networkNameTextView == null) {
        break missingId;
      }

      // Reaching this line means every lookup returned a view; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ProfileMembershipsItemBinding((LinearLayout) rootView, avatarImageView,
          balanceLayout, balanceValueTextView, cityNameTextView, freeTimeLabelTextView,
          freeTimeLayout, freeTimeValueTextView, networkNameTextView);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message;
    // it throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated member-info panel whose root is a LinearLayout, resolving its avatar image and
 * three text views by id through bind. bind checks each id in turn and throws on the first it
 * cannot find, so a binding exists only when all four views are present. The constructor keeps the
 * avatar, city and name views as fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renrizo.app.R;

import androidx.viewbinding.ViewBindings;

public final class MemberInfoBinding {
  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView cityTextView;

  @NonNull
  public final TextView nameTextView;

  private MemberInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImageView,
      @NonNull TextView cityTextView, @NonNull TextView memberLabelTextView,
      @NonNull TextView nameTextView) {
    this.avatarImageView = avatarImageView;
    this.cityTextView = cityTextView;
    this.nameTextView = nameTextView;
  }

  @NonNull
  public static MemberInfoBinding bind(@NonNull View rootView) {
    // id holds the view that is being looked up, so a missing one can be reported by name.
    int id;
    // Control leaves this block on the first null lookup, so once one id is missing the later ones
    // are not searched.
    missingId: {
      id = R.id.avatar_image_view;
      ImageView avatarImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.city_text_view;
      TextView cityTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.member_label_text_view;
      TextView memberLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberLabelTextView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new MemberInfoBinding((LinearLayout) rootView, avatarImageView, cityTextView,
          memberLabelTextView, nameTextView);
    }
    // id still holds the failed lookup; getResourceName turns it into the full resource name used
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

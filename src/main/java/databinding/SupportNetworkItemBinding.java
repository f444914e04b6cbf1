/*
 * Binds a support network list item whose root is a LinearLayout, exposing its avatar image and
 * name, email, phone and terms text views. inflate builds the item under parent and passes it to
 * bind, which checks the five children in order and throws naming the first one missing; there is
 * no getRoot, so callers keep the view they inflated or bound.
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

public final class SupportNetworkItemBinding {
  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final TextView termsTextView;

  private SupportNetworkItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull TextView emailTextView,
      @NonNull TextView nameTextView, @NonNull TextView phoneTextView,
      @NonNull TextView termsTextView) {
    this.avatarImageView = avatarImageView;
    this.emailTextView = emailTextView;
    this.nameTextView = nameTextView;
    this.phoneTextView = phoneTextView;
    this.termsTextView = termsTextView;
  }

  public static SupportNetworkItemBinding bind(@NonNull View rootView) {
    // The first required child view that is missing ends the lookup and is reported by its ID.
    int id;
    // Lookups run avatar, email, name, phone, terms; with name and phone both missing, the name ID
    // is the one reported since id was set to it before the break.
    missingId: {
      id = R.id.avatar_image_view;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.email_text_view;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.phone_text_view;
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.terms_text_view;
      TextView termsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsTextView == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException when the item root has another type.
      return new SupportNetworkItemBinding((LinearLayout) rootView, avatarImageView, emailTextView,
          nameTextView, phoneTextView, termsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SupportNetworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root that bind expects; addView
    // attaches it only on request.
    View root = inflater.inflate(R.layout.support_network_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

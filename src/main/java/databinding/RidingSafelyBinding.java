/*
 * Binds a page of the support how-it-works riding-safely details: a LinearLayout holding a title,
 * an illustration image and content text. inflate creates the tree detached, adds it to the parent
 * when asked, and delegates to bind. bind resolves the three children in the order content,
 * illustration, title, and throws a NullPointerException naming the first one that is missing. The
 * resulting holder exposes the children as final fields and the root through getRoot.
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
import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;

public final class RidingSafelyBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final ImageView illustrationImageView;

  @NonNull
  public final TextView titleTextView;

  private RidingSafelyBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTextView,
      @NonNull ImageView illustrationImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.illustrationImageView = illustrationImageView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RidingSafelyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attachToParent then decides
    // whether addView is called, which needs a non-null parent.
    View root = inflater.inflate(R.layout.support_how_it_works_details_riding_safely_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RidingSafelyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_text_view;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.illustration_image_view;
      ImageView illustrationImageView = ViewBindings.findChildViewById(rootView, id);
      if (illustrationImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new RidingSafelyBinding((LinearLayout) rootView, contentTextView, illustrationImageView,
          titleTextView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

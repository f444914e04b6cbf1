/*
 * Binds the default_list_header layout. inflate creates the tree detached, adds it to the parent
 * on request, and bind finds the single header text view beneath a FrameLayout root. getRoot
 * returns that root so callers can place it in a hierarchy. A missing header view makes bind throw
 * a NullPointerException with the resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;

public final class ListHeaderBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView headerTextView;

  private ListHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView headerTextView,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.default_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_text_view;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      FrameLayout root = (FrameLayout) rootView;

      return new ListHeaderBinding((FrameLayout) rootView, headerTextView, root);
    }
    // This line is reached only through the break, so id is the header ID that findChildViewById
    // could not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

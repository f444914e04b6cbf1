/*
 * Binds a list header made of one TextView inside a LinearLayout root. inflate creates the tree
 * detached, adds it to the parent only when asked, and passes the root to bind. bind throws
 * NullPointerException with the resource name if the header text is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;

public final class MembershipsRatesListHeaderBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  private final LinearLayout rootView;

  private MembershipsRatesListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipsRatesListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.memberships_rates_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipsRatesListHeaderBinding bind(@NonNull View rootView) {
    // With a single required view there is no labelled block; the id is checked inline and named
    // directly in the exception.
    TextView headerText = ViewBindings.findChildViewById(rootView, R.id.header_text_view);
    if (headerText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.header_text_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast is unchecked at compile time, so a root other than LinearLayout throws
    // ClassCastException here.
    return new MembershipsRatesListHeaderBinding((LinearLayout) rootView, headerText);
  }
}

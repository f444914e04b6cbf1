/*
 * Builds the vehicle details panel from map_bike_details: inflate creates the layout and hands the
 * view to bind, which finds the panel child by id and wraps it with its own include binding. The
 * LinearLayout root is kept for getRoot, and a missing panel throws NullPointerException naming
 * its resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renrizo.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for map_bike_details: the vehicle details panel, an include bound by ObriLinBinding.
 */
public final class BikeDetailsBinding {
  private final LinearLayout rootView;

  public final ObriLinBinding panel;

  private BikeDetailsBinding(LinearLayout rootView, ObriLinBinding panel) {
    this.rootView = rootView;
    this.panel = panel;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static BikeDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root for bind to cast; attaching happens
    // afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.map_bike_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BikeDetailsBinding bind(View rootView) {
    int id = R.id.panel;
    View panel = ViewBindings.findChildViewById(rootView, id);
    if (panel != null) {
      return new BikeDetailsBinding((LinearLayout) rootView, ObriLinBinding.bind(panel));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

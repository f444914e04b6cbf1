/*
 * Binds the hub details layout. inflate builds the tree and bind checks for the list container,
 * the recycler, the hide button and the panel child in that order, then wraps the panel in its own
 * ObriLinBinding2. No root reference is kept, so callers reach the layout only through the four
 * public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.R;

import androidx.viewbinding.ViewBindings;

public final class MapObriLinBinding {
  public final LinearLayout bikesListLinearLayout;

  public final RecyclerView bikesRecyclerView;

  public final ImageButton hideListButton;

  public final ObriLinBinding2 panel;

  private MapObriLinBinding(LinearLayout rootView,
      LinearLayout bikesListLinearLayout, RecyclerView bikesRecyclerView,
      ImageButton hideListButton, ObriLinBinding2 panel,
      LinearLayout reservedListLinearLayout) {
    this.bikesListLinearLayout = bikesListLinearLayout;
    this.bikesRecyclerView = bikesRecyclerView;
    this.hideListButton = hideListButton;
    this.panel = panel;
  }

  public static MapObriLinBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false applies the parent's layout parameters without
    // attaching; the explicit addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.map_hub_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapObriLinBinding bind(View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bikes_list_linear_layout;
      LinearLayout bikesListLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bikesListLinearLayout == null) {
        break missingId;
      }

      id = R.id.bikes_recycler_view;
      RecyclerView bikesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bikesRecyclerView == null) {
        break missingId;
      }

      id = R.id.hide_list_image_button;
      ImageButton hideListButton = ViewBindings.findChildViewById(rootView, id);
      if (hideListButton == null) {
        break missingId;
      }

      id = R.id.panel;
      // The panel is fetched as a plain View because the nested binding's own bind decides which
      // of its children it requires.
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }
      // Runs only after the panel view is found; the call is not caught here, so any exception
      // from the nested bind passes straight out of this method.
      ObriLinBinding2 binding_panel = ObriLinBinding2.bind(panel);

      // The cast throws ClassCastException if the root of the inflated layout is not a
      // LinearLayout.
      LinearLayout reservedListLinearLayout = (LinearLayout) rootView;

      return new MapObriLinBinding((LinearLayout) rootView, bikesListLinearLayout,
          bikesRecyclerView, hideListButton, binding_panel, reservedListLinearLayout);
    }
    // The message names whichever of the four ids was tried last, for example the hide button's id
    // if the list container and recycler were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

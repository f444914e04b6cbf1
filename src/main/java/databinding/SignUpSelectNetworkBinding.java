/*
 * Binds the sign-up network selection screen, a FragmentSlideFrameLayout with a search view, a
 * RecyclerView of networks and a CoordinatorLayout list container. inflate builds the tree and
 * passes its root to bind, which requires all three children in order and throws naming the first
 * missing ID; the binding then exposes them and the root through public fields and getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.R;
import com.renrizo.app.ui.view.search.SearchView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class SignUpSelectNetworkBinding {
  @NonNull
  private final FragmentSlideFrameLayout root;

  @NonNull
  public final CoordinatorLayout listContainer;

  @NonNull
  public final RecyclerView networksRecyclerView;

  @NonNull
  public final SearchView searchView;

  private SignUpSelectNetworkBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull CoordinatorLayout listContainer, @NonNull RecyclerView networksRecyclerView,
      @NonNull SearchView searchView) {
    this.root = rootView;
    this.listContainer = listContainer;
    this.networksRecyclerView = networksRecyclerView;
    this.searchView = searchView;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SignUpSelectNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that inflate returns this layout's root, not parent; attachToParent
    // then decides whether addView is called.
    View root = inflater.inflate(R.layout.sign_up_select_network_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpSelectNetworkBinding bind(@NonNull View rootView) {
    // The first required child view that is missing ends the lookup and is reported by its ID.
    int id;
    // The container is checked before the RecyclerView and search view, so its ID is reported
    // first when several are missing.
    missingId: {
      id = R.id.list_container_coordinator_layout;
      CoordinatorLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.networks_recycler_view;
      RecyclerView networksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (networksRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FragmentSlideFrameLayout.
      return new SignUpSelectNetworkBinding((FragmentSlideFrameLayout) rootView, listContainer,
          networksRecyclerView, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the networks screen layout: a FrameLayout root holding a coordinator list container, the
 * networks recycler, a search view and a top notification. inflate creates the tree and defers to
 * bind, which looks up each child by id in that order and throws, naming the first absent id,
 * before any binding object exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;
import com.renrizo.app.ui.view.search.SearchView;
import com.renrizo.app.uitopnotification.TopNotification;

public final class NetworksFragmentBinding {
  private final FrameLayout rootView;

  public final CoordinatorLayout listContainer;

  public final RecyclerView networksRecyclerView;

  public final SearchView searchView;

  public final TopNotification topNotification;

  private NetworksFragmentBinding(FrameLayout rootView,
      CoordinatorLayout listContainer, RecyclerView networksRecyclerView,
      SearchView searchView, TopNotification topNotification) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.networksRecyclerView = networksRecyclerView;
    this.searchView = searchView;
    this.topNotification = topNotification;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static NetworksFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation but is not attached here;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.networks_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NetworksFragmentBinding bind(View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order decides which id the error reports when several are absent: if the list
      // container and the search view are both missing, the message names the list container.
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

      id = R.id.top_notification;
      TopNotification topNotification = ViewBindings.findChildViewById(rootView, id);
      if (topNotification == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout; getRoot later
      // returns this same object.
      return new NetworksFragmentBinding((FrameLayout) rootView, listContainer, networksRecyclerView,
          searchView, topNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

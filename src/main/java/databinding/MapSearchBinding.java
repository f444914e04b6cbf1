/*
 * Binds the map search layout, whose root is a LinearLayout. It exposes an embedded search input
 * binding, a results area made of a frame layout and a list view, a no-results text, a
 * CircularProgressBar and a search button. inflate creates the tree unattached and passes it to
 * bind, which checks each child ID in turn and throws a NullPointerException naming the first
 * absent one. The included input view is wrapped in its own binding, so this holder exposes the
 * nested binding rather than the raw view. No root reference is kept.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class MapSearchBinding {
  @NonNull
  public final SearchInputBinding input;

  @NonNull
  public final TextView noResultsTextView;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final FrameLayout resultsFrameLayout;

  @NonNull
  public final ListView resultsListView;

  @NonNull
  public final Button searchButton;

  private MapSearchBinding(@NonNull LinearLayout rootView, @NonNull SearchInputBinding input,
      @NonNull TextView noResultsTextView, @NonNull CircularProgressBar progressBar,
      @NonNull FrameLayout resultsFrameLayout, @NonNull ListView resultsListView,
      @NonNull Button searchButton) {
    this.input = input;
    this.noResultsTextView = noResultsTextView;
    this.progressBar = progressBar;
    this.resultsFrameLayout = resultsFrameLayout;
    this.resultsListView = resultsListView;
    this.searchButton = searchButton;
  }

  @NonNull
  public static MapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input;
      View input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }
      // The nested binding is built right after the include is found, so anything
      // SearchInputBinding.bind throws propagates before the later lookups run.
      SearchInputBinding binding_input = SearchInputBinding.bind(input);

      id = R.id.no_results_text_view;
      TextView noResultsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.results_frame_layout;
      FrameLayout resultsFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultsFrameLayout == null) {
        break missingId;
      }

      id = R.id.results_list_view;
      ListView resultsListView = ViewBindings.findChildViewById(rootView, id);
      if (resultsListView == null) {
        break missingId;
      }

      id = R.id.search_button;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for the cast; it is passed to the constructor but not
      // stored.
      return new MapSearchBinding((LinearLayout) rootView, binding_input, noResultsTextView,
          progressBar, resultsFrameLayout, resultsListView, searchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the how-it-works details fragment layout, whose root is a FragmentSlideFrameLayout holding
 * one RecyclerView. inflate creates the layout detached, attaches it to parent only on request and
 * passes it to bind. bind requires the details list and throws NullPointerException naming its id
 * if the list is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;
import androidx.viewbinding.ViewBindings;

public final class HowItWorksDetailsBinding {
  private final FragmentSlideFrameLayout rootView;

  public final RecyclerView detailsRecyclerView;

  private HowItWorksDetailsBinding(FragmentSlideFrameLayout rootView,
      RecyclerView detailsRecyclerView) {
    this.rootView = rootView;
    this.detailsRecyclerView = detailsRecyclerView;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  public static HowItWorksDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.support_how_it_works_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HowItWorksDetailsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.details_recycler_view;
      RecyclerView detailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailsRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FragmentSlideFrameLayout; any other root
      // throws ClassCastException.
      return new HowItWorksDetailsBinding((FragmentSlideFrameLayout) rootView,
          detailsRecyclerView);
    }
    // This is reached only through the break above, so id still holds details_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

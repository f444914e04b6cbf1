/*
 * Gives typed access to the single RecyclerView in the phone sign-up countries layout. inflate
 * creates the view tree and passes it to bind, which also accepts a root inflated elsewhere. bind
 * casts the root to FragmentSlideFrameLayout and throws a NullPointerException naming
 * countries_recycler_view when that child is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class CountriesRecyclerBinding {
  private final FragmentSlideFrameLayout rootView;

  public final RecyclerView countriesRecyclerView;

  private CountriesRecyclerBinding(FragmentSlideFrameLayout rootView,
      RecyclerView countriesRecyclerView) {
    this.rootView = rootView;
    this.countriesRecyclerView = countriesRecyclerView;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  public static CountriesRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_up_phone_countries_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CountriesRecyclerBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.countries_recycler_view;
      RecyclerView countriesRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (countriesRecyclerView == null) {
        break missingId;
      }

      return new CountriesRecyclerBinding((FragmentSlideFrameLayout) rootView,
          countriesRecyclerView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

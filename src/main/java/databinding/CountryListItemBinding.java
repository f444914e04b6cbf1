/*
 * Binds one row of the phone sign-up country list, exposing the row's three TextViews under a
 * LinearLayout root. inflate attaches the row to the parent only when asked and then defers to
 * bind. bind looks up all_countries_text_view, name_text_view and number_text_view in that order
 * and needs all three.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;

public final class CountryListItemBinding {
  private final LinearLayout rootView;

  public final TextView allCountriesText;

  public final TextView nameText;

  public final TextView numberText;

  private CountryListItemBinding(LinearLayout rootView, TextView allCountriesText,
      TextView nameText, TextView numberText) {
    this.rootView = rootView;
    this.allCountriesText = allCountriesText;
    this.nameText = nameText;
    this.numberText = numberText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static CountryListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the row's layout parameters fit it; attachment happens in the
    // addView call below and only when requested.
    View root = inflater.inflate(R.layout.sign_up_phone_countries_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CountryListItemBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    // If name_text_view is missing, the block exits after all_countries_text_view was found and
    // the exception names name_text_view; number_text_view is then never looked up.
    missingId: {
      id = R.id.all_countries_text_view;
      TextView allCountriesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (allCountriesText == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.number_text_view;
      TextView numberText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      return new CountryListItemBinding((LinearLayout) rootView, allCountriesText, nameText,
          numberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

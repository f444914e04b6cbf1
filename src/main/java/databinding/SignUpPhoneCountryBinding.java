/*
 * Binds the country part of the phone sign-up field and exposes the calling code text and the
 * countryCca2 text. inflate builds the layout detached, attaches it on request and passes it to
 * bind. bind needs both texts and throws NullPointerException naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrizo.app.R;
import androidx.viewbinding.ViewBindings;

public final class SignUpPhoneCountryBinding {
  public final TextView callingCodeTextView;

  public final TextView countryCca2TextView;

  private SignUpPhoneCountryBinding(LinearLayout rootView,
      TextView callingCodeTextView, TextView countryCca2TextView) {
    this.callingCodeTextView = callingCodeTextView;
    this.countryCca2TextView = countryCca2TextView;
  }

  public static SignUpPhoneCountryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_up_phone_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SignUpPhoneCountryBinding bind(View rootView) {
    int id;
    missingId: {
      // The calling code view is checked first, so when both views are absent the message names
      // calling_code_text_view.
      id = R.id.calling_code_text_view;
      TextView callingCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (callingCodeTextView == null) {
        break missingId;
      }

      id = R.id.country_cca2_text_view;
      TextView countryCca2TextView = ViewBindings.findChildViewById(rootView, id);
      if (countryCca2TextView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout for the constructor, so a root of another type throws
      // ClassCastException even though both texts were found.
      return new SignUpPhoneCountryBinding((LinearLayout) rootView, callingCodeTextView,
          countryCca2TextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the phone-number sign-up layout, rooted in a FragmentSlideFrameLayout, to a
 * ButtonDescriptionView, a SignUpPhoneCountry view and the number EditText. inflate builds the
 * tree without attaching it, optionally adds it to the parent, then calls bind. bind looks up the
 * three children in order and throws a NullPointerException naming the first one absent. A
 * successful bind returns a holder whose child fields are final and whose root is exposed by
 * getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;
import com.renrizo.app.ui.signup.view.SignUpPhoneCountry;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class SignUpPhoneBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final ButtonDescriptionView descriptionView;

  @NonNull
  public final SignUpPhoneCountry phoneCountryView;

  @NonNull
  public final EditText phoneNumberEditText;

  private SignUpPhoneBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull ButtonDescriptionView descriptionView, @NonNull SignUpPhoneCountry phoneCountryView,
      @NonNull EditText phoneNumberEditText) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.phoneCountryView = phoneCountryView;
    this.phoneNumberEditText = phoneNumberEditText;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching separately ensures the view passed to bind is the layout
    // root, which bind casts to FragmentSlideFrameLayout.
    View root = inflater.inflate(R.layout.sign_up_phone_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both this view and a later one are missing, only this ID is reported, because the first
      // failed check breaks out.
      id = R.id.description_view;
      ButtonDescriptionView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.phone_country_view;
      SignUpPhoneCountry phoneCountryView = ViewBindings.findChildViewById(rootView, id);
      if (phoneCountryView == null) {
        break missingId;
      }

      id = R.id.phone_number_edit_text;
      EditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      return new SignUpPhoneBinding((FragmentSlideFrameLayout) rootView, descriptionView,
          phoneCountryView, phoneNumberEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

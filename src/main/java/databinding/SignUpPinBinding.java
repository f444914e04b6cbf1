/*
 * Binds the PIN sign-up layout, rooted in a FragmentSlideFrameLayout, to a button description
 * view, four SignUpPinItemTextView cells, a PIN EditText and an info text view. inflate creates
 * the tree unattached, adds it to the parent on request, and hands it to bind. bind looks up all
 * seven children in a fixed order and, at the first one absent, throws a NullPointerException
 * carrying that view's resource name. Callers read the children from final fields and the root
 * from getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;
import com.renrizo.app.ui.signup.pin.SignUpPinItemTextView;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class SignUpPinBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final ButtonDescriptionView descriptionView;

  /**
   * The four cells are separate fields rather than an array, so code that walks them has to list
   * pinCharacter1 through pinCharacter4 explicitly.
   */
  @NonNull
  public final SignUpPinItemTextView pinCharacter1;

  @NonNull
  public final SignUpPinItemTextView pinCharacter2;

  @NonNull
  public final SignUpPinItemTextView pinCharacter3;

  @NonNull
  public final SignUpPinItemTextView pinCharacter4;

  @NonNull
  public final EditText pinEditText;

  @NonNull
  public final TextView pinInfoTextView;

  private SignUpPinBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull ButtonDescriptionView descriptionView, @NonNull SignUpPinItemTextView pinCharacter1,
      @NonNull SignUpPinItemTextView pinCharacter2, @NonNull SignUpPinItemTextView pinCharacter3,
      @NonNull SignUpPinItemTextView pinCharacter4, @NonNull EditText pinEditText,
      @NonNull TextView pinInfoTextView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.pinCharacter1 = pinCharacter1;
    this.pinCharacter2 = pinCharacter2;
    this.pinCharacter3 = pinCharacter3;
    this.pinCharacter4 = pinCharacter4;
    this.pinEditText = pinEditText;
    this.pinInfoTextView = pinInfoTextView;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to the addView call, so the view bound below is always the
    // inflated root.
    View root = inflater.inflate(R.layout.sign_up_pin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpPinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description_view;
      ButtonDescriptionView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // The cells are checked from 1 to 4 after the description view; a layout missing both cell 3
      // and cell 4 reports pin_character_3.
      id = R.id.pin_character_1;
      SignUpPinItemTextView pinCharacter1 = ViewBindings.findChildViewById(rootView, id);
      if (pinCharacter1 == null) {
        break missingId;
      }

      id = R.id.pin_character_2;
      SignUpPinItemTextView pinCharacter2 = ViewBindings.findChildViewById(rootView, id);
      if (pinCharacter2 == null) {
        break missingId;
      }

      id = R.id.pin_character_3;
      SignUpPinItemTextView pinCharacter3 = ViewBindings.findChildViewById(rootView, id);
      if (pinCharacter3 == null) {
        break missingId;
      }

      id = R.id.pin_character_4;
      SignUpPinItemTextView pinCharacter4 = ViewBindings.findChildViewById(rootView, id);
      if (pinCharacter4 == null) {
        break missingId;
      }

      id = R.id.pin_edit_text;
      EditText pinEditText = ViewBindings.findChildViewById(rootView, id);
      if (pinEditText == null) {
        break missingId;
      }

      id = R.id.pin_info_text_view;
      TextView pinInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (pinInfoTextView == null) {
        break missingId;
      }

      // Construction happens only once all seven views are found, so no field of the holder is
      // null.
      return new SignUpPinBinding((FragmentSlideFrameLayout) rootView, descriptionView,
          pinCharacter1, pinCharacter2, pinCharacter3, pinCharacter4, pinEditText, pinInfoTextView);
    }
    // id still holds the ID assigned just before the failed lookup, for example pin_edit_text when
    // only the EditText is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the PIN entry layout to final fields: four SignUpPinItemTextView cells, one EditText and
 * the save control. inflate builds the tree detached, attaches it by hand when asked, then calls
 * bind. bind checks each id in a fixed order and throws NullPointerException naming the first id
 * not found. Nothing is stored until every lookup has passed, so a holder never carries a null
 * field.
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
import com.renrizo.app.ui.signup.pin.SignUpPinItemTextView;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class AccountPinFragmentBinding {
  @NonNull
  public final SignUpPinItemTextView pinCharacter1;

  @NonNull
  public final SignUpPinItemTextView pinCharacter2;

  @NonNull
  public final SignUpPinItemTextView pinCharacter3;

  @NonNull
  public final SignUpPinItemTextView pinCharacter4;

  /**
   * Found under its own id, apart from the four cells; the binding sets up no link between what is
   * typed here and what the cells show.
   */
  @NonNull
  public final EditText pinEditText;

  @NonNull
  public final ButtonDescriptionView saveButtonDescriptionView;

  @NonNull
  private final FragmentSlideFrameLayout rootView;

  private AccountPinFragmentBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull SignUpPinItemTextView pinCharacter1, @NonNull SignUpPinItemTextView pinCharacter2,
      @NonNull SignUpPinItemTextView pinCharacter3, @NonNull SignUpPinItemTextView pinCharacter4,
      @NonNull EditText pinEditText, @NonNull ButtonDescriptionView saveButtonDescriptionView) {
    this.rootView = rootView;
    this.pinCharacter1 = pinCharacter1;
    this.pinCharacter2 = pinCharacter2;
    this.pinCharacter3 = pinCharacter3;
    this.pinCharacter4 = pinCharacter4;
    this.pinEditText = pinEditText;
    this.saveButtonDescriptionView = saveButtonDescriptionView;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the parent only provides layout parameters; attaching happens
    // below, and only when requested.
    View root = inflater.inflate(R.layout.account_pin_fragment, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPinFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run from pin_character_1 through pin_character_4, then pin_edit_text, then the save
    // view. If both pin_character_3 and pin_edit_text are absent, id last holds pin_character_3,
    // and that is the id reported.
    missingId: {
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

      id = R.id.save_button_description_view;
      ButtonDescriptionView saveButtonDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonDescriptionView == null) {
        break missingId;
      }

      // The cast to FragmentSlideFrameLayout is checked only at runtime, so a root of another type
      // fails here even after all children were found.
      return new AccountPinFragmentBinding((FragmentSlideFrameLayout) rootView, pinCharacter1,
          pinCharacter2, pinCharacter3, pinCharacter4, pinEditText, saveButtonDescriptionView);
    }
    // Reached only through a break, so id has always been assigned before this read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

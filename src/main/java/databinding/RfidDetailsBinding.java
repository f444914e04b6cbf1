/*
 * Wraps the RFID card details screen, whose root is a FragmentSlideFrameLayout holding a card name
 * field, a save button and an underscore frame. inflate builds the tree and bind checks the three
 * children in that order, throwing a NullPointerException that names the first missing one; only
 * the field and button are exposed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class RfidDetailsBinding {
  private final FragmentSlideFrameLayout rootView;

  public final EditText cardNameEditText;

  public final Button saveButton;

  private RfidDetailsBinding(FragmentSlideFrameLayout rootView,
      EditText cardNameEditText, Button saveButton,
      FrameLayout underscoreFrameLayout) {
    this.rootView = rootView;
    this.cardNameEditText = cardNameEditText;
    this.saveButton = saveButton;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  public static RfidDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching; the explicit addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.account_rfid_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RfidDetailsBinding bind(View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.card_name_edit_text;
      EditText cardNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardNameEditText == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.underscore_frame_layout;
      // The underscore frame is required for bind to succeed, though no field keeps it.
      FrameLayout underscoreFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (underscoreFrameLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FragmentSlideFrameLayout, which
      // getRoot then returns as that type.
      return new RfidDetailsBinding((FragmentSlideFrameLayout) rootView, cardNameEditText,
          saveButton, underscoreFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

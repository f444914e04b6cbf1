/*
 * Wraps the RFID collection row of the sign-up form and exposes its single EditTextSignUp. inflate
 * creates the row, and bind requires the value_edit_text child, throwing with its resource name if
 * that child is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;
import com.renrizo.app.ui.view.EditTextSignUp;

public final class SignUpRfidBinding {
  @NonNull
  public final EditTextSignUp valueEditText;

  /**
   * The cast in bind requires the root to be a LinearLayout, but the root is not stored. There is
   * no getRoot, so callers must keep their own reference.
   */
  private SignUpRfidBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextSignUp valueEditText) {
    this.valueEditText = valueEditText;
  }

  @NonNull
  public static SignUpRfidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens through addView.
    View root = inflater.inflate(R.layout.sign_up_additional_info_collect_rfid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpRfidBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.value_edit_text;
      EditTextSignUp valueEditText = ViewBindings.findChildViewById(rootView, id);
      if (valueEditText == null) {
        break missingId;
      }

      return new SignUpRfidBinding((LinearLayout) rootView, valueEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

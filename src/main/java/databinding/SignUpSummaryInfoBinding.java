/*
 * Finds the dash line, name and value views of a sign-up summary row and keeps them as fields,
 * without keeping the root itself. inflate creates the row detached and hands its root to bind,
 * which requires all three ids.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrizo.app.R;

import androidx.viewbinding.ViewBindings;

public final class SignUpSummaryInfoBinding {
  @NonNull
  public final ImageView dashLine;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  private SignUpSummaryInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView dashLine,
      @NonNull TextView nameText, @NonNull TextView valueText) {
    this.dashLine = dashLine;
    this.nameText = nameText;
    this.valueText = valueText;
  }

  @NonNull
  public static SignUpSummaryInfoBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null jumps past the return, leaving id on that view for the
    // error message.
    missingId: {
      id = R.id.dash_line_image_view;
      ImageView dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The row root must be a LinearLayout, or the cast throws.
      return new SignUpSummaryInfoBinding((LinearLayout) rootView, dashLine, nameText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SignUpSummaryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the row's own root; when attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.sign_up_summary_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

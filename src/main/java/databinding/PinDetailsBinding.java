/*
 * Binds a panel of label and value TextViews for a number and a PIN. bind checks all four ids in
 * order but keeps only the two value views, under the fields numberLabel and pinLabel. The two
 * label views and the root only have to exist.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;

public final class PinDetailsBinding {
  @NonNull
  public final TextView numberLabel;

  @NonNull
  public final TextView pinLabel;

  /**
   * Arguments arrive as label, value, label, value. Swapping their order in bind would store a
   * caption where a value is expected.
   */
  private PinDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView numberLabelTextView, @NonNull TextView numberLabel,
      @NonNull TextView pinLabelTextView, @NonNull TextView pinLabel) {
    this.numberLabel = numberLabel;
    this.pinLabel = pinLabel;
  }

  @NonNull
  public static PinDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If number_value_text_view is the first view absent, id equals it at the break and its
    // resource name is reported.
    missingId: {
      id = R.id.number_label_text_view;
      TextView numberLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberLabelTextView == null) {
        break missingId;
      }

      id = R.id.number_value_text_view;
      TextView numberLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberLabel == null) {
        break missingId;
      }

      id = R.id.pin_label_text_view;
      TextView pinLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (pinLabelTextView == null) {
        break missingId;
      }

      id = R.id.pin_value_text_view;
      TextView pinLabel = ViewBindings.findChildViewById(rootView, id);
      if (pinLabel == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type, even when all
      // four children were found.
      return new PinDetailsBinding((LinearLayout) rootView, numberLabelTextView, numberLabel,
          pinLabelTextView, pinLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

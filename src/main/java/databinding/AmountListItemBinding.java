/*
 * Binds the views of one amount list item. inflate builds the view tree and passes it to bind.
 * bind looks up four required children by id and stores them with the CardView root in a holder
 * whose fields never change. The lookups stop at the first absent child, so a caller gets either
 * every field filled or an exception that names the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.renrizo.app.R;
import androidx.viewbinding.ViewBindings;

public final class AmountListItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView bonusLabelTextView;

  @NonNull
  public final TextView bonusValueTextView;

  @NonNull
  public final LinearLayout parentLayout;

  private AmountListItemBinding(@NonNull CardView rootView, @NonNull TextView amountTextView,
      @NonNull TextView bonusLabelTextView, @NonNull TextView bonusValueTextView,
      @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.bonusLabelTextView = bonusLabelTextView;
    this.bonusValueTextView = bonusValueTextView;
    this.parentLayout = parentLayout;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always gets a standalone root. The root is added to
    // parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.sign_up_prefill_amount_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmountListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found. Only a complete lookup returns from inside the block.
    missingId: {
      id = R.id.amount_text_view;
      TextView amountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.bonus_label_text_view;
      TextView bonusLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusLabelTextView == null) {
        break missingId;
      }

      id = R.id.bonus_value_text_view;
      TextView bonusValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusValueTextView == null) {
        break missingId;
      }

      id = R.id.parent_linear_layout;
      LinearLayout parentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // The root must itself be a CardView. Any other root type throws ClassCastException here
      // rather than the missing-view exception below.
      return new AmountListItemBinding((CardView) rootView, amountTextView, bonusLabelTextView,
          bonusValueTextView, parentLayout);
    }
    // If bonus_value_text_view is absent, the first two lookups succeed and the third breaks out
    // with that id. The message then carries its full resource name, and parent_linear_layout is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

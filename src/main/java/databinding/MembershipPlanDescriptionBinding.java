/*
 * Binds a plan description row of the membership rates list. bind() requires a label and a value
 * text view under a LinearLayout root, inflate() creates that row and binds it, and getRoot()
 * returns the root for adding it to a parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renrizo.app.R;
import androidx.viewbinding.ViewBindings;

public final class MembershipPlanDescriptionBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final TextView valueTextView;

  private MembershipPlanDescriptionBinding(@NonNull LinearLayout root,
      @NonNull TextView labelTextView, @NonNull TextView valueTextView) {
    this.root = root;
    this.labelTextView = labelTextView;
    this.valueTextView = valueTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MembershipPlanDescriptionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a failed lookup breaks out, it names the missing view in
    // the exception, so a row that lacks the value view reports that id.
    int id;
    missingId: {
      id = R.id.label_text_view;
      TextView labelTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      TextView valueTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new MembershipPlanDescriptionBinding((LinearLayout) rootView, labelTextView,
          valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MembershipPlanDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the row root, not the parent, is bound; it is attached by
    // hand when requested.
    View root = inflater.inflate(R.layout.memberships_rates_list_plan_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

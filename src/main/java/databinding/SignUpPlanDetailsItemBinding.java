/*
 * Gives typed access to one plan details row, a label and a value TextView inside a LinearLayout.
 * bind requires both children and throws with the missing id's name otherwise. inflate creates the
 * row and delegates to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrizo.app.R;
import androidx.viewbinding.ViewBindings;

public final class SignUpPlanDetailsItemBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull

    public final TextView labelTextView;

    @NonNull

    public final TextView valueTextView;

    private SignUpPlanDetailsItemBinding(@NonNull LinearLayout root, @NonNull TextView labelTextView, @NonNull TextView valueTextView) {
        this.root = root;
        this.labelTextView = labelTextView;
        this.valueTextView = valueTextView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Label is checked before value, so a row missing both reports label_text_view. The root must
     * be a LinearLayout for the cast in the return.
     */
    @NonNull
    public static SignUpPlanDetailsItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.label_text_view;
            TextView labelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelTextView == null) {
                break missingId;
            }
            id = R.id.value_text_view;
            TextView valueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueTextView == null) {
                break missingId;
            }
            return new SignUpPlanDetailsItemBinding((LinearLayout) rootView, labelTextView, valueTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates sign_up_select_plan_list_item_details unattached, then adds it to parent only when
     * attachToParent is true. That case needs a non-null parent.
     */
    @NonNull
    public static SignUpPlanDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull
        View root = inflater.inflate(R.layout.sign_up_select_plan_list_item_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Wraps an already-inflated plan-change layout whose root is a LinearLayout. bind checks that five
 * child text views exist and then builds the binding, which exposes the current and new plan name
 * views. No inflate method is offered, so callers inflate the layout themselves and pass its root
 * to bind.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrizo.app.R;
import androidx.viewbinding.ViewBindings;

public final class CurrentNewPlanBinding {
    private final LinearLayout rootView;

    public final TextView currentPlanName;

    public final TextView newPlanName;

    private CurrentNewPlanBinding(LinearLayout rootView, LinearLayout rootLayout, TextView currentPlanLabelTextView, TextView currentPlanName, TextView infoTextView, TextView newPlanLabelTextView, TextView newPlanName) {
        this.rootView = rootView;
        this.currentPlanName = currentPlanName;
        this.newPlanName = newPlanName;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static CurrentNewPlanBinding bind(View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException rather than the missing-view error.
            LinearLayout rootLayout = (LinearLayout) rootView;

            // Lookups run in this order and stop at the first missing view. For example, if
            // info_text_view is absent, id holds that id, the exception message names it, and the
            // two new-plan views are never checked.
            id = R.id.current_plan_label_text_view;
            TextView currentPlanLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (currentPlanLabelTextView == null) {
                break missingId;
            }

            id = R.id.current_plan_name_text_view;
            TextView currentPlanName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (currentPlanName == null) {
                break missingId;
            }

            id = R.id.info_text_view;
            TextView infoTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoTextView == null) {
                break missingId;
            }

            id = R.id.new_plan_label_text_view;
            TextView newPlanLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (newPlanLabelTextView == null) {
                break missingId;
            }

            id = R.id.new_plan_name_text_view;
            TextView newPlanName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (newPlanName == null) {
                break missingId;
            }

            return new CurrentNewPlanBinding((LinearLayout) rootView, rootLayout, currentPlanLabelTextView, currentPlanName, infoTextView, newPlanLabelTextView, newPlanName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to one sign-up plan entry. It holds the plan name, a description, a nested
 * RecyclerView of plan details and a choose-plan button, inside a LinearLayout. bind requires five
 * children in a fixed order, including a divider, and throws on the first one missing. inflate
 * creates the entry and delegates to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.R;
import androidx.viewbinding.ViewBindings;

public final class SignUpPlanListItemBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull

    public final Button choosePlanButton;

    @NonNull

    public final TextView descriptionTextView;

    /**
     * Only located by id here. This binding sets no adapter or layout manager on it.
     */
    @NonNull

    public final RecyclerView planDetailsRecyclerView;

    @NonNull

    public final TextView planNameTextView;

    /**
     * The view found under divider_text_view arrives as a FrameLayout. Only the other four
     * children become public fields.
     */
    private SignUpPlanListItemBinding(@NonNull LinearLayout root, @NonNull Button choosePlanButton, @NonNull TextView descriptionTextView, @NonNull FrameLayout dividerTextView, @NonNull RecyclerView planDetailsRecyclerView, @NonNull TextView planNameTextView) {
        this.root = root;
        this.choosePlanButton = choosePlanButton;
        this.descriptionTextView = descriptionTextView;
        this.planDetailsRecyclerView = planDetailsRecyclerView;
        this.planNameTextView = planNameTextView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Order of lookup is choose button, description, divider, details list, plan name. The first
     * id not found is the one named in the exception.
     */
    @NonNull
    public static SignUpPlanListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.choose_plan_button;
            Button choosePlanButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (choosePlanButton == null) {
                break missingId;
            }
            id = R.id.description_text_view;
            TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }
            // The view under divider_text_view must be a FrameLayout, whatever its id suggests, or
            // the cast throws.
            id = R.id.divider_text_view;
            FrameLayout dividerTextView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (dividerTextView == null) {
                break missingId;
            }
            id = R.id.plan_details_recycler_view;
            RecyclerView planDetailsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (planDetailsRecyclerView == null) {
                break missingId;
            }
            id = R.id.plan_name_text_view;
            TextView planNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (planNameTextView == null) {
                break missingId;
            }
            return new SignUpPlanListItemBinding((LinearLayout) rootView, choosePlanButton, descriptionTextView, dividerTextView, planDetailsRecyclerView, planNameTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates sign_up_select_plan_list_item unattached, then adds it to parent only when
     * attachToParent is true. A null parent in that case throws at addView.
     */
    @NonNull
    public static SignUpPlanListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull
        View root = inflater.inflate(R.layout.sign_up_select_plan_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Wraps one membership row whose root is a ConstraintLayout. inflate creates the row from
 * memberships_list_item, optionally adds it to a parent and passes it to bind. bind requires an
 * arrow image and two text views, one for the network and one for the payment plan, and exposes
 * all three through public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrizo.app.R;
import androidx.viewbinding.ViewBindings;

/**
 * Inflated binding class for a view construct of {@code memberships_list_item};.
 */
public final class MembershipsListItemBinding {
    private final ConstraintLayout rootView;

    public final ImageView arrowImageView;

    public final TextView networkText;

    public final TextView paymentPlanText;

    private MembershipsListItemBinding(ConstraintLayout rootView, ImageView arrowImageView, TextView networkText, ConstraintLayout rootLayout, TextView paymentPlanText) {
        this.rootView = rootView;
        this.arrowImageView = arrowImageView;
        this.networkText = networkText;
        this.paymentPlanText = paymentPlanText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The parent only supplies layout parameters during inflation; with attachToParent true it
     * must be non-null for addView.
     */
    public static MembershipsListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.memberships_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MembershipsListItemBinding bind(View rootView) {
        int id;
        // Views are checked in the order arrow, network text, payment-plan text. The first one
        // missing leaves its id in id, and the exception reports that resource name; for example,
        // it names network_text_view when only the arrow was found.
        missingId: {
            id = R.id.arrow_image_view;
            ImageView arrowImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowImageView == null) {
                break missingId;
            }

            id = R.id.network_text_view;
            TextView networkText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (networkText == null) {
                break missingId;
            }

            // This cast sits between the lookups, so a root that is not a ConstraintLayout fails
            // with ClassCastException only after the arrow and network views were found.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.payment_plan_text_view;
            TextView paymentPlanText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (paymentPlanText == null) {
                break missingId;
            }

            return new MembershipsListItemBinding((ConstraintLayout) rootView, arrowImageView, networkText, rootLayout, paymentPlanText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

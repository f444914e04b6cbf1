/*
 * Gives typed access to a membership details list item: a label image and text, a value image and
 * text, and an arrow image, laid out in a ConstraintLayout around a guideline. bind checks six
 * children in order and throws on the first missing one. inflate creates the item layout and
 * delegates to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.renrizo.app.R;
import androidx.viewbinding.ViewBindings;

public final class MembershipsDetailsItemBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull

    public final ImageView arrowImageView;

    @NonNull

    public final ImageView labelImageView;

    @NonNull

    public final TextView labelTextView;

    @NonNull

    public final Guideline labelValueGuideline;

    @NonNull

    public final ImageView valueImageView;

    @NonNull

    public final TextView valueTextView;

    /**
     * bind passes the same ConstraintLayout as both root and rootView. Only root is stored, and
     * getRoot returns it.
     */
    private MembershipsDetailsItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView arrowImageView, @NonNull ImageView labelImageView, @NonNull TextView labelTextView, @NonNull Guideline labelValueGuideline, @NonNull ConstraintLayout rootView, @NonNull ImageView valueImageView, @NonNull TextView valueTextView) {
        this.root = root;
        this.arrowImageView = arrowImageView;
        this.labelImageView = labelImageView;
        this.labelTextView = labelTextView;
        this.labelValueGuideline = labelValueGuideline;
        this.valueImageView = valueImageView;
        this.valueTextView = valueTextView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookup order is arrow, label image, label text, guideline, value image, value text. A layout
     * missing several of these reports only the first in that order.
     */
    @NonNull
    public static MembershipsDetailsItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.arrow_image_view;
            ImageView arrowImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowImageView == null) {
                break missingId;
            }
            id = R.id.label_image_view;
            ImageView labelImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (labelImageView == null) {
                break missingId;
            }
            id = R.id.label_text_view;
            TextView labelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelTextView == null) {
                break missingId;
            }
            // A Guideline is a view in ConstraintLayout, so it is found by id like the others. If
            // the view under label_value_guideline has another type, the cast throws.
            id = R.id.label_value_guideline;
            Guideline labelValueGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (labelValueGuideline == null) {
                break missingId;
            }
            // The root is cast here, after four lookups. A layout missing one of those first four
            // ids therefore reports the missing id, not a cast error, even when its root is not a
            // ConstraintLayout.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;
            id = R.id.value_image_view;
            ImageView valueImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (valueImageView == null) {
                break missingId;
            }
            id = R.id.value_text_view;
            TextView valueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueTextView == null) {
                break missingId;
            }
            // The same cast root fills both the root and rootView arguments.
            return new MembershipsDetailsItemBinding(rootView_, arrowImageView, labelImageView, labelTextView, labelValueGuideline, rootView_, valueImageView, valueTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without attaching, then adds the root to parent only when attachToParent is true. A
     * null parent in that case throws at addView.
     */
    @NonNull
    public static MembershipsDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull
        View root = inflater.inflate(R.layout.memberships_details_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

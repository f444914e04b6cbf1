/*
 * Binds a list row from R.layout.memberships_details_list_switch: a ConstraintLayout root with a
 * label and a SwitchCompat. inflate creates the row detached, adds it to the parent when asked,
 * and calls bind. bind looks up both children and throws a NullPointerException naming the first
 * one that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;

@SuppressWarnings("unchecked")
public final class SwitchRowBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView labelTextView;

    @NonNull
    public final SwitchCompat switcher;

    private SwitchRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelTextView,
                             @NonNull ConstraintLayout root, @NonNull SwitchCompat switchData) {
        this.rootView = rootView;
        this.labelTextView = labelTextView;
        // The SwitchCompat is exposed under the name switcher, which matches its resource id.
        this.switcher = switchData;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.memberships_details_list_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchRowBinding bind(@NonNull View rootView) {
        int id = R.id.label_text_view;
        TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
        if (labelTextView != null) {
            // The root is cast after the label is found but before the switch lookup. A root of
            // another class therefore fails with ClassCastException even when the label exists.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.switcher;
            SwitchCompat switchData = ViewBindings.findChildViewById(rootView, id);
            if (switchData != null) {
                return new SwitchRowBinding((ConstraintLayout) rootView, labelTextView, root, switchData);
            }
        }
        // id holds whichever lookup failed, because it is reassigned before each one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

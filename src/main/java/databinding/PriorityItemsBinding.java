/*
 * Wraps a LinearLayout root with no child lookups. bind only casts, so a root of another type
 * throws ClassCastException, and a null root gives a binding whose getRoot returns null.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The priority filters of the filter panel.
 */
public final class PriorityItemsBinding implements ViewBinding {
    private final LinearLayout rootView;

    private PriorityItemsBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PriorityItemsBinding bind(View rootView) {
        return new PriorityItemsBinding((LinearLayout) rootView);
    }
}

/*
 * View binding for the menu-button layout: inflate builds the layout, and bind looks up its one
 * required child, the label text, failing at once if the layout lacks it.
 */
package app.sheets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrizo.app.R;

/**
 * The label of a menu button.
 */
public final class ButtonMenuBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView label;

    private ButtonMenuBinding(LinearLayout rootView, TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ButtonMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes root the layout's own top view rather than the parent, which
        // bind requires.
        View root = inflater.inflate(R.layout.button_menu_item, parent, false);
        // A true flag needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ButtonMenuBinding bind(View rootView) {
        int id;
        // The labelled block sends every missing view to one error path, with id holding the id
        // that was not found.
        missingId: {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new ButtonMenuBinding((LinearLayout) rootView, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

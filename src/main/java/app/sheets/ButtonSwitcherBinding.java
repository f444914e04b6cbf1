/*
 * View binding for the two-button switcher layout; inflate creates it, and bind checks both
 * buttons in order, throwing for the first one missing.
 */
package app.sheets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrizo.app.R;

/**
 * The two buttons of a button switcher.
 */
public final class ButtonSwitcherBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button firstButton;
    public final Button secondButton;

    private ButtonSwitcherBinding(LinearLayout rootView, Button firstButton, Button secondButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ButtonSwitcherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes root the layout's own top view rather than the parent, which
        // bind requires.
        View root = inflater.inflate(R.layout.button_switcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ButtonSwitcherBinding bind(View rootView) {
        // id is updated before each lookup, so the thrown message names the first missing button;
        // if both are absent it reports first_button.
        int id;
        missingId: {
            id = R.id.first_button;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.second_button;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with another root type fails here with
            // a ClassCastException.
            return new ButtonSwitcherBinding((LinearLayout) rootView, firstButton, secondButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the switcher bar's three child views by id on an existing root view. bind looks up the
 * button, the title and the label in that order inside a labelled block. The first lookup that
 * comes back null breaks out with id still holding that view's id, and the code after the block
 * throws a NullPointerException naming it. Reaching the return inside the block means all three
 * were found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrizo.app.R;

/**
 * The filter switcher bar: its title, the kind of vehicle it shows and the button that switches it.
 */
public final class SwitcherBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView switcherButton;
    public final TextView titleText;
    public final TextView labelTextView;

    private SwitcherBinding(LinearLayout rootView, ImageView switcherButton, TextView titleText, TextView labelTextView) {
        this.rootView = rootView;
        this.switcherButton = switcherButton;
        this.titleText = titleText;
        this.labelTextView = labelTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SwitcherBinding bind(View rootView) {
        // Declared outside the labelled block so that the id of the failing lookup is still
        // readable after the break.
        int id;
        missingId: {
            id = R.id.switcher_button;
            ImageView switcherButton = ViewBindings.findChildViewById(rootView, id);
            if (switcherButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.label_text_view;
            TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
            if (labelTextView == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a LinearLayout throws
            // ClassCastException even when all three children exist.
            return new SwitcherBinding((LinearLayout) rootView, switcherButton, titleText, labelTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

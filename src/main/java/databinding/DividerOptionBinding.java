/*
 * Wraps a spinner list item. inflate creates R.layout.sign_up_spinner_list_item and passes it to
 * bind. bind looks up the divider frame and the option text view and returns them together with
 * the LinearLayout root. A missing child stops binding with a NullPointerException that names its
 * resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;

@SuppressWarnings("unchecked")
public final class DividerOptionBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout dividerFrameLayout;

    @NonNull
    public final TextView optionTextView;

    private DividerOptionBinding(@NonNull LinearLayout rootView,
                                 @NonNull FrameLayout dividerFrameLayout,
                                 @NonNull TextView optionTextView) {
        this.rootView = rootView;
        this.dividerFrameLayout = dividerFrameLayout;
        this.optionTextView = optionTextView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DividerOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards means bind always
        // gets the item root, not the parent that LayoutInflater returns when it attaches. parent
        // must be non-null when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.sign_up_spinner_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DividerOptionBinding bind(@NonNull View rootView) {
        int id = R.id.divider_frame_layout;
        FrameLayout dividerFrameLayout = ViewBindings.findChildViewById(rootView, id);
        if (dividerFrameLayout != null) {
            id = R.id.option_text_view;
            TextView optionTextView = ViewBindings.findChildViewById(rootView, id);
            if (optionTextView != null) {
                return new DividerOptionBinding((LinearLayout) rootView, dividerFrameLayout, optionTextView);
            }
        }
        // Reached when either lookup fails. id still holds the failed one because it is updated
        // before each lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the help confirmation layout, rooted in a ConstraintLayout, after checking that its
 * header, message and return button views exist. Only the root and the return button are reachable
 * afterwards. inflate builds the layout and passes it through bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrizo.app.R;
import androidx.viewbinding.ViewBindings;

public final class HelpConfirmationBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull

    public final Button returnButton;

    private HelpConfirmationBinding(@NonNull ConstraintLayout root, @NonNull TextView headerTextView, @NonNull TextView messageTextView, @NonNull Button returnButton) {
        this.root = root;
        this.returnButton = returnButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Looks up the three ids in a fixed order, and the first one missing ends the search. Its
     * resource name goes into the NullPointerException message. The root must be a
     * ConstraintLayout, or the cast before construction fails.
     */
    @NonNull
    public static HelpConfirmationBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.header_text_view;
            TextView headerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerTextView == null) {
                break missingId;
            }
            id = R.id.message_text_view;
            TextView messageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }
            id = R.id.return_button;
            Button returnButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (returnButton == null) {
                break missingId;
            }
            return new HelpConfirmationBinding((ConstraintLayout) rootView, headerTextView, messageTextView, returnButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Same inflate-then-bind sequence: the new root is not attached during inflation. It is added
     * to parent afterwards only when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static HelpConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull
        View root = inflater.inflate(R.layout.help_confirmation_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

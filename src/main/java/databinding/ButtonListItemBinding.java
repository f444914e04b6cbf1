/*
 * Binds the arrow_label_item row: inflate creates the row unattached, adds it to the parent only
 * when asked, and passes the view to bind. bind looks up the arrow and then the label and keeps
 * them with the LinearLayout root; the first one not found throws NullPointerException naming its
 * id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;

/**
 * View references for one action row of a list: a label and an arrow.
 */
public final class ButtonListItemBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView arrowImageView;

    @NonNull
    public final TextView labelTextView;

    private ButtonListItemBinding(@NonNull LinearLayout root, @NonNull ImageView arrowImageView, @NonNull TextView labelTextView) {
        this.root = root;
        this.arrowImageView = arrowImageView;
        this.labelTextView = labelTextView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ButtonListItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id that
        // failed; only a full match returns from inside it.
        missingId:
        {
            id = R.id.arrow_image_view;
            ImageView arrowImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowImageView == null) {
                break missingId;
            }
            id = R.id.label_text_view;
            TextView labelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelTextView == null) {
                break missingId;
            }
            return new ButtonListItemBinding((LinearLayout) rootView, arrowImageView, labelTextView);
        }
        // getResourceName gives the full name, such as package:id/label_text_view, so the message
        // says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ButtonListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.arrow_label_item, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent here.
            parent.addView(root);
        }
        return bind(root);
    }
}

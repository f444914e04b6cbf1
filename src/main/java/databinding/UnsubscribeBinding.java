/*
 * Binds the unsubscribe dialog's cancel button, unsubscribe button and LoadingIcon by id on an
 * existing root view, and exposes them along with the root through getRoot. bind tries the three
 * ids in that order. The first miss breaks out of the labelled block, and the thrown
 * NullPointerException carries that view's resource name, so a partly filled binding is never
 * built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrizo.app.R;
import com.renrizo.app.uicore.view.LoadingIcon;

/**
 * The cancel and unsubscribe buttons of the unsubscribe dialog, with the progress icon shown while it is sent.
 */
public final class UnsubscribeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button cancelButton;
    public final Button unsubscribeButton;
    public final LoadingIcon progressView;

    private UnsubscribeBinding(LinearLayout rootView, Button cancelButton, Button unsubscribeButton, LoadingIcon progressView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.unsubscribeButton = unsubscribeButton;
        this.progressView = progressView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static UnsubscribeBinding bind(View rootView) {
        // Set before each lookup, so after a break it names the view that was not found rather
        // than the last one tried.
        int id;
        missingId: {
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.unsubscribe_button;
            Button unsubscribeButton = ViewBindings.findChildViewById(rootView, id);
            if (unsubscribeButton == null) {
                break missingId;
            }

            id = R.id.progress_view;
            LoadingIcon progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            // Only reached when all three lookups succeeded. The cast to LinearLayout throws
            // ClassCastException if the root is of another type.
            return new UnsubscribeBinding((LinearLayout) rootView, cancelButton, unsubscribeButton, progressView);
        }
        // getResourceName gives the id's full package:type/entry name, which makes the message
        // point at the missing view in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

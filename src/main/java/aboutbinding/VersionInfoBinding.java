/*
 * Binds the version section: bind finds the text view version_text under the given root and
 * returns it with the root cast to LinearLayout, or throws naming the id if the text view is
 * absent.
 */
package aboutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrizo.app.R;

/**
 * The app's version line.
 */
public final class VersionInfoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView versionText;

    private VersionInfoBinding(LinearLayout rootView, TextView versionText) {
        this.rootView = rootView;
        this.versionText = versionText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a single lookup, the labelled block is left early only when version_text is missing.
     */
    public static VersionInfoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.version_text;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            return new VersionInfoBinding((LinearLayout) rootView, versionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

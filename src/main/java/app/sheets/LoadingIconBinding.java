/*
 * View binding for the loading-icon layout that offers only bind: it finds the required icon image
 * under the given root and throws if it is absent.
 */
package app.sheets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrizo.app.R;

/**
 * The loading icon's rotating image.
 */
public final class LoadingIconBinding implements ViewBinding {
    private final View rootView;
    public final ImageView icon;

    private LoadingIconBinding(View rootView, ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LoadingIconBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            // findChildViewById searches the root's subtree; a null result falls to the error
            // path, which turns id into its resource name for the message.
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            return new LoadingIconBinding((View) rootView, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the map refresh button layout, a FrameLayout root with one required ImageView. inflate
 * creates R.layout.map_button_refresh detached, adds it to the parent on request, then calls bind.
 * bind throws a NullPointerException naming the id if the image is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;

@SuppressWarnings("unchecked")
public final class MapRefreshBinding {
    @NonNull
    public final ImageView refreshImageView;

    private MapRefreshBinding(@NonNull FrameLayout rootView, @NonNull ImageView refreshImageView) {
        this.refreshImageView = refreshImageView;
    }

    @NonNull
    public static MapRefreshBinding bind(@NonNull View rootView) {
        // With only one child to check, the id is used directly rather than tracked in a variable.
        ImageView refreshImageView = ViewBindings.findChildViewById(rootView, R.id.refresh_image_view);
        if (refreshImageView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.refresh_image_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new MapRefreshBinding((FrameLayout) rootView, refreshImageView);
    }

    @NonNull
    public static MapRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root, which bind then casts to
        // FrameLayout.
        View root = inflater.inflate(R.layout.map_button_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

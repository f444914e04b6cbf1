/*
 * Binds the map button bar, a LinearLayout root with four required children: a filters icon, a
 * locate-bike icon, the custom refresh button and a scan-to-unlock row. bind checks them in that
 * order and returns a binding only if all are found. Otherwise it throws a NullPointerException
 * naming the first absent id. No inflate method exists, so the layout must already be inflated.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.renrizo.app.R;
import com.renrizo.app.ui.mainmap.view.MapButtonRefresh;

@SuppressWarnings("unchecked")
public final class MapButtonsBinding {
    @NonNull
    public final ImageView filtersImageView;

    @NonNull
    public final ImageView locateBikeImageView;

    @NonNull
    public final MapButtonRefresh refreshButton;

    @NonNull
    public final LinearLayout scanToUnlockLinearLayout;

    private MapButtonsBinding(@NonNull LinearLayout rootView, @NonNull ImageView filtersImageView,
                              @NonNull ImageView locateBikeImageView, @NonNull MapButtonRefresh refreshButton,
                              @NonNull LinearLayout scanToUnlockLinearLayout) {
        this.filtersImageView = filtersImageView;
        this.locateBikeImageView = locateBikeImageView;
        this.refreshButton = refreshButton;
        this.scanToUnlockLinearLayout = scanToUnlockLinearLayout;
    }

    @NonNull
    public static MapButtonsBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup so the error message after the nested checks names
        // the failing view. For example, a missing refresh button leaves it at
        // R.id.refresh_button.
        int id = R.id.filters_image_view;
        ImageView filtersImageView = ViewBindings.findChildViewById(rootView, id);
        if (filtersImageView != null) {
            id = R.id.locate_bike_image_view;
            ImageView locateBikeImageView = ViewBindings.findChildViewById(rootView, id);
            if (locateBikeImageView != null) {
                id = R.id.refresh_button;
                MapButtonRefresh refreshButton = ViewBindings.findChildViewById(rootView, id);
                if (refreshButton != null) {
                    id = R.id.scan_to_unlock_linear_layout;
                    LinearLayout scanToUnlockLinearLayout = ViewBindings.findChildViewById(rootView, id);
                    if (scanToUnlockLinearLayout != null) {
                        // The cast makes a root of any class other than LinearLayout fail with
                        // ClassCastException.
                        return new MapButtonsBinding((LinearLayout) rootView, filtersImageView,
                                locateBikeImageView, refreshButton, scanToUnlockLinearLayout);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

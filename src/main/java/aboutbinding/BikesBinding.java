/*
 * Binds the bikes section: bind finds the info text and the left and right bike images under a
 * given root and wraps them, throwing with the missing view's resource name if any is absent. The
 * root itself is exposed twice, as the private root and as bikesView.
 */
package aboutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrizo.app.R;

/**
 * The two bikes that drive across the about screen.
 */
public final class BikesBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * The same object as rootView; the section's root is not looked up by id.
     */
    public final FrameLayout bikesView;
    public final TextView bikeInfoView;
    public final ImageView leftBikeView;
    public final ImageView rightBikeView;

    private BikesBinding(FrameLayout rootView, TextView bikeInfoView, ImageView leftBikeView, ImageView rightBikeView) {
        this.rootView = rootView;
        this.bikesView = rootView;
        this.bikeInfoView = bikeInfoView;
        this.leftBikeView = leftBikeView;
        this.rightBikeView = rightBikeView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * rootView has to be a FrameLayout; the cast happens only after all three children are found.
     */
    public static BikesBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bike_info_view;
            TextView bikeInfoView = ViewBindings.findChildViewById(rootView, id);
            if (bikeInfoView == null) {
                break missingId;
            }

            id = R.id.left_bike_view;
            ImageView leftBikeView = ViewBindings.findChildViewById(rootView, id);
            if (leftBikeView == null) {
                break missingId;
            }

            id = R.id.right_bike_view;
            ImageView rightBikeView = ViewBindings.findChildViewById(rootView, id);
            if (rightBikeView == null) {
                break missingId;
            }

            return new BikesBinding((FrameLayout) rootView, bikeInfoView, leftBikeView, rightBikeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to a LinearLayout-rooted layout. It holds name and address texts, a
 * network avatar and name, two MapVehicleObriLinInfoView detail views, a confirm-info view, and
 * two buttons that each have a background FrameLayout. The private constructor is reached only
 * from bind. bind resolves eleven child ids in order, fails on the first missing one with a
 * NullPointerException naming it, and otherwise returns a holder with all fields set.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renrizo.app.R;
import com.renrizo.app.ui.mainmap.view.details.MapDetailsConfirmInfoView;
import com.renrizo.app.ui.mainmap.view.details.MapVehicleObriLinInfoView;
import androidx.viewbinding.ViewBindings;

public final class ObriLinBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull

    public final TextView addressTextView;

    @NonNull

    public final MapDetailsConfirmInfoView confirmInfoView;

    /**
     * distanceDetailsView and rangeDetailsView share one type. They differ only by the id each one
     * was found under: distance_details_view and range_details_view.
     */
    @NonNull

    public final MapVehicleObriLinInfoView distanceDetailsView;

    /**
     * Looked up under learn_more_btn_background_frame_layout, an id that differs from the field
     * name. It is kept separately from learnMoreButton.
     */
    @NonNull

    public final FrameLayout learnMoreBackgroundFrameLayout;

    @NonNull

    public final Button learnMoreButton;

    @NonNull

    public final TextView nameTextView;

    @NonNull

    public final ImageView networkAvatarImageView;

    @NonNull

    public final TextView networkNameTextView;

    @NonNull

    public final MapVehicleObriLinInfoView rangeDetailsView;

    /**
     * Looked up under rent_bike_btn_background_frame_layout and kept separately from
     * rentBikeButton.
     */
    @NonNull

    public final FrameLayout rentBikeBackgroundFrameLayout;

    @NonNull

    public final Button rentBikeButton;

    /**
     * bind passes the same LinearLayout as both root and rootView, and only root is stored.
     */
    private ObriLinBinding(@NonNull LinearLayout root, @NonNull TextView addressTextView, @NonNull LinearLayout rootView, @NonNull MapDetailsConfirmInfoView confirmInfoView, @NonNull MapVehicleObriLinInfoView distanceDetailsView, @NonNull FrameLayout learnMoreBackgroundFrameLayout, @NonNull Button learnMoreButton, @NonNull TextView nameTextView, @NonNull ImageView networkAvatarImageView, @NonNull TextView networkNameTextView, @NonNull MapVehicleObriLinInfoView rangeDetailsView, @NonNull FrameLayout rentBikeBackgroundFrameLayout, @NonNull Button rentBikeButton) {
        this.root = root;
        this.addressTextView = addressTextView;
        this.confirmInfoView = confirmInfoView;
        this.distanceDetailsView = distanceDetailsView;
        this.learnMoreBackgroundFrameLayout = learnMoreBackgroundFrameLayout;
        this.learnMoreButton = learnMoreButton;
        this.nameTextView = nameTextView;
        this.networkAvatarImageView = networkAvatarImageView;
        this.networkNameTextView = networkNameTextView;
        this.rangeDetailsView = rangeDetailsView;
        this.rentBikeBackgroundFrameLayout = rentBikeBackgroundFrameLayout;
        this.rentBikeButton = rentBikeButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Each lookup searches beneath rootView, so rootView must be this layout's own root. On
     * success every one of the eleven views is non-null.
     */
    @NonNull
    public static ObriLinBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.address_text_view;
            TextView addressTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addressTextView == null) {
                break missingId;
            }
            // The cast sits after the first lookup. A root of the wrong type is reported as a
            // ClassCastException only when address_text_view exists. Otherwise the missing id is
            // reported first.
            LinearLayout rootView_ = (LinearLayout) rootView;
            id = R.id.confirm_info_view;
            MapDetailsConfirmInfoView confirmInfoView = (MapDetailsConfirmInfoView) ViewBindings.findChildViewById(rootView, id);
            if (confirmInfoView == null) {
                break missingId;
            }
            id = R.id.distance_details_view;
            MapVehicleObriLinInfoView distanceDetailsView = (MapVehicleObriLinInfoView) ViewBindings.findChildViewById(rootView, id);
            if (distanceDetailsView == null) {
                break missingId;
            }
            // The two background ids end in btn_background_frame_layout while the fields say
            // BackgroundFrameLayout. Renaming a field does not change the id that must exist in
            // the layout.
            id = R.id.learn_more_btn_background_frame_layout;
            FrameLayout learnMoreBackgroundFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (learnMoreBackgroundFrameLayout == null) {
                break missingId;
            }
            id = R.id.learn_more_button;
            Button learnMoreButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (learnMoreButton == null) {
                break missingId;
            }
            id = R.id.name_text_view;
            TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }
            id = R.id.network_avatar_image_view;
            ImageView networkAvatarImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (networkAvatarImageView == null) {
                break missingId;
            }
            id = R.id.network_name_text_view;
            TextView networkNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (networkNameTextView == null) {
                break missingId;
            }
            id = R.id.range_details_view;
            MapVehicleObriLinInfoView rangeDetailsView = (MapVehicleObriLinInfoView) ViewBindings.findChildViewById(rootView, id);
            if (rangeDetailsView == null) {
                break missingId;
            }
            id = R.id.rent_bike_btn_background_frame_layout;
            FrameLayout rentBikeBackgroundFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (rentBikeBackgroundFrameLayout == null) {
                break missingId;
            }
            id = R.id.rent_bike_button;
            Button rentBikeButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (rentBikeButton == null) {
                break missingId;
            }
            // The cast root is passed twice, once as root and once as rootView.
            return new ObriLinBinding(rootView_, addressTextView, rootView_, confirmInfoView, distanceDetailsView, learnMoreBackgroundFrameLayout, learnMoreButton, nameTextView, networkAvatarImageView, networkNameTextView, rangeDetailsView, rentBikeBackgroundFrameLayout, rentBikeButton);
        }
        // Reached only through a break, when id still holds the lookup that returned null.
        // getResourceName makes it readable in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

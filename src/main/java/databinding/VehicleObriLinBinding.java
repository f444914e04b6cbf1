/*
 * Shows a RideRackDetails model through data binding in a container LinearLayout with an icon,
 * three text views and three MapVehicleObriLinInfoView rows. setModel stores the model, sets dirty
 * bit 1 and requests a rebind; invalidateAll replaces the flags with bit 2. executeBindings
 * snapshots and clears the flags under a lock and, when either low bit is set, reads the model. It
 * writes address, rack name and network name as text, available vehicles, distance and racks
 * amount as info values, and an avatar URL into the icon. Bits 4, 8, 16 and 32 are set only on the
 * local copy during that pass, to choose the avatar source.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.ui.ViewBindingsKt;

import com.renrizo.app.ui.mainmap.view.details.MapVehicleObriLinInfoView;

import ride.RideRackDetails;

public class VehicleObriLinBinding extends RideRackDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout container;

    public VehicleObriLinBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // mapBindings gathers 8 views; bindings[0] is the container, and indices 1 to 7 are handed
        // to the superclass constructor in its own parameter order.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    private VehicleObriLinBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (TextView)bindings[4], (MapVehicleObriLinInfoView)bindings[5], (MapVehicleObriLinInfoView)bindings[7], (TextView)bindings[3], (ImageView)bindings[1], (TextView)bindings[2], (MapVehicleObriLinInfoView)bindings[6]);
        this.nameTextView.setTag(null);
        this.departureInfoView.setTag(null);
        this.returnInfoView.setTag(null);
        this.capacityTextView.setTag(null);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
        this.iconImageView.setTag(null);
        this.statusTextView.setTag(null);
        this.reservationInfoView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RideRackDetails model = this.model;
        String modelSponsorshipAvatarUrl = null;
        int sponsorshipAvatarUrlLength = 0;
        String rideRackDetailsNetworkName = null;
        String modelAvailableVehiclesAmount = null;
        String distanceValue = null;
        boolean modelSponsorshipAvatarUrlIsEmpty = false;
        String rideRackDetailsSponsorshipAvatarUrl = null;
        String rideRackDetailsAvatarUrl = null;
        String rideRackDetailsAddress = null;
        String rideRackDetailsRacksAmount = null;
        boolean modelSponsorshipAvatarUrlIsEmptyInt = false;
        RideRackDetails.Distance modelDistance = null;
        String rideRackDetailsRackName = null;
        // Bits 1 and 2 (mask 3) mean the model changed or all bindings were invalidated; without
        // them nothing below touches the views.
        long mask = dirtyFlags & 3L;
        if (mask != 0L) {
            if (model != null) {
                rideRackDetailsNetworkName = model.getNetworkName();
                modelAvailableVehiclesAmount = model.getAvailableVehiclesAmount();
                rideRackDetailsSponsorshipAvatarUrl = model.getSponsorshipAvatarUrl();
                rideRackDetailsRacksAmount = model.getRacksAmount();
                modelDistance = model.getDistance();
                rideRackDetailsAddress = model.getAddress();
                rideRackDetailsRackName = model.getRackName();
            }

            // This is true when the sponsorship URL is non-null, whatever its length; it selects
            // bit 32 (check the length) or bit 16.
            modelSponsorshipAvatarUrlIsEmpty = rideRackDetailsSponsorshipAvatarUrl != null;
            modelSponsorshipAvatarUrlIsEmptyInt = modelSponsorshipAvatarUrlIsEmpty;
            if (mask != 0L) {
                if (modelSponsorshipAvatarUrlIsEmpty) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            // A null model or a missing distance yields null values, which are still passed to
            // every setter below.
            if (modelDistance != null) {
                distanceValue = modelDistance.getValue();
            }
        }

        // The length is read only on the non-null path; a null URL leaves it at 0.
        if ((dirtyFlags & 32L) != 0L && rideRackDetailsSponsorshipAvatarUrl != null) {
            sponsorshipAvatarUrlLength = rideRackDetailsSponsorshipAvatarUrl.length();
        }

        boolean modelSponsorshipAvatarUrlLengthGreaterThanInt = sponsorshipAvatarUrlLength > 0;
        mask = dirtyFlags & 3L;
        if (mask != 0L) {
            // The sponsorship URL wins only when it is both non-null and non-empty; for example,
            // an empty string gives length 0, so the result is false and bit 4 is set, which
            // fetches the regular avatar.
            modelSponsorshipAvatarUrlLengthGreaterThanInt = modelSponsorshipAvatarUrlIsEmptyInt && modelSponsorshipAvatarUrlLengthGreaterThanInt;
            if (mask != 0L) {
                if (modelSponsorshipAvatarUrlLengthGreaterThanInt) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        }

        // getAvatarUrl is called only when the sponsorship URL was rejected.
        if ((dirtyFlags & 4L) != 0L && model != null) {
            rideRackDetailsAvatarUrl = model.getAvatarUrl();
        }

        mask = dirtyFlags & 3L;
        if (mask != 0L) {
            // Prefer a non-empty sponsorship avatar, otherwise the regular avatar.
            modelSponsorshipAvatarUrl = modelSponsorshipAvatarUrlLengthGreaterThanInt ? rideRackDetailsSponsorshipAvatarUrl : rideRackDetailsAvatarUrl;
        }

        if (mask != 0L) {
            BindingAdapters.setText(this.nameTextView, rideRackDetailsAddress);
            this.departureInfoView.setValue(modelAvailableVehiclesAmount);
            // Distance shows only its value string; a null distance passes null here.
            this.returnInfoView.setValue(distanceValue);
            BindingAdapters.setText(this.capacityTextView, rideRackDetailsRackName);
            ViewBindingsKt.loadImage(this.iconImageView, modelSponsorshipAvatarUrl);
            BindingAdapters.setText(this.statusTextView, rideRackDetailsNetworkName);
            this.reservationInfoView.setValue(rideRackDetailsRacksAmount);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(@Nullable RideRackDetails model) {
        this.model = model;
        // The flag update is synchronized because executeBindings reads and resets dirtyFlags
        // under the same lock.
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(24);
        super.requestRebind();
    }
}

/*
 * Abstract data binding base that exposes five views of a ConstraintLayout-rooted layout and a
 * RideRental variable. Its constructor receives more views than it keeps, including a barrier, two
 * groups and the status views, and stores only five. Applying the variable through setViewModel is
 * left to the concrete binding.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;

import ride.RideRental;

@SuppressWarnings("unchecked")
public abstract class ViewModelBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final TextView valueTextView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleTextView;

    /**
     * Protected so a subclass can store it in setViewModel and read it while binding.
     */
    protected ride.RideRental rideRental;

    protected ViewModelBinding(Object component, View root, int localFieldCount,
                               TextView titleTextView, Barrier bikeNameBatteryLevelBarrier, androidx.constraintlayout.widget.Group bookingTimeGroup,
                               ImageView iconImageView, TextView labelTextView, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                               androidx.constraintlayout.widget.Group statusGroup, ImageView statusIconImageView, TextView statusLabelTextView,
                               TextView statusValueTextView, TextView subtitleTextView) {
        super(component, root, localFieldCount);
        this.titleTextView = titleTextView;
        this.iconImageView = iconImageView;
        // valueTextView is filled from the labelTextView argument, so it refers to whatever view
        // the concrete binding passes in that position.
        this.valueTextView = labelTextView;
        this.rootLayout = rootLayout;
        this.subtitleTextView = subtitleTextView;
    }

    public abstract void setViewModel(@Nullable RideRental rideRental);
}

/*
 * Declares the views of the booked-vehicle section of the rental bottom sheet and the two LiveData
 * its generated subclass draws on. The subclass passes in views it has already found and fills
 * them once setDataLiveData and setStatusLiveData hand it a booking and route details. The view
 * references are fixed at construction. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which creates the concrete binding registered for
 * rental_bottom_sheet_bike_info.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renrizo.app.R;

import booking.BookingRental;
import ui.RouteDetails;

/**
 * Abstract binding for rental_bottom_sheet_bike_info: the booked vehicle's battery, name, fare
 * and time left, and the walking route to it. The generated subclass observes both LiveData.
 */
public abstract class BikeInfoBinding extends ViewDataBinding {
    /** The battery level icon. */
    @NonNull
    public final ImageView iconImageView;

    /** The battery level text. */
    @NonNull
    public final TextView titleTextView;

    /**
     * A ConstraintLayout barrier, a positioning aid placed at the edge of the views it references,
     * with no content to bind.
     */
    @NonNull
    public final Barrier bikeNameBatteryLevelBarrier;

    @NonNull
    public final TextView bookingTimeLabelTextView;

    /** The booking's time left. */
    @NonNull
    public final TextView subtitleTextView;

    /** The walking route views, shown while route details are known. */
    @NonNull
    public final Group detailsGroup;

    @NonNull
    public final View dividerHorizontal;

    @NonNull
    public final TextView fareLabelTextView;

    /** The fare. */
    @NonNull
    public final TextView labelTextView;

    /**
     * A positioning guideline for the layout, with no content to bind.
     */
    @NonNull
    public final Guideline guideline50;

    /** The vehicle's name. */
    @NonNull
    public final TextView valueTextView;

    /**
     * The ConstraintLayout that the barrier, group and guideline above act within; those helpers
     * only work inside such a layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView walkingDistanceImageView;

    /** The walking distance. */
    @NonNull
    public final TextView footerTextView;

    /** The walking time. */
    @NonNull
    public final TextView footerValueTextView;

    /**
     * Starts null and holds a BookingRental LiveData, the same type that setDataLiveData takes.
     */
    protected LiveData<BookingRental> stateLiveData;

    /**
     * Starts null and holds a RouteDetails LiveData, the same type that setStatusLiveData takes.
     */
    protected LiveData<RouteDetails> infoLiveData;

    /**
     * Called by the generated subclass with views it has already found; localFieldCount is the
     * number of fields that subclass observes, passed through to ViewDataBinding.
     */
    protected BikeInfoBinding(Object component, View root, int localFieldCount,
                              ImageView iconImageView, TextView titleTextView, Barrier bikeNameBatteryLevelBarrier,
                              TextView bookingTimeLabelTextView, TextView subtitleTextView, Group detailsGroup,
                              View dividerHorizontal, TextView fareLabelTextView, TextView labelTextView,
                              Guideline guideline50, TextView valueTextView, ConstraintLayout rootLayout,
                              ImageView walkingDistanceImageView, TextView footerTextView, TextView footerValueTextView) {
        super(component, root, localFieldCount);
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
        this.bikeNameBatteryLevelBarrier = bikeNameBatteryLevelBarrier;
        this.bookingTimeLabelTextView = bookingTimeLabelTextView;
        this.subtitleTextView = subtitleTextView;
        this.detailsGroup = detailsGroup;
        this.dividerHorizontal = dividerHorizontal;
        this.fareLabelTextView = fareLabelTextView;
        this.labelTextView = labelTextView;
        this.guideline50 = guideline50;
        this.valueTextView = valueTextView;
        this.rootLayout = rootLayout;
        this.walkingDistanceImageView = walkingDistanceImageView;
        this.footerTextView = footerTextView;
        this.footerValueTextView = footerValueTextView;
    }

    /**
     * Both setters accept null.
     */
    public abstract void setDataLiveData(@Nullable LiveData<BookingRental> dataLiveData);

    public abstract void setStatusLiveData(@Nullable LiveData<RouteDetails> statusLiveData);

    @NonNull
    public static BikeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot) {
        // Uses the app-wide default binding component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BikeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot, @Nullable Object component) {
        // LayoutInflater attaches only to a non-null root, so a null root with attachToRoot true
        // returns an unattached view instead of failing.
        return ViewDataBinding.inflateInternal(inflater, R.layout.rental_bottom_sheet_bike_info, root, attachToRoot, component);
    }
}

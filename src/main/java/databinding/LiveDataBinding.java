/*
 * Abstract data-binding base for a layout with an icon, title, subtitle, a details group, a label
 * and value row and a footer. It is fed by two LiveData sources. The two abstract setters take a
 * booking-rental source and a route-details source, and the protected fields give subclasses a
 * place to keep them. The constructor fills the public view fields from the views the data-binding
 * runtime passes in.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import booking.BookingRental;
import ui.RouteDetails;

public abstract class LiveDataBinding extends ViewDataBinding {

    /**
     * localFieldCount goes straight to ViewDataBinding, which uses it to size the set of fields
     * this binding observes.
     */
    protected LiveDataBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImageView, TextView titleTextView, Barrier titleBarrierBarrier, TextView extraTitleTextView, TextView subtitleTextView, Group detailsGroup, View divider, TextView extraLabelTextView, TextView labelTextView, Guideline labelValueGuideline, TextView valueTextView, ConstraintLayout rootLayout, ImageView arrowImageView, TextView footerTextView, TextView footerValueTextView) {
        super(bindingComponent, root, localFieldCount);
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.detailsGroup = detailsGroup;
        this.divider = divider;
        this.labelTextView = labelTextView;
        this.valueTextView = valueTextView;
        this.rootLayout = rootLayout;
        this.footerTextView = footerTextView;
        this.footerValueTextView = footerValueTextView;
    }

    public final ImageView iconImageView;

    public final TextView titleTextView;

    public final TextView subtitleTextView;

    public final Group detailsGroup;

    public final View divider;

    public final TextView labelTextView;

    public final TextView valueTextView;

    /**
     * The layout's ConstraintLayout, kept as a field next to the root view that ViewDataBinding
     * itself holds.
     */
    public final ConstraintLayout rootLayout;

    public final TextView footerTextView;

    public final TextView footerValueTextView;

    public abstract void setStateLiveData(@Nullable LiveData<BookingRental> stateLiveData);

    public abstract void setInfoLiveData(@Nullable LiveData<RouteDetails> infoLiveData);

    /**
     * Both sources stay null, the Java default, until something assigns them.
     */
    protected LiveData<RouteDetails> mInfoLiveData;

    protected LiveData<BookingRental> mStateLiveData;
}

/*
 * Hosts a rental bottom sheet inflated from a data binding and sizes its collapsed peek to the
 * summary rows. Booking data, button callbacks and route details go straight into the binding.
 * When booking data is first present, the peek height is measured after layout, applied to the
 * sheet behavior and published through peekHeightSubject for other views to follow.
 */
package com.renrizo.app.ui.rental.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;

import booking.BookingRental;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import databinding.RentalBottomSheetBinding;

import rental.BookingTimerListener;

import rx.serialized.ClickCommand;

import ui.RouteDetails;

public final class RentalBottomSheetView extends CoordinatorLayout {
    private final RentalBottomSheetBinding binding;
    private final BottomSheetBehavior<LinearLayout> bottomSheetBehavior;
    private final ClickCommand<Integer> peekHeightSubject;
    /**
     * Makes the measurement happen once per view; a LiveData that is still empty leaves it false
     * so a later call can measure.
     */
    private boolean peekHeightApplied;

    public RentalBottomSheetView(final Context context,
                                 final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RentalBottomSheetView(final Context context,
                                 final AttributeSet attrs,
                                 final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = RentalBottomSheetBinding.inflate(LayoutInflater.from(context), this, true);
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetLayout);
        peekHeightSubject = ClickCommand.create();
    }

    private void updatePeekHeight() {
        RentalBottomSheetBinding bottomSheet = binding;
        // Sums the icon and three row heights, e.g. 48 + 120 + 40 + 32 = 240 px. Before layout
        // these heights would be 0, which is why this runs through post.
        final int height = bottomSheet.iconImageView.getHeight() + bottomSheet.detailsBinding.getRoot().getHeight() + bottomSheet.batteryBinding.getRoot().getHeight() + bottomSheet.statusBinding.getRoot().getHeight();
        bottomSheetBehavior.setPeekHeight(height);
        peekHeightSubject.onNext(height);
    }

    public void collapse() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Only the expanded state counts; collapsed, dragging or settling all return false.
     */
    public boolean isExpanded() {
        return bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    public ClickCommand<Integer> getPeekHeightSubject() {
        return peekHeightSubject;
    }

    public void setBookingRental(final LiveData<BookingRental> bookingRental) {
        binding.setData(bookingRental);
        // Reads the LiveData's value at call time. The heights are read once the views are laid
        // out with it.
        if (bookingRental.getValue() != null && !peekHeightApplied) {
            // Set before posting so a second call arriving before the post runs does not queue
            // another measurement.
            peekHeightApplied = true;
            post(this::updatePeekHeight);
        }
    }

    public void setButtonsCallback(final BookingTimerListener callback) {
        binding.setSheetModel(callback);
    }

    public void setRouteDetails(final LiveData<RouteDetails> routeDetails) {
        binding.setStatus(routeDetails);
    }
}

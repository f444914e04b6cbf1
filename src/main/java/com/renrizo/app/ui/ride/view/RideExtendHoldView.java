/*
 * Shows a ride rental's hold details through a data binding and handles its action button. A click
 * extends the hold by sending a rental-id event to the registered ResultListener when the hold
 * allows extension, and otherwise clears the bound rental. showRideRental must be called before
 * the button responds, since it attaches the click handler.
 */
package com.renrizo.app.ui.ride.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import callbacks.ResultListener;

import databinding.RideExtendHoldViewBinding;

import ride.RideEvent;
import ride.RideRental;

public final class RideExtendHoldView extends FrameLayout {
    private final RideExtendHoldViewBinding binding;
    private final View.OnClickListener holdClickListener;
    private ResultListener clickListener;

    public RideExtendHoldView(final Context context,
                              final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RideExtendHoldView(final Context context,
                              final AttributeSet attrs,
                              final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = RideExtendHoldViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Created once so every showRideRental call attaches the same handler instead of a new
        // lambda.
        holdClickListener = this::onHoldClicked;
    }

    private void onHoldClicked(View v) {
        RideRental viewModel = binding.getViewModel();
        // After clearRental the view model is null, so clicks then do nothing.
        if (viewModel == null) return;
        if (viewModel.getHold().isExtendAllowed()) {
            clickListener.onResult(new RideEvent.RentalIdEvent(21, viewModel.getRentalId()));
        } else {
            clearRental();
        }
    }

    public void clearRental() {
        binding.setViewModel(null);
    }

    public boolean isShowing() {
        return binding.getRoot().getVisibility() == View.VISIBLE;
    }

    public void showRideRental(final RideRental rideRental) {
        binding.setViewModel(rideRental);
        // Applies the binding now rather than at the next frame, so the button and visibility
        // already reflect this rental.
        binding.executePendingBindings();
        binding.actionButton.setOnClickListener(holdClickListener);
    }

    /**
     * Takes a ResultListener, so it overloads rather than overrides View.setOnClickListener and
     * does not make the view itself clickable.
     */
    public void setOnClickListener(final ResultListener onClickListener) {
        clickListener = onClickListener;
    }

}

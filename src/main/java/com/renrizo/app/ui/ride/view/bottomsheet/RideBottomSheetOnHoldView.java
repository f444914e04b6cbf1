/*
 * Shows the panel for a rental that is on hold. setRideRental hides the view for any other state.
 * In HOLD it makes the view visible and binds a button list and a label. The buttons depend on
 * whether the vehicle unlocks by QR code, and the label shows the hold's end time. Enabling and
 * the click listener are passed to the binding.
 */
package com.renrizo.app.ui.ride.view.bottomsheet;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.bottomsheet.BottomSheetButtonsView;
import com.renrizo.app.uicore.view.bottomsheet.BottomSheetLabelView;

import databinding.BottomSheetOnHoldBinding;

import ride.RideRental;

import app.mobility.model.UnlockMethod;

import rentals.RentalState;

import interaction.ClickListener;

public final class RideBottomSheetOnHoldView extends LinearLayout {
    private final BottomSheetOnHoldBinding binding;

            public RideBottomSheetOnHoldView(final Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

        /**
         * True only when the vehicle's unlocking methods contain QR_CODE.
         */
        private final boolean canUnlockWithQr(final RideRental rideRental) {
        return rideRental.getVehicle().getUnlockingMethods().contains(UnlockMethod.QR_CODE);
    }

        private final BottomSheetButtonsView.ButtonsListener buildButtons(final RideRental rideRental) {
        // With QR unlocking there are two buttons, unlock in the complementary style and then end
        // ride; without it, end ride is the only button and the second slot is null.
        return this.canUnlockWithQr(rideRental) ? new BottomSheetButtonsView.ButtonsListener(new BottomSheetButtonsView.ButtonModel(R.string.unlock, 10, R.drawable.btn_default_complementary, R.color.btn_default_complementary_text), new BottomSheetButtonsView.ButtonModel(R.string.end_ride, 30, null, null, 12, null)) : new BottomSheetButtonsView.ButtonsListener(new BottomSheetButtonsView.ButtonModel(R.string.end_ride, 30, null, null, 12, null), null, 2, null);
    }

        private final BottomSheetLabelView.LabelModel buildLabel(final RideRental rideRental, final Resources resources) {
        // The label reads "resume by" with the hold end time as its value, plus a header colour
        // and an extend-hold icon; the other numeric arguments are passed through as they are.
        return new BottomSheetLabelView.LabelModel(resources.getString(R.string.resume_by_colon), rideRental.getHold().getEndTime(), null, Integer.valueOf(R.color.ride_bottom_sheet_buttons_header_end), Integer.valueOf(R.drawable.ic_bottom_sheet_extend_hold), 22, 4, null);
    }

        public final BottomSheetOnHoldBinding getBinding() {
        return this.binding;
    }

        public final void setButtonsEnabled(final boolean enabled) {
        this.binding.buttonsView.setButtonsEnabled(enabled);
    }

        public final void setRideRental(final RideRental rideRental) {
        if (rideRental.getState() != RentalState.HOLD) {
            // 8 is View.GONE, so the hidden panel takes no layout space, and its bindings are not
            // refreshed while the state is not HOLD.
            this.setVisibility(8);
        }
        else {
            this.setVisibility(0);
            // Buttons are rebuilt on every HOLD update, so a change in the vehicle's unlocking
            // methods appears on the next call.
            this.binding.setButtons(this.buildButtons(rideRental));
            final BottomSheetOnHoldBinding binding = this.binding;
            // The resources come from the binding root, which is the child inflated into this
            // view.
            final Resources resources = binding.getRoot().getResources();
            binding.setLabels(this.buildLabel(rideRental, resources));
        }
    }

        public final void setViewOnClickListener(final ClickListener clickListener) {
        // The listener is stored on the binding itself, while setButtonsEnabled goes straight to
        // the buttons view.
        this.binding.setClickListener(clickListener);
    }

        public RideBottomSheetOnHoldView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        final BottomSheetOnHoldBinding inflate = BottomSheetOnHoldBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
    }
}

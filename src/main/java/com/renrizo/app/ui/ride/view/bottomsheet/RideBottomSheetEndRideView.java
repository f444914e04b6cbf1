/*
 * Shows the end-ride part of the ride bottom sheet: it inflates a data-bound layout, installs a
 * hold-bike and an end-ride button once, and, for each rental it is given, decides which message
 * the layout shows. setRideRental passes the binding either a Data header/message pair or null to
 * clear it. The choice depends on the rental state and on whether the out-of-system-area info
 * reports inside. Enabling and click handling are forwarded to the buttons view held by the same
 * binding.
 */
package com.renrizo.app.ui.ride.view.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrizo.app.R;
import com.renrizo.app.uicore.view.bottomsheet.BottomSheetButtonsView;

import databinding.RideBottomSheetEndRideBinding;

import ride.RideRental;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import rentals.RentalState;

import interaction.ClickListener;

public final class RideBottomSheetEndRideView extends ConstraintLayout {
    /**
     * Created once in the three-argument constructor; every setter below writes through it, so it
     * must exist before any of them runs.
     */
    private final RideBottomSheetEndRideBinding binding;

        public RideBottomSheetEndRideView(final Context context, AttributeSet attributeSet) {
        // Passes defStyleAttr 0 so that inflation and button setup happen only in the
        // three-argument constructor.
        this(context, attributeSet, 0);
    }

        public final RideBottomSheetEndRideBinding getBinding() {
        return this.binding;
    }

        public final void setButtonsEnabled(boolean enabled) {
        this.binding.buttons.setButtonsEnabled(enabled);
    }

        public final void setViewOnClickListener(ClickListener viewOnClickListener) {
        this.binding.buttons.setViewOnClickListener(viewOnClickListener);
    }

        public RideBottomSheetEndRideView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        // With attachToRoot true, the inflated layout is added as a child of this view.
        final RideBottomSheetEndRideBinding inflate = RideBottomSheetEndRideBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
        // The buttons are set up once, in this order: hold bike with the complementary drawable
        // and text colour, then end ride; the numeric arguments are passed through as they are.
        this.binding.setButtonsListener(new BottomSheetButtonsView.ButtonsListener(new BottomSheetButtonsView.ButtonModel(R.string.hold_bike, 20, R.drawable.btn_default_complementary, R.color.btn_default_complementary_text), new BottomSheetButtonsView.ButtonModel(R.string.end_ride, 30, null, null, 12, null)));
    }

        private final void clearMessage() {
        // A null Data leaves the layout with no end-ride message; this is used for every state
        // other than ENDING_RENTAL.
        this.binding.setEndRideListener((Data)null);
    }

    /**
     * A message appears only in ENDING_RENTAL; inside the area gives the locked message, not
     * inside gives the fee warning. For example, a rental in HOLD reaches clearMessage.
     */
    public final void setRideRental(final RideRental rideRental) {
        if (rideRental.getState() != RentalState.ENDING_RENTAL) {
            this.clearMessage();
        }
        else if (rideRental.getOutOfSystemArea().isInside()) {
            this.showLockedMessage();
        }
        else if (!rideRental.getOutOfSystemArea().isInside()) {
            this.showOutsideZoneMessage(rideRental);
        }
    }

        private final void showLockedMessage() {
        final RideBottomSheetEndRideBinding binding = this.binding;
        // The message text is resolved here, while the header goes in as a resource id for the
        // layout to resolve.
        final String string = this.getContext().getString(R.string.thanks_for_riding_to_keep_the_bike);
        binding.setEndRideListener(new Data(R.string.your_bike_is_locked, string));
    }

        private final void showOutsideZoneMessage(final RideRental rideRental) {
        final RideBottomSheetEndRideBinding binding = this.binding;
        final RideBottomSheetEndRideView rideBottomSheetEndRideView = this;
        final String string = rideBottomSheetEndRideView.getResources().getString(R.string.youll_be_charged_if_you_end_your_ride_here);
        // The formatted fee goes into the template's first placeholder; Arrays.copyOf with length
        // 1 yields a one-element argument array.
        final String format = String.format(string, Arrays.copyOf(new Object[] { rideRental.getOutOfSystemArea().getOutOfAreaFeeFormatted() }, 1));
        binding.setEndRideListener(new Data(R.string.the_bike_is_outside_parking_zone, format));
    }

        /**
         * Immutable pair bound to the layout: a header string resource id and already-resolved
         * message text. equals compares both fields, the message with a null-tolerant comparison.
         */
        public static final class Data
    {
        private final int headerResId;
        private final String message;

        public Data(final int headerResId, final String message) {
            this.headerResId = headerResId;
            this.message = message;
        }

        public final int getHeaderResId() {
            return this.headerResId;
        }

        public final String getMessage() {
            return this.message;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Data)) {
                return false;
            }
            final Data data = (Data)o;
            return this.headerResId == data.headerResId && Intrinsics.areEqual(this.message, data.message);
        }

        @Override
        public int hashCode() {
            // Mixes both fields in the same way equals compares them; for example, headerResId 2
            // contributes 62 plus the message's hash.
            return this.headerResId * 31 + this.message.hashCode();
        }

        @Override
        public String toString() {
            return "Data(headerResId=" + this.headerResId + ", message=" + this.message + ')';
        }
    }
}

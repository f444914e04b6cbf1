/*
 * Shows a titled list of how-to steps for a ride rental: unlock instructions while the rental is
 * on hold, and end-of-ride instructions otherwise. setRideRental is the entry point. It sets the
 * enabled flag on the binding, and then rebuilds the header and step rows through updateContent,
 * buildSteps and setItems, but only when the hold state differs from the last one applied. That
 * last hold state is the only state kept between calls. It starts as null, so the first active
 * rental always fills in the content.
 */
package bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.renrizo.app.R;

import databinding.RideBottomSheetHowToBinding;

import app.mobility.model.UnlockMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ride.RideRental;

import rentals.RentalState;

public abstract class HowToView extends LinearLayout {
    private final RideBottomSheetHowToBinding binding;
    /**
     * Null until the first active rental is applied; after that it holds the hold flag whose
     * content is on screen.
     */
    private Boolean lastHoldState;

    public HowToView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        RideBottomSheetHowToBinding rideBottomSheetHowToBinding = RideBottomSheetHowToBinding.inflate(
                LayoutInflater.from(context),
                this, true);
        this.binding = rideBottomSheetHowToBinding;
    }

    /**
     * The hold state gives four unlock steps, and the first of them takes QR or PIN artwork and
     * text depending on hasQrCode. Any other state gives two end-ride steps and ignores hasQrCode.
     * In both cases the final step is added after the branch.
     */
    protected List<HowToStepView.StepData> buildSteps(boolean isHoldState, boolean hasQrCode) {
        List<HowToStepView.StepData> steps = new ArrayList<>();
        HowToStepView.StepData lastStep;

        if (isHoldState) {
            steps.add(new HowToStepView.StepData(
                    hasQrCode ? R.drawable.ic_how_to_unlock_1_qr_code : R.drawable.ic_how_to_unlock_1_pin_code,
                    R.string.how_to_unlock_header_1,
                    hasQrCode ? R.string.how_to_unlock_content_1_qr_code : R.string.how_to_unlock_content_1_pin));
            steps.add(new HowToStepView.StepData(R.drawable.ic_how_to_unlock_2,
                    R.string.how_to_unlock_header_2, R.string.how_to_unlock_content_2));
            steps.add(new HowToStepView.StepData(R.drawable.ic_how_to_unlock_3,
                    R.string.how_to_unlock_header_3, R.string.how_to_unlock_content_3));
            lastStep = new HowToStepView.StepData(R.drawable.ic_how_to_unlock_4,
                    R.string.how_to_unlock_header_4, R.string.how_to_unlock_content_4);
        } else {
            steps.add(new HowToStepView.StepData(R.drawable.ic_how_to_end_your_ride_1,
                    R.string.how_to_end_your_ride_header_1, R.string.how_to_end_your_ride_content_1));
            lastStep = new HowToStepView.StepData(R.drawable.ic_how_to_end_your_ride_2,
                    R.string.how_to_end_your_ride_header_2, R.string.how_to_end_your_ride_content_2);
        }

        steps.add(lastStep);
        return steps;
    }

    private boolean hasQrCode(RideRental rent) {
        return rent.getVehicle().getUnlockingMethods().contains(UnlockMethod.QR_CODE);
    }

    private int getHeaderResId(boolean isHoldState) {
        return (isHoldState) ? R.string.how_to_unlock : R.string.how_to_end_your_ride;
    }

    private void updateContent(boolean isHoldState, boolean hasQrCode) {
        setHeader(getHeaderResId(isHoldState));
        setItems(buildSteps(isHoldState, hasQrCode));
    }

    private void setHeader(int headerResId) {
        binding.titleText.setText(headerResId);
    }

    private void setItems(List<HowToStepView.StepData> items) {
        // Clearing first stops rows from piling up when the content switches between the four-step
        // and two-step lists.
        binding.container.removeAllViews();
        for (HowToStepView.StepData item: items) {
            binding.container.addView(new HowToStepView(getContext(), item));
        }
    }

    public final RideBottomSheetHowToBinding getBinding() {
        return this.binding;
    }

    public final void setRideRental(RideRental rent) {
        // An ending rental disables the view and returns before lastHoldState is written, so the
        // next non-ending call still compares against the earlier hold state.
        boolean activeState = !(rent.getState() == RentalState.ENDING_RENTAL);

        binding.setEnabled(activeState);
        if (!activeState) return;

        boolean isHoldState = (rent.getState() == RentalState.HOLD);

        // Objects.equals treats the initial null as different from both true and false. A change
        // in QR support alone does not cause a rebuild.
        if (Objects.equals(lastHoldState, isHoldState)) {
            return /* already set */;
        }

        lastHoldState = Boolean.valueOf(isHoldState);

        boolean hasQrCode = hasQrCode(rent);

        updateContent(isHoldState, hasQrCode);
    }
}

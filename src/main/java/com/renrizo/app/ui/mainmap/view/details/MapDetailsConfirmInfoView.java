/*
 * LinearLayout info panel that expands and collapses by animating its own layout height, not by
 * translating. While animating it blends the color of an outside background FrameLayout between
 * two button colors and changes an outside button's text. The constructor inflates the layout and
 * waits for the first layout pass, which records the full height, hides the view and builds the
 * show and hide animators. Both animators feed onAnimationUpdate, and their listeners swap the two
 * HSV arrays so one blend formula serves both directions. bindInfo fills the plan, rate and
 * balance rows from a Network item.
 */
package com.renrizo.app.ui.mainmap.view.details;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renrizo.app.R;

import databinding.MapDetailsConfirmBinding;

import app.network4.Network;

import app.util.ScreenTracker;

public class MapDetailsConfirmInfoView extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener, ValueAnimator.AnimatorUpdateListener {
    private FrameLayout background;
    private MapDetailsConfirmBinding binding;
    private Button confirmButton;
    /**
     * Full expanded height taken at the first layout pass, e.g. 200 px; the animated height is
     * this plus the animator's value.
     */
    private int contentHeight;
    private ValueAnimator hideAnimator;
    private ValueAnimator showAnimator;
    /**
     * Start and end of the color blend. The animator listeners overwrite both at each start and
     * end, so despite the names either array may hold either button color.
     */
    float[] rentColorHsv = new float[3];
    float[] confirmColorHsv = new float[3];
    /**
     * Scratch array reused every frame to avoid allocating.
     */
    final float[] currentColorHsv = new float[3];

    public MapDetailsConfirmInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    private void createHideAnimator() {
        // Height runs from contentHeight + 0 down to contentHeight - contentHeight, e.g. 200 to 0.
        hideAnimator = ValueAnimator.ofFloat(0.0f, (float) (-contentHeight));
        hideAnimator.setDuration((long) getResources().getInteger(R.integer.map_bikes_hub_details_confirm_info_animation_duration));
        hideAnimator.addUpdateListener(this);
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // GONE only after the height reaches 0, which also makes show() allowed again.
                setVisibility(8);
                // Puts the arrays back in rent-to-confirm order after the collapse.
                Color.colorToHSV(getContext().getResources().getColor(R.color.map_bike_hub_rent_button_background), rentColorHsv);
                Color.colorToHSV(getContext().getResources().getColor(R.color.map_bike_hub_confirm_button_background), confirmColorHsv);
            }

            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (confirmButton != null) {
                    // Collapsing reverts the button label from confirm to reserve.
                    confirmButton.setText(R.string.reserve_this_bike);
                }
                // Swapped relative to show, so the blend runs from the confirm color back to the
                // rent color.
                Color.colorToHSV(getContext().getResources().getColor(R.color.map_bike_hub_confirm_button_background), rentColorHsv);
                Color.colorToHSV(getContext().getResources().getColor(R.color.map_bike_hub_rent_button_background), confirmColorHsv);
            }
        });
    }

    private void createShowAnimator() {
        // Must run while the panel is laid out with its content, or the recorded height and every
        // later animation would be zero.
        contentHeight = getHeight();
        setVisibility(8);
        // Height grows from 0 to full, e.g. with contentHeight 200 the value -100 at mid-run gives
        // a height of 100.
        this.showAnimator = ValueAnimator.ofFloat((float) (-contentHeight), 0.0f);
        showAnimator.setDuration((long) getResources().getInteger(R.integer.map_bikes_hub_details_confirm_info_animation_duration));
        showAnimator.addUpdateListener(this);
        showAnimator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Made visible at the start so the growth is seen.
                setVisibility(0);
                if (confirmButton != null) {
                    confirmButton.setText(R.string.confirm);
                }
                Color.colorToHSV(getContext().getResources().getColor(R.color.map_bike_hub_rent_button_background), rentColorHsv);
                Color.colorToHSV(getContext().getResources().getColor(R.color.map_bike_hub_confirm_button_background), confirmColorHsv);
            }
        });
    }

    private void initBinding() {
        binding = MapDetailsConfirmBinding.inflate(LayoutInflater.from(getContext()), this, true);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void hide() {
        // Both animators are built only at the first layout, so calling this earlier dereferences
        // null. It acts only when visible and idle.
        boolean canHide = !this.showAnimator.isRunning() && !this.hideAnimator.isRunning() && getVisibility() == 0;
        if (canHide) {
            this.hideAnimator.start();
        }
    }

    public void show() {
        // Same precondition as hide(); acts only when GONE and idle.
        boolean canShow = !this.showAnimator.isRunning() && !this.hideAnimator.isRunning() && getVisibility() == 8;
        if (canShow) {
            this.showAnimator.start();
        }
    }

    public boolean isInfoVisible() {
        return getVisibility() == 0;
    }

    /**
     * A null vehicle leaves the view unchanged. Privileged details show the admin label, and no
     * plan clears the label; both hide the rate and free-time rows. A payment plan shows and fills
     * those rows and returns early.
     */
    public void bindInfo(Network vehicle) {
        if (vehicle != null) {
            double amount;
            String value;
            if (vehicle.getDetails().isPrivileged()) {
                binding.currentPlanLabel.setText(getResources().getString(R.string.admin));
            } else if (vehicle.getDetails().getPaymentPlan() != null) {
                binding.perHourLayout.setVisibility(View.VISIBLE);
                binding.dailyFreeTimeLayout.setVisibility(View.VISIBLE);
                binding.currentPlanLabel.setText(vehicle.getDetails().getPaymentPlan().getName());
                value = ScreenTracker.formatPrice(vehicle.getDetails().getPaymentPlan().getHourlyRate(), vehicle);
                binding.perHourValue.setText(value);
                // Cleared first so values from a previous bind do not remain.
                binding.currentPlanValue.setText("");
                binding.dailyFreeTimeLabel.setText("");
                binding.dailyFreeTimeLabel.setTextColor(getResources().getColor(R.color.default_text));
                // With no subscription, or with a plan type not listed below, the rows stay
                // visible with currentPlanValue and dailyFreeTimeLabel cleared.
                if (vehicle.getSubscription() != null) {
                    switch (vehicle.getDetails().getPaymentPlan().getType()) {
                        case SUBSCRIPTION:
                        case SEASONAL:
                            int freeTime = vehicle.getSubscription().getFreeTimeLeft();
                            binding.currentPlanValue.setText(R.string.free_time_left);
                            // Integer division drops the remainder, e.g. 150 becomes "2" followed
                            // by the min string.
                            binding.dailyFreeTimeLabel.setText(String.format("%s %s", new Object[]{Integer.valueOf(freeTime / 60), getResources().getString(R.string.min)}));
                            binding.dailyFreeTimeLabel.setTextColor(getResources().getColor(R.color.default_text));
                            break;
                        case PAY_AS_YOU_GO:
                            amount = vehicle.getSubscription().getBalance();
                            binding.currentPlanValue.setText(R.string.your_balance);
                            binding.dailyFreeTimeLabel.setText(ScreenTracker.formatPrice(amount, vehicle));

                            int colorRes;
                            // Color follows the sign, e.g. a balance of -3.5 uses the negative
                            // color and exactly 0.0 the default text color.
                            if (amount == 0.0) {
                                colorRes = R.color.default_text;
                            } else {
                                if (amount > 0.0)
                                    colorRes = R.color.map_bike_hub_confirm_info_balance_positive;
                                else
                                    colorRes = R.color.map_bike_hub_confirm_info_balance_negative;
                            }
                            binding.dailyFreeTimeLabel.setTextColor(getResources().getColor(colorRes));
                            break;
                    }
                }
                // With a plan the detail rows stay visible.
                return;
            } else {
                binding.currentPlanLabel.setText("");
            }
            // Reached only by the privileged and no-plan branches.
            binding.perHourLayout.setVisibility(View.GONE);
            binding.dailyFreeTimeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Either view may be null or set late; the listeners and update callback then skip text and
     * color changes.
     */
    public void setTargetViews(Button button, FrameLayout frameLayout) {
        confirmButton = button;
        background = frameLayout;
    }

    // Resizes the view and blends the background color between the two button colors.
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Float floatValue = (Float) valueAnimator.getAnimatedValue();
        // intValue truncates toward zero, e.g. -99.7 gives -99, so a 200 px panel is 101 px high.
        // The layout request applies the change each frame.
        getLayoutParams().height = contentHeight + floatValue.intValue();
        requestLayout();
        // Each HSV channel moves linearly by the animated fraction, which runs 0 to 1 in both
        // directions. Hue is not wrapped, e.g. 350 to 10 passes through 180.
        currentColorHsv[0] = rentColorHsv[0] + ((confirmColorHsv[0] - rentColorHsv[0]) * valueAnimator.getAnimatedFraction());
        currentColorHsv[1] = rentColorHsv[1] + ((confirmColorHsv[1] - rentColorHsv[1]) * valueAnimator.getAnimatedFraction());
        currentColorHsv[2] = rentColorHsv[2] + ((confirmColorHsv[2] - rentColorHsv[2]) * valueAnimator.getAnimatedFraction());
        if (background != null) {
            background.setBackgroundColor(Color.HSVToColor(currentColorHsv));
        }
    }

    public void onGlobalLayout() {
        // Removing the listener makes the height capture and animator setup happen once.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        createShowAnimator();
        createHideAnimator();
    }
}

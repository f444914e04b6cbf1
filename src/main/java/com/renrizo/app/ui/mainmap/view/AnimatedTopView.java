/*
 * Abstract LinearLayout that slides itself up out of view and back down by animating translationY.
 * Each constructor calls the subclass's initView and then registers for global layout. The first
 * layout pass builds both animators from the measured height and leaves the view GONE. show()
 * makes the view visible and runs the show animator. hide() runs the hide animator, whose end sets
 * GONE and calls the subclass's onHidden. Both start their animation through the hosting
 * Activity's UI thread.
 */
package com.renrizo.app.ui.mainmap.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.renrizo.app.R;

import app.mobility.model.SponsorshipDetails;
import app.mobility.model.Station;

public abstract class AnimatedTopView extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Only read through getViewHeight; this class never writes it, so subclasses must set it.
     */
    protected int viewHeight;
    private ObjectAnimator hideAnimator;
    private ObjectAnimator showAnimator;

    /**
     * Runs inside the superclass constructor, before the subclass's own field initializers have
     * run, so it must not rely on values those initializers assign.
     */
    protected abstract void initView();

    protected AnimatedTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    protected AnimatedTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void runShowAnimation() {
        showAnimator.start();
    }

    private void createHideAnimator() {
        // Moves from the resting position up by the full height measured at build time, e.g. 120
        // px high ends at -120, just above its slot.
        hideAnimator = ObjectAnimator.ofFloat(this, "translationY", new float[]{0.0f, (float) (-getHeight())});
        hideAnimator.setDuration((long) getResources().getInteger(R.integer.map_top_view_animation_duration));
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // 8 is View.GONE. Setting it at the end, not the start, keeps the view drawn while
                // it slides.
                setVisibility(8);
                onHidden();
            }
        });
    }

    private void createShowAnimator() {
        showAnimator = ObjectAnimator.ofFloat(this, "translationY", new float[]{(float) (-getHeight()), 0.0f});
        showAnimator.setDuration((long) getResources().getInteger(R.integer.map_top_view_animation_duration));
        // Starting GONE is what lets the first show() pass its visibility check.
        setVisibility(8);
    }

    private void runHideAnimation() {
        hideAnimator.start();
    }

    public void hide() {
        // Proceeds only after the first layout has built both animators, only while the view is
        // VISIBLE (0), and never while either animation runs. The context must be an Activity for
        // the cast.
        boolean canHide = getContext() != null && getVisibility() == 0 && showAnimator != null && !showAnimator.isRunning() && hideAnimator != null && !hideAnimator.isRunning();
        if (canHide) {
            ((Activity) getContext()).runOnUiThread(this::runHideAnimation);
        }
    }

    protected abstract void onHidden();

    public void show() {
        // Unlike hide(), this does not check the animators for null, so it must not be called
        // before the first layout pass. It acts only when the view is GONE and idle.
        boolean canShow = getVisibility() == 8 && !showAnimator.isRunning() && !hideAnimator.isRunning();
        if (canShow) {
            setVisibility(LinearLayout.VISIBLE);
            ((Activity) getContext()).runOnUiThread(this::runShowAnimation);
        }
    }

    public int getViewHeight() {
        return viewHeight;
    }

    // The animators depend on the measured height, so they are built after the first layout pass.
    public void onGlobalLayout() {
        // Removing the listener makes this run once, so later size changes keep the animators
        // built for the first measured height.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        createShowAnimator();
        createHideAnimator();
    }


    public interface TopViewListener {
        void onCancel();

        void onCloseClicked();

        void onDataReady(SponsorshipDetails sponsorship);

        void showMessage(int message);

        void onIndexChanged(int index);

        void onItemSelected(Station station);

        void onOffsetChanged(int offset);

        void onOpenClicked();

        void onStateChanged(int newState);

        void showMessage(String message, String title);
    }
}

/*
 * Supplies the About screen's license view: two bike images slide in from opposite edges while an
 * info view fades in, and they replay exit-then-enter animations when tapped. showLicenses places
 * the bikes off screen, hides the info view and attaches click handlers. It then builds all four
 * animator sets from the views' current widths and starts the opening one. Each tap handler first
 * checks isAnimating, so a tap starts nothing while any set is running.
 */
package com.renrizo.app.uiabout;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import about.AboutDurationIds;

import aboutbinding.BikesBinding;

public final class AboutFragment extends AboutCoreFragment {

    private AnimatorSet initAnimatorSet;
    private AnimatorSet bikesAnimatorSet;
    private AnimatorSet leftBikeAnimatorSet;
    private AnimatorSet rightBikeAnimatorSet;

    private void setupAnimators() {
        final AnimatorSet initSet = new AnimatorSet();
        // A duration set on the AnimatorSet overrides the durations of all three children, so the
        // fade and both slides finish together.
        initSet.playTogether(ObjectAnimator.ofFloat(getBinding().bikes.bikeInfoView, "alpha",
                0f, 1f), createLeftBikeEnterAnimator(), createRightBikeEnterAnimator());
        initSet.setInterpolator(new DecelerateInterpolator());
        initSet.setDuration(getResources().getInteger(AboutDurationIds.fadeDuration));
        initSet.setStartDelay(getResources().getInteger(AboutDurationIds.initDelay));
        initAnimatorSet = initSet;

        final AnimatorSet bikesSet = new AnimatorSet();
        final AnimatorSet exit = new AnimatorSet();
        exit.playTogether(createLeftBikeExitAnimator(), createRightBikeExitAnimator());
        exit.setDuration(getResources().getInteger(AboutDurationIds.exitLowDuration));
        exit.setInterpolator(new AccelerateInterpolator());
        final AnimatorSet enter = new AnimatorSet();
        enter.playTogether(createLeftBikeEnterAnimator(), createRightBikeEnterAnimator());
        enter.setDuration(getResources().getInteger(AboutDurationIds.fadeDuration));
        enter.setInterpolator(new DecelerateInterpolator());
        // Both bikes leave together and then return together. The exit uses exitLowDuration, while
        // the single-bike sets below use exitDuration.
        bikesSet.playSequentially(exit, enter);
        bikesSet.setStartDelay(getResources().getInteger(AboutDurationIds.seqDelay));
        bikesAnimatorSet = bikesSet;

        final AnimatorSet leftSet = new AnimatorSet();
        final ObjectAnimator leftExit = createLeftBikeExitAnimator();
        leftExit.setDuration(getResources().getInteger(AboutDurationIds.exitDuration));
        leftExit.setInterpolator(new AccelerateInterpolator());
        final ObjectAnimator leftEnter = createLeftBikeEnterAnimator();
        leftEnter.setDuration(getResources().getInteger(AboutDurationIds.fadeDuration));
        leftEnter.setInterpolator(new DecelerateInterpolator());
        // Accelerating out and decelerating in makes the bike speed up as it leaves and slow down
        // as it arrives.
        leftSet.playSequentially(leftExit, leftEnter);
        leftSet.setStartDelay(getResources().getInteger(AboutDurationIds.seqDelay));
        leftBikeAnimatorSet = leftSet;

        final AnimatorSet rightSet = new AnimatorSet();
        final ObjectAnimator rightExit = createRightBikeExitAnimator();
        rightExit.setDuration(getResources().getInteger(AboutDurationIds.exitDuration));
        rightExit.setInterpolator(new AccelerateInterpolator());
        final ObjectAnimator rightEnter = createRightBikeEnterAnimator();
        rightEnter.setDuration(getResources().getInteger(AboutDurationIds.fadeDuration));
        rightEnter.setInterpolator(new DecelerateInterpolator());
        rightSet.playSequentially(rightExit, rightEnter);
        rightSet.setStartDelay(getResources().getInteger(AboutDurationIds.seqDelay));
        rightBikeAnimatorSet = rightSet;
    }

    /**
     * Values are fixed when the animator is built. With a 200-pixel-wide bike, translationX runs
     * from -200 to 20, ending 20 pixels right of the bike's laid-out spot. A width read before
     * layout is 0, which gives a start of 0.
     */
    private ObjectAnimator createLeftBikeEnterAnimator() {
        return ObjectAnimator.ofFloat(getBinding().bikes.leftBikeView, "translationX", -1f *
                getBinding().bikes.leftBikeView.getWidth(), 20f);
    }

    /**
     * Starts where the enter animator ends and moves the bike across the content width, e.g. from
     * 20 to 1080 on a 1080-pixel content view, which carries it off the right edge. The enter
     * animator that follows restarts it from the left.
     */
    private ObjectAnimator createLeftBikeExitAnimator() {
        return ObjectAnimator.ofFloat(getBinding().bikes.leftBikeView, "translationX", 20f,
                getBinding().contentView.getWidth());
    }

    private ObjectAnimator createRightBikeEnterAnimator() {
        return ObjectAnimator.ofFloat(getBinding().bikes.rightBikeView, "translationX",
                getBinding().bikes.rightBikeView.getWidth(), -20f);
    }

    /**
     * Mirror of the left exit: it runs from -20 to minus the content width, off the left edge, and
     * the right enter then restarts the bike from beyond the right edge.
     */
    private ObjectAnimator createRightBikeExitAnimator() {
        return ObjectAnimator.ofFloat(getBinding().bikes.rightBikeView, "translationX", -20f,
                -1f * getBinding().contentView.getWidth());
    }

    /**
     * isStarted stays true through a set's start delay as well as while it plays, so taps during
     * the delay are ignored too.
     */
    private boolean isAnimating() {
        return initAnimatorSet.isStarted() || bikesAnimatorSet.isStarted() ||
                leftBikeAnimatorSet.isStarted() || rightBikeAnimatorSet.isStarted();
    }

    @Override
    public void showLicenses() {
        final BikesBinding bikes = getBinding().bikes;
        // These offsets match the enter animators' first values, so nothing jumps when the opening
        // set begins.
        bikes.leftBikeView.setTranslationX(-1f * getBinding().bikes.leftBikeView.getWidth());
        bikes.rightBikeView.setTranslationX(getBinding().bikes.rightBikeView.getWidth());
        bikes.bikeInfoView.setAlpha(0f);

        bikes.bikesView.setOnClickListener(v -> {
            if (!isAnimating()) {
                bikesAnimatorSet.start();
            }
        });

        bikes.leftBikeView.setOnClickListener(v -> {
            if (!isAnimating()) {
                leftBikeAnimatorSet.start();
            }
        });

        bikes.rightBikeView.setOnClickListener(v -> {
            if (!isAnimating()) {
                rightBikeAnimatorSet.start();
            }
        });

        // The animators copy the views' widths when they are built, which is why they are built
        // here rather than at creation. Each call replaces the previous four sets.
        setupAnimators();

        initAnimatorSet.start();
    }
}

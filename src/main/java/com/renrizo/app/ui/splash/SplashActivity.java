/*
 * Runs the splash screen's visuals on top of SplashActivity2. When the presenter calls
 * openWelcome, a looping pulse on pulseView starts. At the same moment a one-shot entrance slides
 * the left and right images in from beyond their edges while fadeInView fades in. The animator
 * field is shared by the start and stop paths, so onDestroy can end the pulse that openWelcome
 * started. onCreate only adds the navigation bar colour after the base setup.
 */
package com.renrizo.app.ui.splash;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import com.renrizo.app.R;

import app.splash.SplashActivity2;

import app.ui.ActivityUtils;

public class SplashActivity extends SplashActivity2 {

    private ValueAnimator animator;
    private float animatedFraction;
    /**
     * Maps the pulse fraction f to scale f and alpha 1.2 - f, so the pulse grows as it fades. For
     * example, f = 0.5 gives scale 0.5 and alpha 0.7, and f = 1 gives full size at alpha 0.2.
     */
    private ValueAnimator.AnimatorUpdateListener updateListener = animation -> {
        animatedFraction = (float) animation.getAnimatedValue();
        binding.pulseView.setAlpha(1.2f - animatedFraction);
        binding.pulseView.setScaleX(animatedFraction);
        binding.pulseView.setScaleY(animatedFraction);
    };

    private void startPulseAnimation() {
        // Runs from 0 to 1 every 2000 ms and restarts at 0 with no repeat limit, so it keeps going
        // until stopPulseAnimation ends it.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(2000L);
        animator.addUpdateListener(updateListener);
        animator.start();
    }

    private void startEntranceAnimation() {
        ImageView leftImageView = binding.leftImageView;
        // Shifts each image by its own width, the left one leftwards and the right one rightwards,
        // matching the animators' start values so the views sit at their start positions while the
        // set waits out its start delay.
        leftImageView.setTranslationX(- leftImageView.getWidth());
        ImageView rightImageView = binding.rightImageView;
        rightImageView.setTranslationX(+ rightImageView.getWidth());
        binding.fadeInView.setAlpha(0f);

        ObjectAnimator leftEntranceAnimator = ObjectAnimator.ofFloat(binding.leftImageView,
                                                                     "translationX",
                                                                     - binding.leftImageView.getWidth(),
                                                                     0);
        ObjectAnimator rightEntranceAnimator = ObjectAnimator.ofFloat(binding.rightImageView,
                                                                      "translationX",
                                                                      + binding.rightImageView.getWidth(),
                                                                      0);
        ObjectAnimator textEntranceAnimator = ObjectAnimator.ofFloat(binding.fadeInView, "alpha", 0, 1);

        AnimatorSet animation = new AnimatorSet();
        // Delay and duration come from integer resources. setDuration on the set applies to every
        // child, so all three animations finish together.
        animation.setStartDelay(getResources().getInteger(R.integer.splash_animation_delay));
        animation.playTogether(leftEntranceAnimator, rightEntranceAnimator, textEntranceAnimator);
        animation.setDuration(getResources().getInteger(R.integer.splash_animation_duration));
        animation.setInterpolator(new AccelerateInterpolator());
        animation.start();
    }

    private void stopPulseAnimation() {
        // The animator is null until openWelcome has run, so destroying before that skips the
        // stop. Removing the listener after end stops further updates from reaching the binding.
        if (animator != null) {
            animator.end();
            animator.removeAllUpdateListeners();
        }
    }

    @Override
    public void openWelcome() {
        startPulseAnimation();
        startEntranceAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setNavigationBarColor(this, R.color.navigation_bar_splash);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPulseAnimation();
    }
}

/*
 * FrameLayout refresh button that inflates its own layout and loads one animation with a
 * decelerating interpolator at construction. startRefreshing plays that animation on
 * refreshImageView and stopRefreshing clears it. Both post to the UI thread through the hosting
 * Activity, so the context must be an Activity, and both do nothing when the context is null.
 */
package com.renrizo.app.ui.mainmap.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.renrizo.app.R;

import databinding.MapRefreshBinding;

public class MapButtonRefresh extends FrameLayout {
    private MapRefreshBinding binding;
    private Animation refreshAnimation;

    public MapButtonRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initAnimation() {
        // Loaded once and reused by every startRefreshing call.
        this.refreshAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.map_button_update_animation);
        this.refreshAnimation.setInterpolator(new DecelerateInterpolator());
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaching to this view makes the inflated layout its child, so the button needs no other
        // content.
        binding = MapRefreshBinding.inflate(inflater, this, true);
        initAnimation();
    }

    private void startSpinning() {
        binding.refreshImageView.startAnimation(refreshAnimation);
    }

    private void stopSpinning() {
        // Clearing drops the animation immediately and returns the image to its unanimated state.
        binding.refreshImageView.clearAnimation();
    }

    public void startRefreshing() {
        if (getContext() != null) {
            ((Activity) getContext()).runOnUiThread(this::startSpinning);
        }
    }

    public void stopRefreshing() {
        if (getContext() != null) {
            ((Activity) getContext()).runOnUiThread(this::stopSpinning);
        }
    }
}

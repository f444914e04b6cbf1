/*
 * Loading indicator that inflates its layout into this FrameLayout and plays one preloaded
 * animation on the icon child. The animation is loaded once in the constructor with a decelerating
 * interpolator. start reuses that same object on every call, and stop clears it from the icon.
 */
package com.renrizo.app.uicore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.AnimIds;
import app.resourceids.LayoutIds;

import app.sheets.LoadingIconBinding;

public final class LoadingIcon extends FrameLayout {

    private final LoadingIconBinding binding;
    private final Animation animation;

    public LoadingIcon(Context context, AttributeSet attrs) {
        // Mask 4 sets defStyleAttr to 0 and keeps attrs.
        this(context, attrs, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public LoadingIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // View.inflate adds the layout under this view, and the binding is then looked up from the
        // returned view.
        View view = View.inflate(context, LayoutIds.loadingIcon, this);
        this.binding = LoadingIconBinding.bind(view);

        Animation animation = AnimationUtils.loadAnimation(context, AnimIds.loadingIconAnimation);
        animation.setInterpolator(new DecelerateInterpolator());
        this.animation = animation;
    }

    public LoadingIcon(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void start() {
        // Starting the same Animation object again restarts it from the beginning.
        this.binding.icon.startAnimation(this.animation);
    }

    public final void stop() {
        this.binding.icon.clearAnimation();
    }

}

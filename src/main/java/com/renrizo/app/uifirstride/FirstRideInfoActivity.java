/*
 * Screen that shows the first-ride info layout through data binding. onCreate inflates the layout,
 * makes the icon close the screen and animates the container in. finish() adds an exit animation
 * to every close, including the one from the icon.
 */
package com.renrizo.app.uifirstride;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import firstride.FirstRideAnimations;
import firstride.FirstRideLayouts;

import app.ui.binding2.LayoutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FirstRideInfoActivity extends AppCompatActivity {

    /**
     * Static target of the click lambda. It throws if handed a null activity, otherwise it closes
     * that activity through the overridden finish().
     */
    private static void onCloseClicked(FirstRideInfoActivity this$0, View view){
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the custom exit animation replaces the default one. The 0
        // means no enter animation for the screen shown next.
        overridePendingTransition(0, FirstRideAnimations.finish_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, FirstRideLayouts.first_ride_info_activity);
        Intrinsics.checkNotNullExpressionValue(dataBinding, "setContentView(this, R.layout.first_ride_info_activity)");
        // The cast relies on data binding producing a LayoutBinding for this layout id; any other
        // binding type here would throw ClassCastException.
        LayoutBinding binding = (LayoutBinding) dataBinding;

        binding.icon.setOnClickListener(v -> onCloseClicked(this, v));

        Animation animation = AnimationUtils.loadAnimation(this, FirstRideAnimations.content_enter);
        binding.container.startAnimation(animation);
    }
}

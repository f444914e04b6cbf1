package com.renrizo.app.uicore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The root of a fragment's layout; the fragment transitions slide it in and out.
 */
public class FragmentSlideFrameLayout extends FrameLayout {

    public FragmentSlideFrameLayout(Context context) {
        super(context);
    }

    public FragmentSlideFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * A HowToView with no behaviour of its own; both constructors defer to the superclass, and the
 * two-argument one passes defStyleAttr 0.
 */
package com.renrizo.app.ui.ride.view.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;

import bottomsheet.HowToView;

public final class RideBottomSheetHowToView extends HowToView {
    public RideBottomSheetHowToView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

        public RideBottomSheetHowToView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
    }
}

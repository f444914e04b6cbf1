/*
 * A single trip-info row with a label and a value, each written to a text view of an inflated
 * layout; only the label is capitalized before it is shown.
 */
package com.renrizo.app.ui.ride.view.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import databinding.RideBottomSheetTripInfoItemBinding;

import kotlin.text.StringsKt;

public final class RideBottomSheetTripInfoItemView extends LinearLayout {
    private final RideBottomSheetTripInfoItemBinding binding;

        public RideBottomSheetTripInfoItemView(final Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

        public final RideBottomSheetTripInfoItemBinding getBinding() {
        return this.binding;
    }

        /**
         * A null label clears the text without calling StringsKt.k.
         */
        public final void setLabel(final String s) {
        // capitalize changes only the first character, so "distance" becomes "Distance" and the
        // rest stays as it is.
        this.binding.labelTextView.setText((CharSequence)((s == null) ? null : StringsKt.capitalize(s)));
    }

        public final void setValue(final String text) {
        // The value is shown as given; a null value leaves the text view empty.
        this.binding.valueTextView.setText((CharSequence)text);
    }

        public RideBottomSheetTripInfoItemView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        final RideBottomSheetTripInfoItemBinding inflate = RideBottomSheetTripInfoItemBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
    }
}

/*
 * Compound view for one how-to-start step: it inflates an image, a header and an info text and
 * exposes a setter for each. The setters write straight into the bound views, so they can be
 * called in any order after construction.
 */
package com.renrizo.app.ui.rental.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.RentalBottomSheetHowToStartItemBinding;

public final class RentalHowToStartItemView extends ConstraintLayout {

    private final RentalBottomSheetHowToStartItemBinding binding;

    public RentalHowToStartItemView(final Context context,
                                    final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RentalHowToStartItemView(final Context context,
                                    final AttributeSet attrs,
                                    final int defStyle) {
        super(context, attrs, defStyle);
        // Attaches the inflated layout to this ConstraintLayout, so the binding's views are its
        // children.
        binding = RentalBottomSheetHowToStartItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setImage(Drawable image) {
        binding.illustrationImage.setImageDrawable(image);
    }

    public void setHeader(String header) {
        binding.headerText.setText(header);
    }

    public void setInfo(String info) {
        binding.infoText.setText(info);
    }
}

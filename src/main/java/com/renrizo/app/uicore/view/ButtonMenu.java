/*
 * Menu row that inflates its bound layout into this LinearLayout and sets the label text, either
 * from an XML attribute at construction or later from a string resource through setLabel.
 */
package com.renrizo.app.uicore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.ui.StyleableIds;

import app.sheets.ButtonMenuBinding;

public class ButtonMenu extends LinearLayout {

    private ButtonMenuBinding binding;

    public ButtonMenu(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateLayout(context);
        applyAttributes(attrs);
    }

    private void inflateLayout(Context context) {
        binding = ButtonMenuBinding.inflate(LayoutInflater.from(context), this, true);
    }

    protected void applyAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        // A missing label attribute gives null and leaves the layout's own text in place. The
        // TypedArray is recycled once reading is done.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableIds.buttonMenuStyleable);
        String label = typedArray.getString(StyleableIds.labelAttr);

        if (label != null) {
            binding.label.setText(label);
        }

        typedArray.recycle();
    }

    /**
     * Keeps the row's own clickability in step with its enabled state.
     */
    @Override
    public void setEnabled(boolean isEnabled) {
        super.setEnabled(isEnabled);
        setClickable(isEnabled);
    }

    public void setLabel(int labelResId) {
        binding.label.setText(labelResId);
    }
}

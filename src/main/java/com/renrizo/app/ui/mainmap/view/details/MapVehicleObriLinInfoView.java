/*
 * LinearLayout row showing an icon, a label and a value from a bound layout. XML attributes can
 * give the initial label, icon and value color; the setters change the icon, value text and value
 * color afterwards.
 */
package com.renrizo.app.ui.mainmap.view.details;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.renrizo.app.R;

import databinding.MapVehicleObriLinInfoItemBinding;

import app.screens.ThemeAttributes;

public final class MapVehicleObriLinInfoView extends LinearLayout {
    private final MapVehicleObriLinInfoItemBinding binding;

    public MapVehicleObriLinInfoView(Context context, AttributeSet attrs) {
        // Delegates with a default style attribute of 0.
        this(context, attrs, 0);
    }

    public MapVehicleObriLinInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MapVehicleObriLinInfoItemBinding inflate = MapVehicleObriLinInfoItemBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
        // Index 0 is read as the icon, 1 as the label and 2 as the value color. These must follow
        // the attribute order of mapVehicleObriLinInfoView.
        TypedArray array = context.obtainStyledAttributes(attrs, ThemeAttributes.mapVehicleObriLinInfoView);
        // Applied only when the attribute is present, otherwise the layout's own label text stays.
        String string = array.getString(1);
        if (string != null) {
            this.binding.labelTextView.setText(string);
        }
        // -1 marks a missing icon attribute, leaving the layout's image untouched.
        int iconId = array.getResourceId(0, -1);
        if (iconId != -1) {
            this.binding.iconImageView.setImageResource(iconId);
        }
        // With no color attribute the value text uses default_text.
        int colorId = array.getResourceId(2, R.color.default_text);
        this.binding.valueTextView.setTextColor(getResources().getColor(colorId));
        // Recycling after the last read returns the TypedArray for reuse; it must not be read
        // afterwards.
        array.recycle();
    }

    public final void setIcon(int resId) {
        this.binding.iconImageView.setImageResource(resId);
    }

    public final void setValue(String value) {
        this.binding.valueTextView.setText(value);
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the resources.
     */
    public final void setValueTextColor(int color) {
        this.binding.valueTextView.setTextColor(getResources().getColor(color));
    }
}

/*
 * Custom row for one map filter: it inflates its layout, creates a MapFilterItemPresenter bound to
 * this view, and passes it the initial type and enabled flag read from XML attributes. Clicks
 * toggle through the presenter, setState calls go to the registered FilterItemListener, and the
 * remaining setters update the bound views.
 */
package com.renrizo.app.ui.mainmap.filters.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import databinding.MapFiltersItemBinding;

import app.mapfilter.FilterItemListener;

import app.mapfilter2.MapFilterItem;
import app.mapfilter2.MapFilterItemPresenter;
import app.mapfilter2.MapFilterItemView2;

import app.screens.ThemeAttributes;

public class MapFilterItemView extends LinearLayout implements MapFilterItemView2, View.OnClickListener {

    /**
     * Typed as the MapFilterItem interface; toggling, the type and the enabled flag are all
     * delegated to it.
     */
    private MapFilterItem presenter;

    /**
     * Stays null until setCallback runs; state reported before then is not forwarded.
     */
    private FilterItemListener callback;

    private MapFiltersItemBinding binding;

    public MapFilterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // Inflates with attachToRoot true, so the layout's views become children of this
        // LinearLayout.
        binding = MapFiltersItemBinding.inflate(LayoutInflater.from(getContext()), this, true);

        presenter = new MapFilterItemPresenter(this);

        if (attrs != null) {

            // Index 1 is read as the type (default -1 when absent) and index 0 as the enabled flag
            // (default true); the array is recycled once both are read.
            TypedArray a = context.obtainStyledAttributes(attrs, ThemeAttributes.thirdAttrs);
            int type = a.getInt(1, -1);
            boolean isEnabled = a.getBoolean(0, true);
            presenter.setState(type, isEnabled);
            a.recycle();
        }
        // The whole row is the click target, so a tap anywhere on it toggles the filter.
        setOnClickListener(this);
    }

    /*
     * MapFilterItemView2
     */

    @Override
    public void setState(int type, boolean checked) {
        if (callback != null) {
            callback.setItemChecked(type, checked);
        }
    }

    /*
     * Public
     */

    public void toggle() {
        presenter.toggle();
    }

    public int getType() {
        return presenter.getType();
    }

    /*
     * OnClickListener
     */

    @Override
    public void onClick(View v) {
        toggle();
    }

    /*
     * Callback
     */

    public void setCallback(FilterItemListener callback) {
        this.callback = callback;
    }

    /*
     * UI
     */

    @Override
    public void setDividerVisible(boolean isVisible) {
        binding.dividerFrameLayout.setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        presenter.setEnabled(enabled);
    }

    @Override
    public void setImage(int resId) {
        binding.itemImageView.setImageResource(resId);
    }

    @Override
    public void setLabel(int stringRes) {
        binding.labelTextView.setText(stringRes);
    }

    @Override
    public void setLabelTextColor(int colorRes) {
        binding.labelTextView.setTextColor(getResources().getColor(colorRes));
    }

    @Override
    public void setSwitcher(int resId) {
        binding.switcherImageView.setImageResource(resId);
    }
}

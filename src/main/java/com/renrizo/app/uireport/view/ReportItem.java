/*
 * Custom LinearLayout that shows one selectable report category as a tappable row with an icon and
 * a label. The constructor inflates the bound layout, then reads an integer type id from the XML
 * attributes and maps it to a ReportType whose string resource becomes the label. Each tap on the
 * container flips the selected flag, swaps the icon, text colour and background to match, and then
 * passes this view to the registered ReportListener, which can read getType and isSelected.
 */
package com.renrizo.app.uireport.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import reportres.ReportColors;
import reportres.ReportDrawables;
import reportres.ReportItemStyleable;
import reportres.ReportListener;
import reportres.ReportStrings;

import reportbinding.ReportItemBinding;

public class ReportItem extends LinearLayout {

    private ReportItemBinding binding;
    private boolean selected = false;
    private ReportType type;
    private ReportListener listener;

    /**
     * Each constant pairs the numeric id used by the XML type attribute with a label string
     * resource and a lowercase key string; ids run from 1 to 9 with no gaps.
     */
    public enum ReportType {
        FLAT_TIRE(1, ReportStrings.flatTire, "flat_tire"),
        SEAT(2, ReportStrings.seat, "seat"),
        KEYPAD(3, ReportStrings.keypad, "keypad"),
        BRAKES(4, ReportStrings.brakes, "brakes"),
        SHIFTING(5, ReportStrings.shifting, "shifting_or_pedaling"),
        LIGHTING(6, ReportStrings.lighting, "lighting"),
        LOCK(7, ReportStrings.lock, "lock"),
        FRAME(8, ReportStrings.frame, "frame"),
        OTHER(9, ReportStrings.other, "other");

        private int id;
        private int labelRes;
        private String key;

        ReportType(int id, int labelRes, String key) {
            this.id = id;
            this.labelRes = labelRes;
            this.key = key;
        }

        /**
         * Linear scan over all constants; returns null when no id matches, e.g. fromId(-1) or
         * fromId(10).
         */
        public static ReportType fromId(int id) {
            for (ReportType t : values()) {
                if (t.id == id) {
                    return t;
                }
            }

            return null;
        }

        public int getLabelRes() {
            return labelRes;
        }

        public String getKey() {
            return key;
        }
    }

    public ReportItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come first because applyAttributes writes into binding.label.
        initViews();
        applyAttributes(attrs);
    }

    private void initViews() {
        binding = ReportItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.container.setOnClickListener(this::onItemClicked);
    }

    private void onItemClicked(View v) {
        toggleSelection();
    }

    private void toggleSelection() {
        selected = !selected;
        refreshAppearance();
        // The listener is called without a null check, so setReportListener must have been called
        // before the first tap; it is called after the flag and appearance have already changed.
        listener.onReportItemSelected(this);
    }

    private void applyAttributes(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray a = getContext().obtainStyledAttributes(attributeSet, ReportItemStyleable.reportItem);

            // -1 is the default when the attribute is absent. Example: a value of 5 resolves to
            // SHIFTING and the label shows its string, while -1 gives null and the label keeps
            // whatever text the layout gave it.
            int typeId = a.getInt(ReportItemStyleable.reportItemType, -1);
            type = ReportType.fromId(typeId);

            if (type != null) {
                binding.label.setText(type.getLabelRes());
            }

            // The TypedArray goes back to the framework here and must not be read afterwards.
            a.recycle();
        }
    }

    private void refreshAppearance() {
        if (selected) {
            binding.icon.setImageResource(ReportDrawables.iconSelected);
            binding.label.setTextColor(getResources().getColor(ReportColors.textSelected));
            binding.container.setBackgroundResource(ReportDrawables.backgroundSelected);
        } else {
            binding.icon.setImageResource(ReportDrawables.iconUnselected);
            binding.label.setTextColor(getResources().getColor(ReportColors.textUnselected));
            binding.container.setBackgroundResource(ReportDrawables.backgroundUnselected);
        }
    }

    /**
     * Null when the type attribute was missing or outside 1 to 9.
     */
    public ReportType getType() {
        return type;
    }

    /**
     * Returns this view's own toggle flag, which only taps change, instead of the state that
     * View.setSelected stores.
     */
    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setReportListener(ReportListener listener) {
        this.listener = listener;
    }
}

/*
 * Inflates the label layout into itself and hands a LabelModel and a ClickListener to the data
 * binding. setLabels runs the pending bindings at once, so the new model is drawn without waiting
 * for the next frame. setViewOnClickListener only stores the listener on the binding.
 */
package com.renrizo.app.uicore.view.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.sheets.BottomSheetLabelBinding;
import interaction.ClickListener;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A bottom sheet's label: title, subtitle and icon. A click hands the label's action id to the
 * listener.
 */
public class BottomSheetLabelView extends FrameLayout {

    private final BottomSheetLabelBinding binding;

    public BottomSheetLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToParent is true, so the inflated layout becomes this FrameLayout's child and
        // nothing else needs to add it.
        binding = BottomSheetLabelBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setLabels(LabelModel labels) {
        binding.setLabelModel(labels);
        binding.executePendingBindings();
    }

    public void setViewOnClickListener(ClickListener listener) {
        // Unlike setLabels, this does not execute pending bindings, so the listener takes effect
        // at the binding's next pass.
        binding.setPresenter(listener);
    }

    /**
     * A null colour keeps the text's own colour, and a null icon hides the icon.
     */
    public static final class LabelModel {
        private final String title;
        private final String subtitle;
        private final Integer titleColorRes;
        private final Integer subtitleColorRes;
        private final Integer iconRes;
        private final int actionId;

        public LabelModel(String title, String subtitle, Integer titleColorRes, Integer subtitleColorRes, Integer iconRes, int actionId) {
            this.title = title;
            this.subtitle = subtitle;
            this.titleColorRes = titleColorRes;
            this.subtitleColorRes = subtitleColorRes;
            this.iconRes = iconRes;
            this.actionId = actionId;
        }

        /**
         * Bit 4 of mask leaves out the title colour.
         */
        public LabelModel(String title, String subtitle, Integer titleColorRes, Integer subtitleColorRes, Integer iconRes, int actionId,
                int mask, DefaultConstructorMarker marker) {
            // Only bit 4 is tested. For example, mask 6 gives 6 & 4 = 4, so titleColorRes becomes
            // null and the title keeps its own colour, while mask 0 passes every value through.
            // Other bits are ignored, so the subtitle colour and the icon are taken as given, and
            // the marker is not used.
            this(title, subtitle, (mask & 4) != 0 ? null : titleColorRes, subtitleColorRes, iconRes, actionId);
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public Integer getTitleColorRes() {
            return titleColorRes;
        }

        public Integer getSubtitleColorRes() {
            return subtitleColorRes;
        }

        public Integer getIconRes() {
            return iconRes;
        }

        public int getActionId() {
            return actionId;
        }
    }
}

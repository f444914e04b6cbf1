package com.renrizo.app.uicore.view.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.sheets.BottomSheetButtonsBinding;
import interaction.ClickListener;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The start and end buttons of a bottom sheet. The model gives each button's text, colours and
 * the action id that a click hands to the listener.
 */
public class BottomSheetButtonsView extends FrameLayout {

    private final BottomSheetButtonsBinding binding;

    public BottomSheetButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = BottomSheetButtonsBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setButtons(ButtonsListener buttons) {
        binding.setSheetModel(buttons);
        binding.executePendingBindings();
    }

    public void setButtonsEnabled(boolean enabled) {
        binding.setEnabled(enabled);
        binding.executePendingBindings();
    }

    public void setViewOnClickListener(ClickListener listener) {
        binding.setPresenter(listener);
    }

    /**
     * The end button shows the primary button and the start button the secondary one; a missing
     * one is hidden.
     */
    public static final class ButtonsListener {
        private final ButtonModel primaryButton;
        private final ButtonModel secondaryButton;

        public ButtonsListener(ButtonModel primaryButton, ButtonModel secondaryButton) {
            this.primaryButton = primaryButton;
            this.secondaryButton = secondaryButton;
        }

        /**
         * Bit 2 of mask leaves out the secondary button.
         */
        public ButtonsListener(ButtonModel primaryButton, ButtonModel secondaryButton, int mask, DefaultConstructorMarker marker) {
            this(primaryButton, (mask & 2) != 0 ? null : secondaryButton);
        }

        public ButtonModel getPrimaryButton() {
            return primaryButton;
        }

        public ButtonModel getSecondaryButton() {
            return secondaryButton;
        }
    }

    /**
     * A null background or text colour keeps the button's own.
     */
    public static final class ButtonModel {
        private final int textRes;
        private final int actionId;
        private final Integer backgroundRes;
        private final Integer textColorRes;

        public ButtonModel(int textRes, int actionId, Integer backgroundRes, Integer textColorRes) {
            this.textRes = textRes;
            this.actionId = actionId;
            this.backgroundRes = backgroundRes;
            this.textColorRes = textColorRes;
        }

        /**
         * Bit 4 of mask leaves out the background and bit 8 the text colour.
         */
        public ButtonModel(int textRes, int actionId, Integer backgroundRes, Integer textColorRes, int mask, DefaultConstructorMarker marker) {
            this(textRes, actionId, (mask & 4) != 0 ? null : backgroundRes, (mask & 8) != 0 ? null : textColorRes);
        }

        public int getTextRes() {
            return textRes;
        }

        public int getActionId() {
            return actionId;
        }

        public Integer getBackgroundRes() {
            return backgroundRes;
        }

        public Integer getTextColorRes() {
            return textColorRes;
        }
    }
}

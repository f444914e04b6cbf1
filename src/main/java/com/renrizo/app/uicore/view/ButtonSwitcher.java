/*
 * Two-button toggle that flips between STATE_ON and STATE_OFF on each click of its root and
 * restyles both buttons to show which one is active. XML attributes set caps, the two labels, text
 * size, minimum ems and the starting state. Every change runs through updateState, which stores
 * the state and swaps backgrounds, text colors and fonts. The listener is notified only for
 * clicks, not for setState.
 */
package com.renrizo.app.uicore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import res.ColorIds;
import app.ui.DimenIds;
import app.ui.DrawableIds;
import app.ui.FontIds;
import app.ui.StyleableIds;

import app.sheets.ButtonSwitcherBinding;

public class ButtonSwitcher extends LinearLayout {

    private ButtonSwitcherBinding binding;
    /**
     * Starts as STATE_ON, but without attributes no backgrounds, colors or fonts are applied until
     * setState or a click.
     */
    private int state = STATE_ON;
    private OnStateChangeListener callback;

    public interface OnStateChangeListener {
        void onStateChanged(View view, int state);
    }

    public static final int STATE_ON = 1;
    public static final int STATE_OFF = 2;

    public ButtonSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateViews(context);
        applyAttributes(attrs);
    }

    private void inflateViews(Context context) {
        binding = ButtonSwitcherBinding.inflate(LayoutInflater.from(context), this, true);
        // Clicks on the inflated root toggle the state and fire the callback.
        binding.getRoot().setOnClickListener(this::onButtonClick);
    }

    private void onButtonClick(View view) {
        toggleState();
    }

    private void toggleState() {
        // Any value other than STATE_ON, including an unknown int passed to setState, toggles to
        // STATE_ON.
        int state = this.state == STATE_ON ? STATE_OFF : STATE_ON;
        updateState(state, true);
    }

    private void applyAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableIds.buttonSwitcherStyleable);
        boolean allCaps = typedArray.getBoolean(StyleableIds.allCapsAttr, false);
        String textA = typedArray.getString(StyleableIds.textAttrA);
        String textB = typedArray.getString(StyleableIds.textAttrB);
        // The text size is read in pixels, defaulting to DimenIds.dimenId, and is applied with
        // COMPLEX_UNIT_PX so it is not scaled again.
        float textSize = typedArray.getDimension(StyleableIds.textSizeAttr, getResources().getDimension(DimenIds.dimenId));
        int minEms = typedArray.getInt(StyleableIds.minEmsAttr, 3);
        int state = typedArray.getInt(StyleableIds.stateAttr, STATE_ON);

        binding.firstButton.setAllCaps(allCaps);
        binding.secondButton.setAllCaps(allCaps);
        binding.firstButton.setText(textA);
        binding.secondButton.setText(textB);
        binding.firstButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        binding.secondButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        binding.firstButton.setMinEms(minEms);
        binding.secondButton.setMinEms(minEms);

        // Goes through setState, so the initial state from XML never reaches the callback.
        setState(state);
        typedArray.recycle();
    }

    /**
     * The field is set first so getState is current inside the callback, which runs only after the
     * views are restyled.
     */
    private void updateState(int state, boolean callCallback) {
        this.state = state;
        setViews(state);
        setFonts(state);

        if (callCallback && callback != null) {
            callback.onStateChanged(this, state);
        }
    }

    /**
     * Font loading failures are printed and swallowed, leaving the previous typefaces while
     * backgrounds and colors are already updated.
     */
    private void setFonts(int state) {
        try {
            Typeface typefaceA = ResourcesCompat.getFont(getContext(), FontIds.fontB);
            Typeface typefaceB = ResourcesCompat.getFont(getContext(), FontIds.fontA);

            if (state == STATE_ON) {
                binding.firstButton.setTypeface(typefaceA);
                binding.secondButton.setTypeface(typefaceB);
            } else {
                binding.firstButton.setTypeface(typefaceB);
                binding.secondButton.setTypeface(typefaceA);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * STATE_ON highlights the first button with drawableA and colorB. Every other value is drawn
     * as off; for example, setState(7) highlights the second button with drawableB.
     */
    private void setViews(int state) {
        if (state == STATE_ON) {
            binding.firstButton.setBackgroundResource(DrawableIds.drawableA);
            binding.secondButton.setBackgroundResource(android.R.color.transparent);
            binding.firstButton.setTextColor(getResources().getColor(ColorIds.colorB));
            binding.secondButton.setTextColor(getResources().getColor(ColorIds.colorA));
        } else {
            binding.firstButton.setBackgroundResource(android.R.color.transparent);
            binding.secondButton.setBackgroundResource(DrawableIds.drawableB);
            binding.firstButton.setTextColor(getResources().getColor(ColorIds.colorA));
            binding.secondButton.setTextColor(getResources().getColor(ColorIds.colorB));
        }
    }

    /**
     * Sets any int as the state without notifying the listener; no range check is made.
     */
    public void setState(int state) {
        updateState(state, false);
    }

    public int getState() {
        return state;
    }

    public void setCallback(OnStateChangeListener listener) {
        callback = listener;
    }
}

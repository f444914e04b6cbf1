/*
 * Masks the typed text with a password input type and checks its length after trimming, so spaces
 * at either end don't count towards the minimum.
 */
package com.renrizo.app.uicore.view.floatingedittext;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * A password field: hidden text, valid from six characters on.
 */
public class FloatingPasswordEditTextView extends FloatingEditTextView {

    private static final int MIN_LENGTH = 6;

    public FloatingPasswordEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public boolean isValid() {
        // Counts the trimmed value from getValue: " abc12 " is 5 characters and fails, "abc123"
        // passes.
        return getValue().length() >= MIN_LENGTH;
    }
}

package com.renrizo.app.uicore.view.floatingedittext;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Patterns;

/**
 * A phone number field, valid when it reads as a phone number.
 */
public class FloatingPhoneNumberEditTextView extends FloatingEditTextView {

    public FloatingPhoneNumberEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
    }

    @Override
    public boolean isValid() {
        return Patterns.PHONE.matcher(getValue()).matches();
    }
}

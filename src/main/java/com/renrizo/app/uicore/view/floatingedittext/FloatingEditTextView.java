package com.renrizo.app.uicore.view.floatingedittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A form field that tells its listener after every change, so the screen can check its inputs.
 * It is valid when it holds more than blanks.
 */
public class FloatingEditTextView extends AppCompatEditText {

    /**
     * A screen implements the one of these that it checks its inputs in.
     */
    public interface FloatingEditTextListener {
        default void validateInputs() {
        }

        default void onSubmit() {
        }
    }

    private FloatingEditTextListener callback;

    public FloatingEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (callback != null) {
                    callback.validateInputs();
                    callback.onSubmit();
                }
            }
        });
    }

    public void setCallback(FloatingEditTextListener callback) {
        this.callback = callback;
    }

    public String getValue() {
        return getText() == null ? "" : getText().toString().trim();
    }

    public void setValue(String value) {
        setText(value);
    }

    public boolean isValid() {
        return !getValue().isEmpty();
    }
}

package com.renrizo.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Pattern;

/**
 * A sign-up text field. With a pattern set, the text is valid when the whole of it matches;
 * without one, when it is not blank.
 */
public class EditTextSignUp extends AppCompatEditText {

    private Pattern pattern;

    public EditTextSignUp(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPattern(String regex) {
        this.pattern = regex == null ? null : Pattern.compile(regex);
    }

    public boolean isValid() {
        String text = getText() == null ? "" : getText().toString();
        return pattern == null ? !text.trim().isEmpty() : pattern.matcher(text).matches();
    }

    public boolean isNotEmpty() {
        return getText() != null && getText().length() > 0;
    }
}

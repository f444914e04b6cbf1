package com.renrizo.app.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Pattern;

/**
 * A sign-up text field. With a pattern set, the text is valid when the whole of it matches;
 * without one, when it is not blank. Subclasses that reformat while typing register themselves as
 * its TextWatcher.
 */
public class EditTextSignUp extends AppCompatEditText implements TextWatcher {

    private Pattern pattern;

    public EditTextSignUp(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Runs once from the constructor, after the XML attributes are applied. The base field needs
     * nothing more; subclasses override it to set their type and attach themselves as watcher.
     */
    protected void initView(Context context) {
    }

    /**
     * 0 is free text; 1 is digits only, with the number keyboard.
     */
    public void setType(int type) {
        setInputType(type == 1 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Replaces the whole text in the current Editable, so the cursor keeps its place relative to
     * the text. Callers detach themselves as watcher first.
     */
    protected void setFormattedText(String text) {
        getText().replace(0, length(), text);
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

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Also stands for TextView's own onTextChanged hook, which is empty.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

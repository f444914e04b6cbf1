package com.renrizo.app.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.renrizo.app.R;

import java.util.regex.Pattern;

/**
 * A sign-up text field. With a pattern set, the text is valid when the whole of it matches;
 * without one, when it is not blank. Subclasses that reformat while typing register themselves as
 * its TextWatcher. The field shows its state through its background: 1 normal, 2 focused, 3 error.
 */
public class EditTextSignUp extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {

    private Pattern pattern;

    public EditTextSignUp(Context context) {
        super(context);
        initView(context);
        setOnFocusChangeListener(this);
    }

    public EditTextSignUp(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        setOnFocusChangeListener(this);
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

    /**
     * 1 is the normal state, 2 the focused one and 3 the error state, which also colours the text.
     * Other values are ignored.
     */
    public void setState(int state) {
        switch (state) {
            case 1:
                setBackgroundResource(R.drawable.edit_text_background_default);
                setTextColor(ContextCompat.getColor(getContext(), R.color.default_edit_text_text));
                break;
            case 2:
                setBackgroundResource(R.drawable.edit_text_background_selected);
                setTextColor(ContextCompat.getColor(getContext(), R.color.default_edit_text_text));
                break;
            case 3:
                setBackgroundResource(R.drawable.edit_text_background_error);
                setTextColor(ContextCompat.getColor(getContext(), R.color.default_error));
                break;
            default:
                break;
        }
    }

    /**
     * Focus shows the focused state; leaving the field checks it and shows normal or error.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        setState(hasFocus ? 2 : isValid() ? 1 : 3);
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

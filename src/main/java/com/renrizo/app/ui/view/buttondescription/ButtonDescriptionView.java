/*
 * Builds a vertical description text and a confirm button in code, and attaches its own
 * PromptPresenterImpl to itself. As a PromptView it lets that presenter set the text, colour,
 * button label and the button's enabled and visible state.
 */
package com.renrizo.app.ui.view.buttondescription;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrizo.app.R;

import prompt.Dismissable;
import prompt.PromptPresenter;
import prompt.PromptPresenterImpl;
import prompt.PromptView;

/**
 * A description above a button. The button hands its click to the callback; the presenter shows
 * a description or an error in its place.
 */
public class ButtonDescriptionView extends LinearLayout implements PromptView {

    private final TextView description;
    private final Button button;
    /**
     * Created together with the view; callers reach it through getPresenter instead of making
     * their own.
     */
    private final PromptPresenterImpl presenter = new PromptPresenterImpl();
    private Dismissable callback;

    public ButtonDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        description = new TextView(context);
        button = new Button(context);
        button.setText(R.string.confirm);
        // The callback is read at click time, so setCallback may come after construction, and a
        // null callback makes the click do nothing.
        button.setOnClickListener(view -> {
            if (callback != null) {
                callback.dismiss();
            }
        });
        addView(description);
        addView(button);
        // Done last, so both child views exist before the presenter can reach them through the
        // PromptView methods.
        presenter.attachView(this);
    }

    public PromptPresenter getPresenter() {
        return presenter;
    }

    public void setCallback(Dismissable callback) {
        this.callback = callback;
    }

    @Override
    public void setButton(String text) {
        button.setText(text);
    }

    @Override
    public void setDescription(String value) {
        description.setText(value);
    }

    @Override
    public void setDescriptionColor(int color) {
        // color is a colour resource id, resolved here with no theme.
        description.setTextColor(getResources().getColor(color, null));
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        button.setEnabled(enabled);
    }

    @Override
    public void setButtonVisible(boolean visible) {
        // GONE, unlike INVISIBLE, frees the button's space, so the description alone fills the
        // view.
        button.setVisibility(visible ? VISIBLE : GONE);
    }
}

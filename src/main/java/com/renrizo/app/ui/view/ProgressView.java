/*
 * Builds a dimmed, full-size panel with a spinner and a text line once, attaches it to the parent
 * on show and removes it on hide. Calling show again while it is shown only changes the text.
 */
package com.renrizo.app.ui.view;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A progress indicator with a message, laid over the given parent while shown.
 */
public class ProgressView {

    private final ViewGroup parent;
    private final LinearLayout content;
    private final TextView message;

    public ProgressView(ViewGroup parent) {
        this.parent = parent;
        content = new LinearLayout(parent.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // Black at alpha 160 of 255, so the screen below stays visible but darkened.
        content.setBackgroundColor(Color.argb(160, 0, 0, 0));
        // A clickable view consumes the touches it receives, so views under the panel don't react
        // while it is shown.
        content.setClickable(true);
        message = new TextView(parent.getContext());
        message.setTextColor(Color.WHITE);
        content.addView(new ProgressBar(parent.getContext()));
        content.addView(message);
    }

    public void show(int messageRes) {
        message.setText(messageRes);
        // Adding a view that already has a parent throws, so a second show only swaps the message.
        if (content.getParent() == null) {
            parent.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void hide() {
        parent.removeView(content);
    }
}

package com.renrizo.app.ui.view;

import android.view.ViewGroup;

/**
 * The overlay of a screen: a progress message over the given parent.
 */
public class OverlayView extends ProgressView implements Overlay {

    public OverlayView(ViewGroup parent) {
        super(parent);
    }
}

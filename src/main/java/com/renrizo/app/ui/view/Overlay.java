package com.renrizo.app.ui.view;

/**
 * Covers a screen with a progress message while work goes on.
 */
public interface Overlay {
    void show(int messageRes);

    void hide();
}

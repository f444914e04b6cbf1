package com.renrizo.app.ui.support.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A row of the support screen's network list that reports a selection to its listener.
 */
public abstract class NetworkSelectorView extends LinearLayout {

    /**
     * Receives the index that the row reports; the support rows report their network id.
     */
    public interface TabSelectedListener {
        void onTabSelected(int index);
    }

    private TabSelectedListener callback;

    public NetworkSelectorView(Context context) {
        super(context);
    }

    public void setCallback(TabSelectedListener callback) {
        this.callback = callback;
    }

    /**
     * Does nothing while no listener is set.
     */
    protected void selectTab(int index) {
        if (callback != null) {
            callback.onTabSelected(index);
        }
    }
}

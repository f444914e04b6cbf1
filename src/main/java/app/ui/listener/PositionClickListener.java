/*
 * Turns a view click into a callback that carries a position fixed at construction, so one
 * Listener can tell apart clicks coming from many views.
 */
package app.ui.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final int position;
    final Listener callback;

    public PositionClickListener(Listener callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback._internalCallbackOnItemClick(position, v);
    }


    public interface Listener {
        void _internalCallbackOnItemClick(int p, View view);
    }
}

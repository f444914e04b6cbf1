package app.click;

import android.view.View;

/**
 * The position is fixed at construction. If the clicked element can move to another position,
 * create a new listener for it.
 */
public final class PositionClickListener implements View.OnClickListener {
    final PositionClickCallback callback;
    final int position;

    public PositionClickListener(PositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Passes the clicked view with the position, so one callback can serve several elements.
        callback.onPositionClick(this.position, v);
    }

    /**
     * Callback interface for a position click event
     */
    public interface PositionClickCallback {

        /**
         * Callback called when a UI element is clicked
         *
         * @param position position of the clicked element
         * @param view     reference to the UI element
         */
        void onPositionClick(int position, View view);
    }
}

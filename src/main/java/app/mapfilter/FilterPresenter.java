/*
 * Presenter contract for the map filter sheet: it takes check changes, sheet drags and closes, the
 * list/grid switch and restored state, and hands results back to its view.
 */
package app.mapfilter;

import android.content.Intent;

public interface FilterPresenter {
    void setItemChecked(int id, boolean checked);

    void applyFilters();

    void closeSheet(float positionY);

    void restoreSheet(float positionY);

    void switchView(int height);

    void restoreState(Intent intent);

    void moveSheet(float positionY);

    void toggleSwitcher();
}

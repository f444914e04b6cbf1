/*
 * Presenter that tells its ScreenContract view to show its empty state when initialised.
 */
package app.screen;

import mvp.BasePresenter;

public class MainScreenFragment extends BasePresenter<ScreenContract> {
    public void onInit() {
        view.showEmptyState();
    }
}

/*
 * Presenter that asks its view to show a confirmation when confirm is clicked.
 */
package app.confirm;

import mvp.BasePresenter;

public class ConfirmPresenter extends BasePresenter<ConfirmView> {

    public void onConfirmClicked() {
        view.showConfirmation();
    }

}

/*
 * Presenter whose onDone makes its ConfirmView show the success state.
 */
package app.payment.confirm;

import mvp.BasePresenter;

public class ConfirmPresenter extends BasePresenter<ConfirmView> {

  public void onDone() {
    view.showSuccess();
  }

}

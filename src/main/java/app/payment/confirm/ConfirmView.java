/*
 * View contract that adds a success display to ScreenView.
 */
package app.payment.confirm;

import screen.ScreenView;

public interface ConfirmView extends ScreenView {

  void showSuccess();

}

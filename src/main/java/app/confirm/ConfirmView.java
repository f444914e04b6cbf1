/*
 * Screen view contract with a single callback for displaying the confirmation.
 */
package app.confirm;

import screen.ScreenView;

public interface ConfirmView extends ScreenView {

    void showConfirmation();

}

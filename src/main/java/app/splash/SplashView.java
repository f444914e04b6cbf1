/*
 * Screen callbacks the splash presenter uses to report a Play Services error or to move to the
 * welcome, main or rental screens.
 */
package app.splash;

import mvp.BaseListView;
import rentals.CurrentRentals;

public interface SplashView extends BaseListView {

    void showPlayServicesError();

    void openWelcome();

    void openRentalsInProgress(CurrentRentals currentRentals);

    void navigateToMain();

    void openRentalActivity(CurrentRentals currentRentals);

    void showTopNotification();
}

/*
 * Screen methods that UnlockPresenter drives: scanning and preview, progress, showing a rented
 * vehicle or an unlocked rental, errors and messages, and the torch toggle.
 */
package unlock2;

import app.mobility.model.Vehicle;

import rentals.Rental;

import mvp.BaseListView;

import unlock.ScanToUnlockView;

public interface UnlockView extends BaseListView, ScanToUnlockView {
    void startScanning();

    void showPreview();

    void showProgress();

    void showVehicle(Vehicle vehicle);

    void showRental(Rental rental);

    void showErrorDialog(int title, int message);

    void showErrorMessage(int title, String message);

    void showMessage(int message);

    void toggleTorch();
}

/*
 * Presenter contract bound to MainMapScreen through MvpPresenter. It lists the user actions the
 * screen reports, such as selecting a vehicle or hub, back presses, logout and focusing a network.
 */
package app.ui.mainmap;

import app.mobility.model.Hub;
import app.mobility.model.Vehicle;
import app.network4.Network;

import mvp.MvpPresenter;

public interface MainMapView extends MvpPresenter<MainMapScreen> {
    void hideFilters();

    void showLogin();

    void selectVehicle(Vehicle vehicle);

    void selectHub(Hub hub);

    void onMapMenuSelected();

    void onBackPressed();

    void openRides();

    void logout();

    void openSettings();

    void focusNetwork(Network network);

    void showAccount();
}

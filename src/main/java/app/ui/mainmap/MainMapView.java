package app.ui.mainmap;

import app.mobility.model.Hub;
import app.mobility.model.Vehicle;
import app.network4.Network;

import mvp.MvpPresenter;

/**
 * Extends MvpPresenter over MainMapScreen, so implementations act as the presenter side for that
 * screen.
 */
public interface MainMapView extends MvpPresenter<MainMapScreen> {
    void showLoading();

    void hideLoading();

    void showFilter(Vehicle model);

    void showHub(Hub hub);

    void hideHub();

    void onBackPressed();

    void showError();

    void showEmpty();

    void clearMarkers();

    void showNetwork(Network network);

    void centerMap();
}

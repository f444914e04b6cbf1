/*
 * Actions and lifecycle events that a details view reports to its presenter.
 */
package app.mapdetails;

public interface DetailsPresenter {

    void onConfirmClicked();

    void onDetach();

    void onInfoClicked();

    void onRentClicked();

    void onViewHeightChanged(int viewHeight, int offset);

    void setDistance(double distance);

    void showRentState();
}

/*
 * Lists what HistoryPresenter and RideHistoryAdapter call on the history screen. showRides and
 * appendRides take the same list types as the adapter's setRides and addRides.
 */
package history;

import mvp.BaseListView;

import java.util.List;

import app.network4.Network;

import notification.NotificationParams;

import app.route.Route;

public interface HistoryView extends BaseListView {

    void showRideDetail(Route ride);

    void openRide(Route ride);

    void showOption(NotificationParams params);

    void hideNotification();

    void hideEmpty();

    void onBackPressed();

    void showRides(List<Network> rideInfos, List<Route> rides);

    void appendRides(List<Route> rides);

}

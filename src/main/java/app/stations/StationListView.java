/*
 * Contract the presenter drives for the station list screen: loading, list visibility, errors,
 * notices, station lists and details. onStationClick is the callback the adapter calls on a row
 * tap.
 */
package app.stations;

import java.util.List;

import app.network4.Network;

import mvp.BaseListView;

import notification.NotificationParams;

public interface StationListView extends BaseListView {
    void hideLoading();

    void showLoading();

    void setListVisible(boolean visible);

    void showErrorCode(int errorCode);

    void showDetails(Network station);

    void showStations(List<Network> stations);

    void showNotice(NotificationParams notificationParams);

    void onStationClick(Network item);
}

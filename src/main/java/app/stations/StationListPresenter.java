/*
 * Presenter that turns EventBus network events into calls on the inherited StationListView.
 * refresh posts GetNetworks. Results arrive as ResultNetworks, MarkersLoadedEvent or
 * MarkersResetEvent, each handled on the main thread. registerEventBus must run before results are
 * expected, and unregisterEventBus stops delivery. A view must be attached while events arrive,
 * because every handler calls it.
 */
package app.stations;

import app.network2.ClearMarkersEvent;
import app.network2.MarkersLoadedEvent;
import app.network2.MarkersResetEvent;
import app.network2.GetNetworks;
import app.network2.ResultNetworks;

import com.renrizo.app.uitopnotification.TopNotification;

import java.util.List;

import app.network4.Network;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StationListPresenter extends BasePresenter<StationListView> {
    public void refresh() {
        EventBus.getDefault().post(new GetNetworks());
    }

    private void showFirstNotice() {
        // An empty result shows notice type 10 and posts ClearMarkersEvent for other subscribers.
        // Loading is not hidden on this path.
        view.showNotice(new TopNotification.Builder()
                .setType(10)
                .build());
        EventBus.getDefault().post(new ClearMarkersEvent());
    }

    public void openDetails(Network network) {
        // Loading is shown before the details are opened; this presenter never hides it afterwards
        // on this path.
        view.showLoading();
        view.showDetails(network);
    }

    public void showError(int errorCode) {
        view.showErrorCode(errorCode);
        // An error hides the list, and the loading indicator stays as it was.
        view.setListVisible(false);
    }

    private void showStationList(List<Network> networks) {
        view.showStations(networks);
        view.setListVisible(true);
        // This is the only place in this presenter that hides loading, so only a non-empty result
        // or loaded markers end it.
        view.hideLoading();
    }

    public void registerEventBus(){
        EventBus.getDefault().register(this);
    }

    public void startLoading() {
        view.showLoading();
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultNetworks result) {
        if (result.hasNetworks()) {
            showStationList(result.getNetworks());
        } else {
            showFirstNotice();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MarkersResetEvent event) {
        // A reset shows notice type 21 and leaves the list and loading state unchanged.
        view.showNotice(new TopNotification.Builder()
                .setType(21)
                .build());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MarkersLoadedEvent event) {
        showStationList(event.getNetworks());
    }
}

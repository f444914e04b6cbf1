/*
 * Loads ride history for HistoryView through RouteRepository in two ways. loadRides fetches routes
 * together with their networks for a full list, while loadRidesPage fetches a page of routes to
 * append. Each load first shows a notification and each success hides it. Any failure goes to
 * onError, which shows a notification of a different type.
 */
package history;

import mvp.BasePresenter;

import com.renrizo.app.uitopnotification.TopNotification;

import java.util.List;

import app.network.model.NetworksRoutes;

import app.route.Route;

import app.route2.RouteRepository;

public class HistoryPresenter extends BasePresenter<HistoryView> {

    private RouteRepository api;

    public HistoryPresenter(RouteRepository api) {
        this.api = api;
    }

    public void onBackPressed() {
        view.onBackPressed();
    }

    public void loadRidesPage(int count) {
        view.showOption(new TopNotification.Builder().setType(10).build());

        api
                .getRoutes2(count)
                .subscribe(this::onRidesPageLoaded, this::onError);
    }


    /**
     * Loads the rides together with their networks.
     */
    public void loadRides() {
        view.showOption(new TopNotification.Builder().setType(10).build());

        api
                .getNetworksRoutes()
                .subscribe(networksRoutes -> onRidesLoaded(networksRoutes), this::onError);
    }


    private void onRidesLoaded(NetworksRoutes networksRoutes) {

        view.hideNotification();

        // Networks and routes are handed to the view together, and only when at least one route
        // came back.
        if (networksRoutes.getRoutes().size() > 0) {
            view.showRides(networksRoutes.getNetworks(), networksRoutes.getRoutes());
        } else {
            view.hideEmpty();
        }
    }


    /**
     * Appends a loaded page of rides.
     */
    public void onRidesPageLoaded(List<Route> rides) {

        view.hideNotification();

        // An empty page only hides the notification and leaves the rows already shown as they are.
        if (rides.size() > 0) {
            view.appendRides(rides);
        }
    }

    public void onError(Throwable error) {
        // Guarded so that an exception raised while showing the error notification is printed
        // rather than thrown out of the error callback.
        try {
            view.showOption(new TopNotification.Builder().setType(21).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onRideClicked(Route ride) {
        view.showRideDetail(ride);
    }

}

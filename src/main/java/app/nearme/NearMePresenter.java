/*
 * Presenter that toggles list visibility from the nearby results and routes a selected station to
 * the battery or bike detail screen by its subtype.
 */
package app.nearme;

import android.location.Location;

import mvp.BasePresenter;
import app.mobility.model.Hub;
import app.mobility.model.Station;
import app.mobility.model.Vehicle;

import java.util.List;

public class NearMePresenter extends BasePresenter<NearMeView> {

    public void setNearbyItems(List<Station> nearbyItems, Location deviceLocation) {
        // A null or empty list hides the list without calling showNearbyItems.
        if (nearbyItems != null && nearbyItems.size() > 0) {
            view.setListVisible(true);
            view.showNearbyItems(nearbyItems, deviceLocation);
        } else {
            view.setListVisible(false);
        }
    }

    public void onItemSelected(Station item) {
        if (item instanceof Vehicle) {
            view.showBatteryItem((Vehicle) item);
        } else if (item instanceof Hub) {
            view.showBikeItem((Hub) item);
        }

        // Runs for any item, including subtypes that open nothing.
        view.dismissLoading();
    }
}

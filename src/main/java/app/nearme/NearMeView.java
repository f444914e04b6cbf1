/*
 * Callbacks the nearby list presenter and adapter use to show items, hide loading, open vehicle or
 * hub details and toggle list visibility.
 */
package app.nearme;

import android.location.Location;

import mvp.BaseListView;
import app.mobility.model.Hub;
import app.mobility.model.Station;
import app.mobility.model.Vehicle;

import java.util.List;

public interface NearMeView extends BaseListView {
    void showNearbyItems(List<Station> nearbyItems, Location deviceLocation);

    void dismissLoading();

    void showBatteryItem(Vehicle vehicle);

    void showBikeItem(Hub hub);

    void openItem(Station item);

    void setListVisible(boolean visible);
}

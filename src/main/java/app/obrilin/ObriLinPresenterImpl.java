/*
 * Presenter for a hub details screen showing the hub's vehicles, its available-vehicle and rack
 * counts, a rent button and a distance status, all pushed to an ObriLinView. It reads and writes
 * the view, config, hub and network fields it inherits from BaseDetailsPresenter. showObriLin is
 * the entry point: it binds a new hub through the base class helpers and bindObriLin, then stores
 * hub and network, which onConfirmClicked and a repeat showObriLin for the same hub rely on.
 */
package app.obrilin;

import android.content.Context;

import com.renrizo.app.R;

import app.mapdetails.BaseDetailsPresenter;

import app.mobility.model.Hub;
import app.mobility.model.Station;
import app.mobility.model.Vehicle;

import app.model.User;

import app.network4.Network;

import app.data.local.SessionRepository;

import app.util.DistanceFormatter;

import units.DistanceUnit;

import java.util.List;

public class ObriLinPresenterImpl extends BaseDetailsPresenter implements ObriLinPresenter {
    public ObriLinPresenterImpl(ObriLinView view, SessionRepository sessionRepository, DistanceFormatter distanceFormatter) {
        super(sessionRepository, distanceFormatter);
        this.view = view;
    }

    private void bindObriLin(Hub hub, List<Vehicle> vehicles, int rentMode, User user) {
        // The rent button shows only when the hub's available-vehicles flag is set and rentMode is
        // 1; the counts reach the view as strings.
        boolean rentButtonVisible = hub.getHasAvailableVehiclesFlag() && rentMode == 1 ? true : false;
        ((ObriLinView)this.view).setRentButtonVisible(rentButtonVisible);
        ((ObriLinView)this.view).setVehicleList(vehicles);
        ((ObriLinView)this.view).setAvailableVehicles(String.valueOf(hub.getAvailableVehiclesAmount()));
        ((ObriLinView)this.view).setTotalRacks(String.valueOf(hub.getRacksAmount()));
    }

    @Override
    public void onConfirmClicked() {
        if(this.hub != null) {
            ((ObriLinView)this.view).showHub(((Hub)this.hub));
        }
    }

    @Override
    public void onRentAvailabilityChanged(boolean rentAvailable) {
        if(rentAvailable) {
            ((ObriLinView)this.view).showRentButton();
        }
        else {
            ((ObriLinView)this.view).hideRentButton();
        }
    }

    @Override
    public void onVehicleSelected(Vehicle vehicle) {
        ((ObriLinView)this.view).showVehicleDetails(vehicle);
    }

    @Override
    public void onViewHeightChanged(int width, int height) {
        // The base class handles the size change first, then the view gets onDataChanged.
        super.onViewHeightChanged(width, height);
        ((ObriLinView)this.view).onDataChanged();
    }

    /**
     * Always shows the rent button, without checking availability or rentMode.
     */
    @Override
    public void refresh() {
        ((ObriLinView)this.view).showRentButton();
    }

    @Override
    public void setDistance(double distance) {
        // Falls back to METRIC when config has no user, then shows the formatted distance as the
        // view's status.
        DistanceUnit unit = this.config.getUser() != null ? this.config.getUser().getUnitsOfMeasurement() : DistanceUnit.METRIC;
        this.view.showStatus(this.resources.formatDistance(distance, unit, true));
    }

    @Override
    public void showHub(Hub hub) {
        this.updateHub(hub);
    }

    @Override
    public void showObriLin(Context context, Hub hub, Network network, List<Vehicle> vehicles, int rentMode, boolean rentAvailable) {
        // Rent details are updated before the same-hub check, so availability changes apply even
        // when the hub is not rebound.
        this.updateRentDetails(rentAvailable);
        if(hub != null) {
            Station currentHub = this.hub;
            // Example: current id 7 and new id 7 return here, so loading is not hidden,
            // resetDetails is not called and hub and network keep their old values.
            if((currentHub != null) && (currentHub.getId() == hub.getId())) {
                return;
            }

            User user = this.config.getUser();
            this.view.showLoading();
            this.bindNetwork(network);
            this.bindHub(hub, network, R.string.reserve_a_bike_at_this_hub);
            this.bindObriLin(hub, vehicles, rentMode, user);
        }

        // Also reached with a null hub: nothing is bound, but the stored hub becomes null, so
        // onConfirmClicked does nothing afterwards.
        this.hub = hub;
        this.network = network;
        ((ObriLinView)this.view).hideLoading();
        this.resetDetails();
    }

    @Override
    public void showRentState() {
        // The base rent state is applied first, then the button text is replaced with the hub
        // reservation string.
        super.showRentState();
        this.view.setRentButtonText(R.string.reserve_a_bike_at_this_hub);
    }
}

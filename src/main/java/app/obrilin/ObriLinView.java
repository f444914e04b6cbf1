/*
 * Screen operations that ObriLinPresenterImpl and VehicleListAdapter call to update hub details:
 * counts as text, the vehicle list, rent button visibility, loading state and vehicle selection.
 */
package app.obrilin;

import app.mapdetails.DetailsView;

import app.mobility.model.Hub;
import app.mobility.model.Vehicle;

import java.util.List;

public interface ObriLinView extends DetailsView {
    public abstract void showHub(Hub hub);

    /**
     * VehicleListAdapter calls this for a tapped sponsored vehicle; the presenter's
     * onVehicleSelected goes to showVehicleDetails instead.
     */
    public abstract void showVehicleSelected(Vehicle vehicle);

    public abstract void onDataChanged();

    public abstract void setAvailableVehicles(String availableVehicles);

    public abstract void setRentButtonVisible(boolean visible);

    public abstract void setTotalRacks(String totalRacks);

    public abstract void setVehicleList(List<Vehicle> vehicles);

    public abstract void hideRentButton();

    public abstract void hideLoading();

    public abstract void showRentButton();

    public abstract void showVehicleDetails(Vehicle vehicle);
}

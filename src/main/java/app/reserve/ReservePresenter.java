/*
 * Details presenter for reserving a vehicle. showBike fills the details view with the vehicle's
 * battery range, network and hub info unless that same vehicle is already shown, and confirm
 * passes the current vehicle to the view. Distances are formatted in the user's units, or metric
 * when there is no user. hub, network, view, config and resources are not declared here and come
 * from BaseDetailsPresenter.
 */
package app.reserve;

import android.content.Context;

import com.renrizo.app.R;

import app.data.local.SessionRepository;
import app.mapdetails.BaseDetailsPresenter;
import app.mobility.model.Vehicle;
import app.network4.Network;
import units.DistanceUnit;
import app.util.DistanceFormatter;

public class ReservePresenter extends BaseDetailsPresenter implements ReserveContract {

    public ReservePresenter(ReserveView view, SessionRepository sessionRepository, DistanceFormatter resources) {
        super(sessionRepository, resources);
        this.view = view;
    }

    private void showDistance(Double distance) {
        if (distance != null) {
            // The battery range is multiplied by 1000 before formatting, so 2.5 becomes 2500,
            // whereas setDistance passes its value unscaled.
            String formattedPrice = resources.formatDistance(distance * 1000, (config.getUser() != null ? config.getUser().getUnitsOfMeasurement() : DistanceUnit.METRIC), true);
            ((ReserveView) view).showInfoRow(R.drawable.ic_map_vehicle_hub_details_info_vehicle,
                    R.color.map_vehicle_details_info_value, formattedPrice);
        }
    }

    @Override
    public void showBike(Context context, Vehicle vehicle, Network network, boolean isRenting) {
        // The rent state is updated first, even when the vehicle is null or already shown.
        updateRentDetails(isRenting);

        if (vehicle != null) {
            // the same vehicle is already shown
            if (hub != null && hub.getId() == vehicle.getId()) {
                // Returning here skips reassigning hub and network and skips resetDetails.
                return;
            }
            // The view shows loading and clears its old details before the new range, network and
            // hub are bound.
            view.showLoading();
            ((ReserveView)view).resetDetails();
            showDistance(vehicle.getMotorBatteryDistance());
            bindNetwork(network);
            bindHub(vehicle, network, R.string.reserve_this_bike);
        }

        // A null vehicle still clears hub and network and then resets the details.
        hub = vehicle;
        this.network = network;
        resetDetails();
    }

    @Override
    public void showRentState() {
        super.showRentState();
        view.setRentButtonText(R.string.reserve_this_bike);
    }

    @Override
    public void onConfirmClicked() {
        // Nothing happens without a current vehicle; the cast relies on hub having been set from a
        // Vehicle.
        if (hub != null) {
            ((ReserveView) view).showSelectedBike((Vehicle) hub);
        }
    }

    @Override
    public void setDistance(double distance) {
        // Unlike showDistance, the value is formatted as given, with no factor of 1000.
        view.showStatus(resources.formatDistance(distance, (config.getUser() != null ? config.getUser().getUnitsOfMeasurement() : DistanceUnit.METRIC), true));
    }

    @Override
    public void setBike(Vehicle bike) {
        // Hands off to the base class's updateHub, skipping the loading state and view reset that
        // showBike performs.
        updateHub(bike);
    }

}

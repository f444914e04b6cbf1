package app.obrilin;

import android.content.Context;

import app.mapdetails.DetailsPresenter;

import app.mobility.model.Hub;
import app.mobility.model.Vehicle;

import app.network4.Network;

import java.util.List;

public interface ObriLinPresenter extends DetailsPresenter {
    public abstract void onVehicleSelected(Vehicle vehicle);

    public abstract void showHub(Hub hub);

    public abstract void refresh();

    public abstract void onRentAvailabilityChanged(boolean rentAvailable);

    /**
     * In ObriLinPresenterImpl, a hub whose id matches the current one is not rebound, and the
     * rent button needs rentMode 1.
     */
    public abstract void showObriLin(Context context, Hub hub, Network network, List<Vehicle> vehicles, int rentMode, boolean rentAvailable);
}

/*
 * Defines reactive lookups of single vehicles and hubs, and of bundled vehicle, hub and
 * special-area data per network.
 */
package app.network7;

import app.mobility.model.Hub;
import app.mobility.model.Vehicle;
import app.network.model.NetworkIdVehiclesHubsSpecialAreas;

import io.reactivex.Observable;

import java.util.List;

public interface NetworkRepository {
  Observable<Vehicle> getVehicle(int vehicleId);

  Observable<Hub> getHub(int hubId);

  Observable<List<NetworkIdVehiclesHubsSpecialAreas>> getNetworks(List<Integer> networkIds);
}

/*
 * Declares the map's vehicle and hub data source. It covers lookup by id or by screen position,
 * selection, id filtering, a combined map state and a nearest-vehicle search from a Location.
 * Loading, loaded, cleared, error and selection events go to the MapDataCallback registered
 * through setListener.
 */
package com.renrizo.app.ui.mainmap.map;

import android.location.Location;

import app.map.model.MapVehiclesHubsSpecialAreas;
import app.mobility.model.Hub;
import app.mobility.model.Vehicle;

import java.util.List;
import java.util.Set;

public interface MapDataProvider {
    void setSelectedHub(Hub hub);

    void setSelectedVehicle(Vehicle vehicle);

    Vehicle getVehicleById(int i);

    Hub getHubById(int i);

    void removeHub(int i);

    void filterVehicles(List<Integer> list);

    MapVehiclesHubsSpecialAreas getMapState();

    Hub getHubAt(int screenX, int screenY);

    Set<Integer> getHubIds();

    void setListener(MapDataCallback mapDataCallback);

    void clear();

    Vehicle findNearestVehicle(Location location, boolean filtered);

    List<Hub> getHubs();

    List<Vehicle> getVehiclesOfHub(Hub hub);

    Vehicle getVehicleAt(int screenX, int screenY);

    List<Vehicle> getVehicles(boolean inStation);

    void selectHub(int id);

    int indexOfVehicle(Vehicle vehicle);

    /**
     * Event sink for a MapDataProvider. Errors arrive as a plain String message.
     */
    public interface MapDataCallback {
        void onVehicleSelected(Vehicle vehicle);

        void onVehicleDeselected(Vehicle vehicle);

        void onNoVehicle();

        void onError(String str);

        void onLoading();

        void onHubSelected(Hub hub);

        void onDataLoaded();

        void onDataCleared();
    }
}

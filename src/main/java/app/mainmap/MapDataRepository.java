package app.mainmap;

import android.location.Location;
import android.util.SparseArray;

import com.renrizo.app.ui.mainmap.map.MapDataProvider;

import app.error.WebServiceException;
import app.map.model.MapVehiclesHubsSpecialAreas;
import app.mobility.model.Hub;
import app.mobility.model.Station;
import app.mobility.model.Vehicle;
import app.network4.Zone;
import app.network.model.NetworkIdVehiclesHubsSpecialAreas;
import app.network7.NetworkRepository;
import app.util.ScreenTracker;
import app.vehicle.VehicleRepository;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Caches vehicles, hubs and special areas per network id in three SparseArrays and answers map
 * queries from them. Bookings, rentals and loads go through the repositories and report to the
 * listener.
 */
public class MapDataRepository implements MapDataProvider {

    private MapDataProvider.MapDataCallback listener;

    private SparseArray<List<Vehicle>> bikesByStation;
    private SparseArray<List<Hub>> stationsByZone;
    private SparseArray<List<Zone>> zonesByKey;

    private NetworkRepository service;

    private VehicleRepository store;

    public MapDataRepository(NetworkRepository networkService, VehicleRepository vehicleStore) {
        this.bikesByStation = new SparseArray<>();
        this.stationsByZone = new SparseArray<>();
        this.zonesByKey = new SparseArray<>();

        this.service = networkService;
        this.store = vehicleStore;
    }

    /**
     * All three arrays are written for the same id, so after a load an id present in one is
     * present in all. A repeated id replaces the older lists.
     */
    private void putStationData(int networkId, List<Vehicle> vehicles, List<Hub> hubs, List<Zone> areas) {
        stationsByZone.put(networkId, hubs);
        bikesByStation.put(networkId, vehicles);
        zonesByKey.put(networkId, areas);
    }

    /**
     * A WebServiceException passes its message to the listener. Any other failure is reported as
     * no vehicle. Exceptions thrown by the listener are printed, not rethrown.
     */
    private void handleLoadError(Throwable throwable) {
        try {
            if (throwable instanceof WebServiceException) {
                listener.onError(((WebServiceException) throwable).getErrorMessage());
            } else {
                listener.onNoVehicle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void ignoreError(Throwable throwable) {
        // ignore this error
    }

    private void storeLoaded(List<NetworkIdVehiclesHubsSpecialAreas> loaded) {
        for (NetworkIdVehiclesHubsSpecialAreas item : loaded) {
            putStationData(item.getNetworkId(), item.getVehicles(), item.getHubs(), item.getSpecialAreas());
        }

        // The listener is called only after every network has been stored.
        listener.onLoading();
    }

    private void handleFetchFailure(Throwable throwable) {
        try {
            // The cached arrays are not changed here. Only the listener is told.
            listener.onDataCleared();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the hub to the vehicle repository and forwards the result to the listener
     * @param hub to select
     */
    @Override
    public void setSelectedHub(Hub hub) {
        store.bookVehicle(hub)
            .subscribe(listener::onVehicleDeselected, this::handleLoadError);
    }

    /**
     * Passes the vehicle to the vehicle repository and forwards the result to the listener
     * @param vehicle to rent
     */
    @Override
    public void setSelectedVehicle(Vehicle vehicle) {
        store.rentVehicle2(vehicle)
            .subscribe(listener::onVehicleDeselected, this::handleLoadError);
    }

    /**
     * Return the bike for a given ID
     *
     * @param vehicleId ID of bike to search
     * @return vehicle or null if none found
     */
    @Override
    public Vehicle getVehicleById(int vehicleId) {
        for (int index = 0; index < bikesByStation.size(); index++) {
            int networkId = bikesByStation.keyAt(index);
            Vehicle vehicle = getVehicleAt(networkId, vehicleId);
            if (vehicle != null) {
                return vehicle;
            }
        }
        return null;
    }

    /**
     * Return the station for a given ID
     *
     * @param hubId ID of station to search
     * @return station or null if none found
     */
    @Override
    public Hub getHubById(int hubId) {
        for (int index = 0; index < stationsByZone.size(); index++) {
            int networkId = stationsByZone.keyAt(index);
            Hub hub = getHubAt(networkId, hubId);
            if (hub != null) {
                return hub;
            }
        }
        return null;
    }

    /**
     * Load a station for a given ID and pass it to the listener
     *
     * @param hubId ID of station to load
     */
    @Override
    public void removeHub(int hubId) {
        // Failures go to ignoreError, so the listener gets no call when the load fails.
        service.getHub(hubId)
            .subscribe(listener::onHubSelected, this::ignoreError);
    }

    /**
     * Load the data of the given networks from the API and forward the result to the listener
     */
    @Override
    public void filterVehicles(List<Integer> selectedIds) {
        // An empty id list does nothing: no listener call and no request.
        if (selectedIds.size() > 0) {
            // onDataLoaded is called before the request is sent. storeLoaded calls onLoading once
            // the result is stored.
            listener.onDataLoaded();
            service.getNetworks(selectedIds)
                .subscribe(this::storeLoaded, this::handleFetchFailure);
        }
    }

    /**
     * Group points into station bikes and others and stations into collapsed
     * and other stations
     *
     * @return grouped map items
     */
    @Override
    public MapVehiclesHubsSpecialAreas getMapState() {
        List<Vehicle> vehicles = new ArrayList<>();
        List<Vehicle> bikesInStations = new ArrayList<>();
        List<Hub> collapsedHubs = new ArrayList<>();
        List<Hub> uncollapsedHubs = new ArrayList<>();
        List<Zone> areas = new ArrayList<>();

        // Hubs must be sorted first, because the vehicle pass below reads visibleStations. Only
        // hubs that do not collapse vehicles are added to it.
        Set<Integer> visibleStations = new HashSet<>();

        for (int index = 0; index < stationsByZone.size(); index++) {
            int networkId = stationsByZone.keyAt(index);
            List<Hub> hubs = stationsByZone.get(networkId);

            for (Hub hub : hubs) {
                if (hub.isCollapseVehicles()) {
                    collapsedHubs.add(hub);
                } else {
                    uncollapsedHubs.add(hub);
                    visibleStations.add(hub.getId());
                }
            }
        }

        for (int index = 0; index < bikesByStation.size(); index++) {
            int networkId = bikesByStation.keyAt(index);
            List<Vehicle> currentBikes = bikesByStation.get(networkId);

            for (Vehicle vehicle : currentBikes) {
                // Vehicles without a hub are listed as free. Vehicles whose hub collapses vehicles
                // or is not loaded appear in neither vehicle list.
                if (vehicle.getHubId() == null) {
                    vehicles.add(vehicle);
                } else if (visibleStations.contains(vehicle.getHubId())) {
                    bikesInStations.add(vehicle);
                }
            }
        }

        for (int index = 0; index < zonesByKey.size(); index++) {
            int networkId = zonesByKey.keyAt(index);
            List<Zone> networkAreas = zonesByKey.get(networkId);
            areas.addAll(networkAreas);
        }

        return new MapVehiclesHubsSpecialAreas(vehicles, bikesInStations, collapsedHubs, uncollapsedHubs, areas);
    }

    /**
     * Get station from a given ID
     *
     * @param networkId ID of network to be considered
     * @param hubId ID of station to return if exists
     * @return station or null if no match
     */
    @Override
    public Hub getHubAt(int networkId, int hubId) {
        // An unknown network id gives null here, so the method returns null.
        List<Hub> stations = stationsByZone.get(networkId);
        if (stations != null) {
            for (Hub station : stations) {
                if (station.getId() == hubId) {
                    return station;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Returns a set of all ID's of networks loaded
     *
     * @return network ID's
     */
    @Override
    public Set<Integer> getHubIds() {
        Set<Integer> ids = new HashSet<>();

        for (int index = 0; index < bikesByStation.size(); index++) {
            int networkId = bikesByStation.keyAt(index);
            ids.add(networkId);
        }

        for (int index = 0; index < stationsByZone.size(); index++) {
            int networkId = stationsByZone.keyAt(index);
            ids.add(networkId);
        }

        return ids;
    }

    /**
     * Attach a listener to the store
     *
     * @param callback to notify of data change
     */
    @Override
    public void setListener(MapDataProvider.MapDataCallback callback) {
        this.listener = callback;
    }

    /**
     * Reset and clear all data, i.e. bikes, stations and areas
     */
    @Override
    public void clear() {
        // The listener is not told about this reset.
        bikesByStation = new SparseArray<>();
        stationsByZone = new SparseArray<>();
        zonesByKey = new SparseArray<>();
    }

    /**
     * Searches for nearest vehicle given current position
     *
     * @param source point to measure distance to
     * @param removeNetworkBikes for free bikes only
     * @return nearest vehicle or null
     */
    @Override
    public Vehicle findNearestVehicle(Location source, boolean removeNetworkBikes) {
        if (source == null) {
            return null;
        } else {
            // removeNetworkBikes is passed as the flag that drops vehicles assigned to a hub.
            List<Vehicle> collected = getVehicles(removeNetworkBikes);
            List<? extends Station> sorted = ScreenTracker.sortByDistance(source, collected);

            if (sorted.size() > 0) {
                // The first element of the sorted list is taken as the nearest and cast back to
                // Vehicle.
                return (Vehicle) sorted.get(0);
            } else {
                return null;
            }
        }
    }

    /**
     * Retrieves a list of all loaded stations
     *
     * @return list of stations
     */
    @Override
    public List<Hub> getHubs() {
        List<Hub> collected = new ArrayList<>();
        for (int index = 0; index < stationsByZone.size(); index++) {
            int networkId = stationsByZone.keyAt(index);
            collected.addAll(stationsByZone.get(networkId));
        }
        return collected;
    }

    /**
     * Retrieves a list of all bikes currently parked at a particular station
     *
     * @param station loaded about which data is needed
     * @return list of bikes
     */
    @Override
    public List<Vehicle> getVehiclesOfHub(Hub station) {
        List<Vehicle> result = new ArrayList<>();
        List<Vehicle> vehicles = bikesByStation.get(station.getNetworkId());
        if (vehicles != null) {
            for (Vehicle bike : vehicles) {
                // Vehicles without a hub are skipped before the ids are compared.
                if (bike.getHubId() != null && bike.getHubId() == station.getId()) {
                    result.add(bike);
                }
            }
        }
        return result;
    }

    /**
     * Return a bike for a given network and ID
     *
     * @param networkId Ident of network to be considered
     * @param vehicleId ID of bike to search
     * @return vehicle or null
     */
    @Override
    public Vehicle getVehicleAt(int networkId, int vehicleId) {
        // The empty-list default makes an unknown network return null instead of throwing.
        List<Vehicle> vehicles = bikesByStation.get(networkId, new ArrayList<>());
        for (Vehicle bike : vehicles) {
            if (bike.getId() == vehicleId) {
                return bike;
            }
        }
        return null;
    }

    /**
     * Collect all bikes from all networks, optionally only those without a station
     *
     * @return list of bikes
     */
    @Override
    public List<Vehicle> getVehicles(boolean redundant) {
        List<Vehicle> collected = new ArrayList<>();
        for (int index = 0; index < bikesByStation.size(); index++) {
            int networkId = bikesByStation.keyAt(index);
            collected.addAll(bikesByStation.get(networkId));
        }

        // With the flag set, only vehicles without a hub remain. Removing through the iterator
        // avoids a ConcurrentModificationException.
        if (redundant) {
            for (Iterator<Vehicle> iterator = collected.iterator();iterator.hasNext();){
                Vehicle item = iterator.next();
                if (item.getHubId() != null) {
                    iterator.remove();
                }
            }
        }

        return collected;
    }

    /**
     * Load the item for the given ID and pass it to the listener
     *
     * @param stationId of item to load
     */
    @Override
    public void selectHub(int stationId) {
        // The id is passed to getVehicle, the result goes to onVehicleSelected, and failures are
        // ignored.
        service.getVehicle(stationId)
            .subscribe(listener::onVehicleSelected, this::ignoreError);
    }

    /**
     * Classifies the station of a vehicle.
     *
     * @param vehicle from which hub info is required.
     * @return 1 if the vehicle has no station or the stations of its network are not loaded,
     *         2 if its station does not collapse vehicles, 3 otherwise
     */
    @Override
    public int indexOfVehicle(Vehicle vehicle) {
        if (vehicle == null || vehicle.getHubId() == null) {
            return 1;
        } else {
            int networkId = vehicle.getNetworkId();
            int hubId = vehicle.getHubId();

            List<Hub> load = stationsByZone.get(networkId);

            if (load == null) {
                return 1;
            } else {
                for (Hub item : load) {
                    if (item.getId() == hubId) {
                        return (item.isCollapseVehicles()) ? 3 : 2;
                    }
                }
                // A hub id that is not among the loaded hubs gives 3, the same as a collapsing
                // hub.
                return 3;
            }
        }
    }
}

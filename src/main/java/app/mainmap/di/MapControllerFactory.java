package app.mainmap.di;

import app.network7.NetworkRepository;
import app.vehicle.VehicleRepository;

import com.renrizo.app.ui.mainmap.map.MapDataProvider;

import xi.a_2;

import di2.b_2;

/**
 * Provider for MapDataProvider built from the network and vehicle repositories.
 */
public final class MapControllerFactory implements a_2<MapDataProvider> {
    private final MapModule module;
    private final a_2<NetworkRepository> networkRepositoryProvider;
    private final a_2<VehicleRepository> vehicleRepositoryProvider;

    public MapControllerFactory(MapModule module, a_2<NetworkRepository> networkRepositoryProvider, a_2<VehicleRepository> vehicleRepositoryProvider) {
        this.module = module;
        this.networkRepositoryProvider = networkRepositoryProvider;
        this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    }

    @Override
    public MapDataProvider get() {
        // Both repositories are resolved from their providers on every call, network first, so
        // each result gets whatever those providers return at that time.
        return proxyProvideMapController(this.module, this.networkRepositoryProvider.get(), this.vehicleRepositoryProvider.get());
    }

    public static MapControllerFactory create(MapModule module, a_2<NetworkRepository> networkRepositoryProvider, a_2<VehicleRepository> vehicleRepositoryProvider) {
        return new MapControllerFactory(module, networkRepositoryProvider, vehicleRepositoryProvider);
    }

    /**
     * Static path usable without a factory instance. The module result passes through b_2.d before
     * it is returned.
     */
    public static MapDataProvider proxyProvideMapController(MapModule instance, NetworkRepository networkRepository, VehicleRepository vehicleRepository) {
        MapDataProvider mapController = instance.provideMapController(networkRepository, vehicleRepository);
        return b_2.d(mapController);
    }
}

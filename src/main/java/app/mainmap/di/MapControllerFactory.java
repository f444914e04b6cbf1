/*
 * Supplies a MapDataProvider on demand through a Dagger Provider. Each get pulls fresh
 * dependencies from the two providers and hands them, with the module, to the static proxy, which
 * calls MapModule.provideMapController and rejects a null result.
 */
package app.mainmap.di;

import app.network7.NetworkRepository;
import app.vehicle.VehicleRepository;

import com.renrizo.app.ui.mainmap.map.MapDataProvider;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MapControllerFactory implements Provider<MapDataProvider> {
    private final MapModule module;
    private final Provider<NetworkRepository> networkRepositoryProvider;
    private final Provider<VehicleRepository> vehicleRepositoryProvider;

    public MapControllerFactory(MapModule module, Provider<NetworkRepository> networkRepositoryProvider, Provider<VehicleRepository> vehicleRepositoryProvider) {
        this.module = module;
        this.networkRepositoryProvider = networkRepositoryProvider;
        this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    }

    @Override
    public MapDataProvider get() {
        // Both providers are asked again on every call, so whether the repositories are shared or
        // new depends on how those providers were built; the module itself builds a new
        // MapDataRepository each time.
        return proxyProvideMapController(this.module, this.networkRepositoryProvider.get(), this.vehicleRepositoryProvider.get());
    }

    /**
     * Stores the providers without calling them, so nothing is built until get runs.
     */
    public static MapControllerFactory create(MapModule module, Provider<NetworkRepository> networkRepositoryProvider, Provider<VehicleRepository> vehicleRepositoryProvider) {
        return new MapControllerFactory(module, networkRepositoryProvider, vehicleRepositoryProvider);
    }

    /**
     * Static path usable without a factory instance. The module result passes through Preconditions.d before
     * it is returned.
     */
    public static MapDataProvider proxyProvideMapController(MapModule instance, NetworkRepository networkRepository, VehicleRepository vehicleRepository) {
        MapDataProvider mapController = instance.provideMapController(networkRepository, vehicleRepository);
        return Preconditions.checkNotNullFromProvides(mapController);
    }
}

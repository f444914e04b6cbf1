/*
 * Binds the three map interfaces to concrete classes, with each method returning a new instance
 * per call.
 */
package app.mainmap.di;

import android.content.Context;

import app.mainmap.MapDataRepository;
import app.mainmap.MarkerStore;
import app.mainmap.RouteFetcher;
import app.network7.NetworkRepository;
import app.vehicle.VehicleRepository;

import com.renrizo.app.ui.mainmap.map.MapDataProvider;
import com.renrizo.app.ui.mainmap.map.MapLocationListener;
import com.renrizo.app.ui.mainmap.map.MapMarkerController;

public class MapModule { // module
    /**
     * The listener type is backed by a RouteFetcher built from the given context.
     */
    public MapLocationListener provideMapView(Context context) {
        return new RouteFetcher(context);
    }

    public MapMarkerController provideMapRenderer() {
        return new MarkerStore();
    }

    /**
     * The data provider wraps both repositories in a MapDataRepository.
     */
    public MapDataProvider provideMapController(NetworkRepository networkRepository, VehicleRepository vehicleRepository) {
        return new MapDataRepository(networkRepository, vehicleRepository);
    }
}

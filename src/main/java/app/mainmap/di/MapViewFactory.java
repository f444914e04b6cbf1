package app.mainmap.di;

import android.content.Context;

import com.renrizo.app.ui.mainmap.map.MapLocationListener;

import xi.a_2;

import di2.b_2;

/**
 * Provider for MapLocationListener. Each get fetches a Context and asks the module for a new
 * instance.
 */
public final class MapViewFactory implements a_2<MapLocationListener> {
    private final MapModule module;
    private final a_2<Context> contextProvider;

    public MapViewFactory(MapModule module, a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public MapLocationListener get() {
        return proxyProvideMapView(this.module, this.contextProvider.get());
    }

    public static MapViewFactory create(MapModule module, a_2<Context> contextProvider) {
        return new MapViewFactory(module, contextProvider);
    }

    /**
     * Static path usable without a factory instance. The module result passes through b_2.d before
     * it is returned.
     */
    public static MapLocationListener proxyProvideMapView(MapModule instance, Context context) {
        MapLocationListener mapView = instance.provideMapView(context);
        return b_2.d(mapView);
    }
}

/*
 * Supplies a MapLocationListener by pulling a Context from its provider and passing it, with the
 * module, to the static proxy, which calls provideMapView and rejects a null result.
 */
package app.mainmap.di;

import android.content.Context;

import com.renrizo.app.ui.mainmap.map.MapLocationListener;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MapViewFactory implements Provider<MapLocationListener> {
    private final MapModule module;
    private final Provider<Context> contextProvider;

    public MapViewFactory(MapModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public MapLocationListener get() {
        // The context is fetched on every call, not at construction, so the provider is consulted
        // only when a listener is actually requested; each call gets a new RouteFetcher.
        return proxyProvideMapView(this.module, this.contextProvider.get());
    }

    public static MapViewFactory create(MapModule module, Provider<Context> contextProvider) {
        return new MapViewFactory(module, contextProvider);
    }

    /**
     * Static path usable without a factory instance. The module result passes through Preconditions.d before
     * it is returned.
     */
    public static MapLocationListener proxyProvideMapView(MapModule instance, Context context) {
        MapLocationListener mapView = instance.provideMapView(context);
        return Preconditions.checkNotNullFromProvides(mapView);
    }
}

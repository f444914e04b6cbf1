/*
 * Supplies a MapMarkerController through the module. Having no dependencies, get simply forwards
 * to the static proxy, which calls provideMapRenderer and rejects a null result.
 */
package app.mainmap.di;

import com.renrizo.app.ui.mainmap.map.MapMarkerController;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MapRendererFactory implements Provider<MapMarkerController> {
    private final MapModule module;

    public MapRendererFactory(MapModule module) {
        this.module = module;
    }

    @Override
    public MapMarkerController get() {
        // The module returns a new MarkerStore per call, so each get yields a separate instance
        // rather than a shared one.
        return proxyProvideMapRenderer(this.module);
    }

    public static MapRendererFactory create(MapModule instance) {
        return new MapRendererFactory(instance);
    }

    /**
     * The module result passes through Preconditions.d before it is returned.
     */
    public static MapMarkerController proxyProvideMapRenderer(MapModule instance) {
        MapMarkerController mapRenderer = instance.provideMapRenderer();
        return Preconditions.checkNotNullFromProvides(mapRenderer);
    }
}

package app.mainmap.di;

import com.renrizo.app.ui.mainmap.map.MapMarkerController;

import xi.a_2;

import di2.b_2;

/**
 * Provider for MapMarkerController. Each get asks the module for a new MarkerStore.
 */
public final class MapRendererFactory implements a_2<MapMarkerController> {
    private final MapModule module;

    public MapRendererFactory(MapModule module) {
        this.module = module;
    }

    @Override
    public MapMarkerController get() {
        return proxyProvideMapRenderer(this.module);
    }

    public static MapRendererFactory create(MapModule instance) {
        return new MapRendererFactory(instance);
    }

    /**
     * The module result passes through b_2.d before it is returned.
     */
    public static MapMarkerController proxyProvideMapRenderer(MapModule instance) {
        MapMarkerController mapRenderer = instance.provideMapRenderer();
        return b_2.d(mapRenderer);
    }
}

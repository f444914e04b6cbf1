/*
 * Static helpers, each storing one injected dependency into a field of MainMapFragment. The method
 * names do not line up with the fields, so go by the body: setLocationSource fills mapRenderer,
 * setCameraController fills resourceProvider, setMapController fills mapDataManager and
 * setBottomSheet fills settingsProvider.
 */
package com.renrizo.app.ui.mainmap.map;

import app.annotation2.MapAnnotations;
import app.ui.mainmap.MainMapPresenter;
import app.data.local.SessionRepository;
import repository.SearchRepository;
import app.util.DistanceFormatter;

/**
 * Assigns injected dependencies to the fields of {@link MainMapFragment}.
 */
public final class MainMapFragmentSetters {

    public static void setLocationSource(MainMapFragment instance, MapAnnotations mapAnnotations) {
        instance.mapRenderer = mapAnnotations;
    }

    public static void setCameraController(MainMapFragment instance, DistanceFormatter distanceFormatter) {
        instance.resourceProvider = distanceFormatter;
    }

    /**
     * Only this setter's name matches its field.
     */
    public static void setPresenter(MainMapFragment instance, MainMapPresenter mainMapPresenter) {
        instance.presenter = mainMapPresenter;
    }

    public static void setMapController(MainMapFragment instance, SessionRepository sessionRepository) {
        instance.mapDataManager = sessionRepository;
    }

    public static void setBottomSheet(MainMapFragment instance, SearchRepository settingsRepository) {
        instance.settingsProvider = settingsRepository;
    }
}

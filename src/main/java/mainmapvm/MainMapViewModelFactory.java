/*
 * Gathers the ten collaborators a MainMapPresenter needs and passes them on unchanged. The factory
 * keeps no other state and does no work of its own, so each create call costs one presenter
 * constructor call. A change to MainMapPresenter's constructor has to be mirrored in both the
 * constructor here and the argument list in create.
 */
package mainmapvm;

import app.data.local.SessionRepository;
import app.eyeball.EyeballViewModel;
import app.sorting.PreferencesStore;
import app.ui.mainmap.MainMapPresenter;
import app.user.UserRepository;
import app.util.TimeFormatter;

import com.renrizo.app.ui.mainmap.map.MapDataProvider;
import com.renrizo.app.ui.mainmap.map.MapLocationListener;
import com.renrizo.app.ui.mainmap.map.MapMarkerController;

import deeplink.DeepLinkHandler;

import terms.TermsService;

/**
 * Holds the main map's dependencies and builds its presenter from them; each create call gives a
 * new presenter over the same stores.
 */
public final class MainMapViewModelFactory {
    /**
     * These are the three map collaborators, and each field's type, not its name, says which one
     * it holds: a MapDataProvider, a MapLocationListener and a MapMarkerController.
     */
    private final MapDataProvider mapController;
    private final MapLocationListener mapViewHelper;
    private final MapMarkerController mapStateHolder;
    private final DeepLinkHandler deepLinkHandler;
    private final UserRepository userRepository;
    private final TermsService termsService;
    private final SessionRepository sessionRepository;
    private final PreferencesStore preferencesStore;
    private final TimeFormatter timeFormatter;
    private final EyeballViewModel eyeballViewModel;

    /**
     * Every argument is stored as given without a null check, so a null passed here goes straight
     * into each presenter that create builds.
     */
    public MainMapViewModelFactory(MapDataProvider mapController,
                                   MapLocationListener mapViewHelper,
                                   MapMarkerController mapStateHolder,
                                   DeepLinkHandler deepLinkHandler,
                                   UserRepository userRepository,
                                   TermsService termsService,
                                   SessionRepository sessionRepository,
                                   PreferencesStore preferencesStore,
                                   TimeFormatter timeFormatter,
                                   EyeballViewModel eyeballViewModel) {
        this.mapController = mapController;
        this.mapViewHelper = mapViewHelper;
        this.mapStateHolder = mapStateHolder;
        this.deepLinkHandler = deepLinkHandler;
        this.userRepository = userRepository;
        this.termsService = termsService;
        this.sessionRepository = sessionRepository;
        this.preferencesStore = preferencesStore;
        this.timeFormatter = timeFormatter;
        this.eyeballViewModel = eyeballViewModel;
    }

    /**
     * The fields are passed in the presenter constructor's order. Since all ten types differ, a
     * misordered or missing argument fails to compile rather than silently swapping two
     * dependencies.
     */
    public MainMapPresenter create() {
        return new MainMapPresenter(mapController, mapViewHelper, mapStateHolder, deepLinkHandler,
                userRepository, termsService, sessionRepository, preferencesStore, timeFormatter,
                eyeballViewModel);
    }
}

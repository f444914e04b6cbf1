/*
 * Exposes the map presenter from the map subpackage under this package with the same simple name,
 * adding no behaviour. The constructor forwards all ten collaborators to the superclass in the
 * order received. All logic, state and call ordering live in the superclass.
 */
package app.ui.mainmap;

import app.data.local.SessionRepository;
import app.eyeball.EyeballViewModel;
import app.sorting.PreferencesStore;
import app.user.UserRepository;
import app.util.TimeFormatter;

import com.renrizo.app.ui.mainmap.map.MapDataProvider;
import com.renrizo.app.ui.mainmap.map.MapLocationListener;
import com.renrizo.app.ui.mainmap.map.MapMarkerController;

import deeplink.DeepLinkHandler;

import terms.TermsService;

public class MainMapPresenter extends com.renrizo.app.ui.mainmap.map.MainMapPresenter {

    public MainMapPresenter(MapDataProvider mapDataProvider,
                            MapLocationListener mapLocationListener,
                            MapMarkerController mapMarkerController,
                            DeepLinkHandler deepLinkHandler,
                            UserRepository userRepository,
                            TermsService termsService,
                            SessionRepository sessionProvider,
                            PreferencesStore preferencesStore,
                            TimeFormatter timeFormatter,
                            EyeballViewModel eyeballViewModel) {
        // Every argument is passed straight through and nothing is stored in this subclass, so the
        // order here must match the superclass constructor.
        super(mapDataProvider,
                mapLocationListener,
                mapMarkerController,
                deepLinkHandler,
                userRepository,
                termsService,
                sessionProvider,
                preferencesStore,
                timeFormatter,
                eyeballViewModel);
    }
}

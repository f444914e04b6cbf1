/*
 * Presenter behind the map screen. It loads networks, vehicles and hubs through the marker
 * controller and the data provider, and switches the map between network outlines and vehicle or
 * hub markers as the camera zoom changes. It also turns taps, deep links, login, logout and filter
 * results into calls on the view. A refresh runs hubRepository.refresh(), whose dataListener
 * callbacks filter mapStore; mapStore then reports back through bookingListener. shownItemIds and
 * isZoomedOut are shared state across these paths. locationController exists only after
 * onMapReady, and EventBus events arrive only between onStart and onStop.
 */
package com.renrizo.app.ui.mainmap.map;

import android.content.Intent;
import android.location.Location;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mapbox.geojson.LineString;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.main.MainFragment;
import com.renrizo.app.ui.mainmap.view.details.hub.MapDetailsHubView;
import com.renrizo.app.ui.mainmap.view.details.vehicle.MapDetailsVehicleView;
import com.renrizo.app.ui.mainmap.view.login.MapLoginView;
import com.renrizo.app.ui.mainmap.view.search.MapSearchView;
import com.renrizo.app.ui.menu.view.MenuItemView;
import com.renrizo.app.uitopnotification.TopNotification;

import app.map.AnnotationType;
import app.map.MapSymbol;
import app.user.UserRepository;
import app.map.bike.BikeSymbol;
import app.map.camera.CameraController;
import app.map.camera.CameraListenerAdapter;
import app.map.camera.MapCameraController;
import deeplink.DeepLinkHandler;
import deeplink.DeepLinkType;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import app.error.ResponseCodeException;
import events.HideNotificationEvent;
import app.rental.StartRentalPollingEvent;
import app.rental.StopRentalPollingEvent;
import app.rental.RentalErrorEvent;
import app.rental.RentalLoadedEvent;
import app.eyeball.EyeballViewModel;
import app.pelretia.FeatureFlags;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.android.core.location.LocationEngineCallback;
import app.network.model.TokenUserCurrentRentals;
import app.ui.mainmap.MainMapScreen;
import app.ui.mainmap.MainMapView;
import app.map.model.MapHubs;
import app.map.model.MapVehicles;
import app.map.model.MapVehiclesHubsSpecialAreas;
import app.mobility.model.Hub;
import app.mobility.model.SponsorshipDetails;
import app.mobility.model.Station;
import app.mobility.model.Street;
import app.mobility.model.Vehicle;
import app.network4.Network;
import app.network4.NetworkArea;
import app.network4.Zone;
import kotlin.Pair;
import mvp.BasePresenter;
import io.reactivex.Observable;
import rentals.CurrentRentals;
import rentals.RentalCategory;
import routing.RouteGeometryKt;
import app.data.local.SessionRepository;
import app.sorting.MapMode;
import app.sorting.PreferencesStore;
import sso.SsoData;
import terms.TermsService;
import auth.Token;
import app.model.User;
import app.util.LocaleHolder;
import app.util.ScreenTracker;
import app.util.TimeFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Abstract presenter that serves both as the map view contract and as the data source for
 * MainFragment; the view field it drives is inherited from BasePresenter.
 */
public abstract class MainMapPresenter extends BasePresenter<MainMapScreen>
        implements MainMapView, MainFragment.MainFragmentData {

    protected MapDataProvider mapStore;
    protected MapMarkerController hubRepository;
    /**
     * Ids of networks whose areas are currently added to the map; it is replaced with an empty set
     * whenever the map is cleared, so that showNetworkAreas adds every network again afterwards.
     */
    private Set<Integer> shownItemIds = new HashSet<>();
    private MapboxMap mapboxMap;
    private MapLocationListener mapStateStore;
    private DeepLinkHandler mapNavigationState;
    private UserRepository authRepository;
    private TermsService rideRepository;
    private SessionRepository sessionStore;
    private PreferencesStore preferences;
    private TimeFormatter updateTimeStore;
    private EyeballViewModel locationTracker;

    /**
     * Boxed so it can be null before the first camera update, which makes updateZoomState apply a
     * state on that first update no matter which side of the threshold the zoom is on.
     */
    private Boolean isZoomedOut;
    /**
     * Null until onMapReady builds it; some callers check for null, while focusStreet,
     * zoomToUserLocation, onLocateMeClicked, focusNetwork, showLocation and onFiltersResult use it
     * directly and so need the map to be ready.
     */
    private CameraController locationController;
    /**
     * Receives camera events from MapCameraController, passes movement through to the view and
     * maps zoom buckets to what the map displays.
     */
    private CameraListenerAdapter cameraListener = new CameraListenerAdapter() {

        @Override
        public void onCameraMove(LatLng target, float zoom, boolean animated) {
            // The view may already be detached when a camera move arrives, so the move is dropped
            // in that case.
            if (view != null) {
                view.moveCamera(target, zoom, animated);
            }
        }

        @Override
        public void onCameraPanned(LatLng target, boolean animated) {
            view.animateCamera(target, animated);
        }

        @Override
        public void onZoomBucketChanged(int reason) {
            // Bucket 1 shows only network outlines, bucket 2 shows markers without collapsed hubs,
            // and bucket 3 shows markers with them; any other value leaves the map as it is.
            switch (reason) {
                case 1: {
                    showNetworks();
                    break;
                }
                case 2: {
                    showMarkersWithoutHubs();
                    break;
                }
                case 3: {
                    showMarkersWithHubs();
                    break;
                }
            }
        }

        @Override
        public void onCameraUpdated(CameraPosition cameraPosition, int reason, double deltaZoom) {
            // The zoom value is first checked against the zoomed-out threshold so that network
            // areas are added or removed, and then the new target and reason go to the marker
            // controller.
            updateZoomState(deltaZoom);
            hubRepository.addMarker(cameraPosition.target, reason);
        }
    };


    /**
     * Invoked with the directions result after each requestRoute call made from showObriLin or
     * showVehicleDetails.
     */
    MapLocationListener.LocationCallback routeListener = route -> drawRoute(route);

    public MainMapPresenter(
            MapDataProvider mapStore,
            MapLocationListener mapStateStore,
            MapMarkerController hubRepository,
            DeepLinkHandler mapNavigationState,
            UserRepository authRepository,
            TermsService rideRepository,
            SessionRepository sessionStore,
            PreferencesStore preferences,
            TimeFormatter updateTimeStore,
            EyeballViewModel locationTracker
    ) {
        this.mapStore = mapStore;
        this.mapStateStore = mapStateStore;
        this.hubRepository = hubRepository;
        this.mapNavigationState = mapNavigationState;
        this.authRepository = authRepository;
        this.rideRepository = rideRepository;
        this.sessionStore = sessionStore;
        this.preferences = preferences;
        this.updateTimeStore = updateTimeStore;
        this.locationTracker = locationTracker;

        // The stores reach this presenter only through these three listeners; FeatureFlags is
        // static, so each new presenter resets the shared filter state.
        mapStore.setListener(bookingListener);
        this.mapStateStore.setRouteCallback(routeListener);
        this.hubRepository.setListener(dataListener);
        FeatureFlags.reset();
    }

    @Override
    public void openRides() {
        view.showError();
    }

    private void onNoActiveRental() {
        returnToMap();
    }

    // switches the network area display when the zoom crosses the zoomed-out level
    private void updateZoomState(double deltaZoom) {
        boolean shouldStateBeZoomedOut = isZoomOutLevel(deltaZoom);
        // Example: with isZoomedOut false, a value of 11.5 flips it to true and adds areas; a
        // later 11.8 changes nothing because the state stays the same.
        if (isZoomedOut == null || isZoomedOut != shouldStateBeZoomedOut) {
            isZoomedOut = isZoomOutLevel(deltaZoom);
            if (isZoomedOut) {
                showNetworkAreas();
            } else {
                hideSelectedNetworkAreas();
            }
        }
    }

    private void returnToMap() {
        // Rental polling is restarted and the keyboard and login are hidden before the full reload
        // clears and refetches the map data.
        EventBus.getDefault().post(new StartRentalPollingEvent(MapMode.MAP));
        view.hideKeyboard();
        view.hideLogin();
        reloadMapData();
    }

    private void showMarkersWithHubs() {
        showMarkers(3);
    }

    private void showMarkers(int mapMode) {
        // mapMode is 2 (markers without collapsed hubs) or 3 (with them); the current snapshot of
        // vehicles, hubs and special areas comes from mapStore.
        MapVehiclesHubsSpecialAreas items = mapStore.getMapState();

        // The filter mode is read once here and later decides whether hubs are annotated as HUB
        // (mode 1) or RACK (any other mode).
        int mode = FeatureFlags.getMode();

        // Areas from every network are set, not only the selected ones.
        List<Network> networks = hubRepository.getVehicles(false);
        List<NetworkArea> areas = new ArrayList<>();
        for (Network n : networks) {
            areas.addAll(n.getAreas());
        }

        List<Zone> zones = new ArrayList<>();
        // Only special zones flagged as visible on the map are passed to the view.
        for (Zone zone : items.getNetworkSpecialAreas()) {
            if (zone.isVisibleOnMap()) {
                zones.add(zone);
            }
        }

        view.enableLocation();
        view.setNetworkAreas(areas);

        view.showStations(zones);

        List<Vehicle> vehicles = new ArrayList<>();
        List<Vehicle> masterVehicles = new ArrayList<>();
        // Each vehicle list stays empty unless its feature flag allows it, so a disabled flag
        // hides that whole group.
        if (FeatureFlags.isModeOneWithId3()) {
            masterVehicles = items.getFreeFloatingVehicles();
        }
        if (FeatureFlags.isModeOneWithId1()) {
            vehicles = items.getNoCollapsedVehicles();
        }

        List<Hub> hubs = new ArrayList<>();
        List<Hub> racks = new ArrayList<>();

        // Collapsed hubs and non-collapsed racks are each filtered by whether FeatureFlags enables
        // them.
        for (Hub hub : items.getCollapseVehicleHubs()) {
            if (FeatureFlags.isEnabledFor(hub)) {
                hubs.add(hub);
            }
        }

        for (Hub rack : items.getNoCollapseVehicleHubs()) {
            if (FeatureFlags.isEnabledFor(rack)) {
                racks.add(rack);
            }
        }

        // Racks are always included, while collapsed hubs join only in mode 3; for example, 2
        // enabled racks and 3 enabled hubs give 2 entries in mode 2 and 5 in mode 3.
        List<Hub> hubsAndRacks = new ArrayList<>();
        hubsAndRacks.addAll(racks);
        if (mapMode == 3) {
            hubsAndRacks.addAll(hubs);
        }

        MapVehicles vehicle = new MapVehicles(masterVehicles, vehicles);

        // The collapsed hubs are passed as the first argument in both modes; the combined list
        // differs by mode.
        MapHubs hub = new MapHubs(
                hubs,
                hubsAndRacks,
                mode == 1 ? AnnotationType.HUB : AnnotationType.RACK);

        // The last argument is true only in mode 2, the bucket without collapsed hubs.
        view.showRoute(vehicle, hub, mapMode == 2);
    }

    private void showNetworks() {
        // Clearing the map removes the drawn areas as well, so shownItemIds is reset to keep it in
        // step with what is drawn.
        view.clearMap();
        shownItemIds = new HashSet<>();
        List<Network> networks = hubRepository.getVehicles(false);
        view.showNetworks(networks);
    }

    private void showMarkersWithoutHubs() {
        showMarkers(2);
    }

    private void openPromoCode() {
        if (sessionStore.isLoggedIn()) {
            view.openPromoCode();
        } else {
            showLogin();
        }
    }

    private void handleRegistrationDeepLink() {
        // Both ids are captured before the deep-link state is reset and are then passed on to the
        // registration view.
        Integer modeId = mapNavigationState.getNetworkId();
        Integer vehicleId = mapNavigationState.getPaymentPlanId();
        mapNavigationState.reset();
        showRegistration(modeId, vehicleId);
    }

    private void moveCameraTo(LatLng target) {
        if (locationController == null) {
            return;
        }
        // In zoom bucket 2 the camera jumps to zoom 14.1 without animation; in any other bucket it
        // only pans and keeps the current zoom.
        boolean isFollowing = locationController.getLastZoomBucket() == 2;

        if (isFollowing) {
            locationController.moveCamera(target, 14.1f, false);
        } else {
            locationController.panTo(target, false);
        }
    }

    private void handleDeepLink() {
        DeepLinkType mapNovigationState = mapNavigationState.getType();

        // Only REGISTRATION and PROMO_CODE are handled here, after networks update; BOOK is
        // handled in handleBookDeepLink and MAP in handleMapDeepLink, and any other type is
        // ignored.
        switch (mapNovigationState) {
            case REGISTRATION:
                handleRegistrationDeepLink();
                break;
            case PROMO_CODE:
                openPromoCode();
                break;
        }
    }

    private void selectVehicleById(int vehicleId) {
        Vehicle vehicle = mapStore.getVehicleById(vehicleId);
        if (vehicle != null) {
            selectVehicle(vehicle);
        }
    }

    private void handleBookDeepLink() {
        DeepLinkType mapDeepLinkState = mapNavigationState.getType();

        switch (mapDeepLinkState) {
            case BOOK:
                Integer vehicleId = mapNavigationState.getBikeId();
                Integer hubId = mapNavigationState.getHubId();
                // A vehicle id takes priority over a hub id, and lookups that find nothing select
                // nothing.
                if (vehicleId != null) {
                    selectVehicleById(vehicleId);
                } else if (hubId != null) {
                    selectHubById(hubId);
                }

                // The state is reset only for BOOK links, so other link types stay pending for
                // their own handlers.
                mapNavigationState.reset();
                break;

            default:
                break;
        }
    }

    private void selectHubById(int hubId) {
        Hub hub = mapStore.getHubById(hubId);
        if (hub != null) {
            selectHub(hub);
        }
    }

    private void hideSelectedNetworkAreas() {
        // Gathers the area ids of every selected network and drops those networks from
        // shownItemIds, so that a later showNetworkAreas can add their areas again.
        List<Network> networks = hubRepository.getVehicles(false);
        List<Integer> selectedIds = hubRepository.getSelectedIds();

        List<Integer> areaIds = new ArrayList<>();
        for (Network n : networks) {
            if (selectedIds.contains(n.getNetworkId())) {
                for (NetworkArea a : n.getAreas()) {
                    areaIds.add(a.getId());
                }

                shownItemIds.remove(n.getNetworkId());
            }
        }

        view.removeNetworkAreas(areaIds);
    }

    private void showVehicle(Vehicle vehicle) {
        if (vehicle == null) {
            return;
        }

        view.highlightVehicle(vehicle.getId());
        showVehicleDetails(vehicle);

        if (vehicle.getLocation() != null) {
            this.moveCameraTo(new LatLng(vehicle.getLocation()));
        }
    }

    private void showHub(Hub hub) {
        if (hub == null) {
            return;
        }

        view.highlightHub(hub.getId());
        // The network comes from the marker controller by the hub's network id, and the hub's
        // vehicles come from the data store.
        showObriLin(hub, hubRepository.getVehicleAt(hub.getNetworkId()), mapStore.getVehiclesOfHub(hub));

        if (hub.getLocation() != null) {
            this.moveCameraTo(new LatLng(hub.getLocation()));
        }
    }

    private void trackNearestVehicle() {
        // A location callback is registered only while the tracker is inactive and location is
        // available; each successful fix then reports the nearest vehicle, and each failure is
        // recorded in Crashlytics.
        if (locationTracker.getState() == EyeballViewModel.State.INACTIVE && ScreenTracker.isLocationAvailable()) {
            locationController.setLocationCallback(new LocationEngineCallback<LocationEngineResult>() {
                @Override
                public void onSuccess(LocationEngineResult result) {
                    reportNearestVehicle(result.getLastLocation());
                }

                @Override
                public void onFailure(Exception exception) {
                    FirebaseCrashlytics.getInstance().recordException(exception);
                }
            });
        }
    }

    private void startLocationTracking() {
        if (ScreenTracker.isLocationAvailable()) {
            view.showUserLocation();
            locationController.resumeLocationTracking();
        }
    }

    /**
     * Does nothing for a null fix or when no nearest vehicle with a location is found.
     */
    private void reportNearestVehicle(Location location) {
        if (location == null) {
            return;
        }

        MapDataProvider mapDataProvider = this.mapStore;
        Vehicle nearestVehicle = mapDataProvider.findNearestVehicle(location, false);

        if (nearestVehicle != null && nearestVehicle.getLocation() != null) {
            int networkId = nearestVehicle.getNetworkId();
            // Location.distanceTo returns metres as a float, and the cast truncates it, so 152.9 m
            // becomes 152.
            long distance = (long) location.distanceTo(nearestVehicle.getLocation());
            User user = sessionStore.getUser();
            // A missing user is reported with id 0.
            int userId = (user != null) ? user.getId() : 0;
            // Converts milliseconds to whole seconds; for example, 12345678 ms becomes 12345.
            long time = (long) (System.currentTimeMillis() / 1000);

            locationTracker.submit(userId, location.getLatitude(), location.getLongitude(), distance, networkId, time);
        }
    }

    /**
     * Permission is requested only after the walkthrough has been seen; until then,
     * onWalkthroughFinished starts tracking later.
     */
    private void showUserLocationOrAskPermission() {
        if (ScreenTracker.isLocationAvailable()) {
            view.showUserLocation();
            locationController.resumeLocationTracking();
        } else if (preferences.getBoolean("IsWalkthroughSeen", false)) {
            view.requestLocationPermission(101);
        }
    }

    private boolean isZoomOutLevel(double deltaZoom) {
        // The threshold is inclusive: 12.0 counts as zoomed out, 12.01 does not.
        return deltaZoom <= 12d;
    }

    private void showLocation(Location location) {
        // A deep link without a location falls back to the user's own position or a permission
        // request.
        if (location == null) {
            showUserLocationOrAskPermission();
            return;
        }
        if (ScreenTracker.isLocationAvailable()) {
            view.showUserLocation();
            // Moves with animation to zoom 15.1, which is closer than the 13.1 used by network
            // focus and user zoom.
            locationController.moveCamera(new LatLng(location), 15.1f, true);
        } else if (preferences.getBoolean("IsWalkthroughSeen", false)) {
            view.requestLocationPermission(101);
        }
    }

    private void checkPromotions(List<Network> n) {
        if (n == null) return;

        if (sessionStore.isLoggedIn()) {
            // Runs only when logged in; it keeps the networks with scan-to-unlock support and
            // emits true if any remain, so visibility is also set to false when none qualify.
            Observable.fromIterable(n)
                    .filter(MainMapPresenter::hasPromotions)
                    .toList()
                    .map(MainMapPresenter::isNotEmpty)
                    .toObservable()
                    .subscribe(view::setPromotionsVisible);

        }
    }

    private static boolean hasPromotions(Network network) throws Exception {
        return network.getDetails().hasScanToUnlockSupport();
    }

    private static Boolean isNotEmpty(List<Network> networks) throws Exception {
        return !networks.isEmpty();
    }

    private void showReserveBikeInfoOnce() {
        // The flag is stored before the info is shown, so the info appears only once across
        // sessions that share these preferences.
        if (!preferences.getBoolean("IsMapDetailsReserveBikeInfoSeen", false)) {
            preferences.putBoolean2("IsMapDetailsReserveBikeInfoSeen", true);
            view.showReserveBikeInfo();
        }
    }

    private void showObriLin(Hub hub, Network network, List<Vehicle> vehicles) {
        if (hub == null) {
            return;
        }

        // Login and vehicle details are hidden so that only the hub panel stays open.
        view.hideLogin();
        view.hideVehicleDetails();

        // The route starts from getLocation(), which may be null when the location component is
        // inactive; the result comes back through routeListener.
        mapStateStore.requestRoute(getLocation(), hub.getLocation());

        // A null vehicle list picks the empty variant of the panel, while an empty list still uses
        // the regular one.
        if (vehicles != null) {
            view.showObriLin(hub, network, vehicles, FeatureFlags.getMode());
        } else {
            view.showEmptyObriLin(hub, network, FeatureFlags.getMode());
        }

        // Sponsored hubs are removed from the data store by id once they have been shown.
        if (hub.isSponsored()) {
            mapStore.removeHub(hub.getId());
        }

        showReserveBikeInfoOnce();
    }

    private void onUserFetched(User user) {
        sessionStore.setUser(user);
        view.onUserRefreshed();
    }

    private void onUserFetchFailed(Throwable throwable) {
        view.onUserRefreshFailed();
    }

    private void showNetworkNotice(List<Network> networks) {
        for (Network network : networks) {
            // Only the first network with a non-empty system message produces a notice; the loop
            // stops there.
            if (network.getDetails().getSystemMessage() != null && network.getDetails().getSystemMessage().length() > 0) {
                view.showNetworkNotice(network.getDetails().getSystemMessage());
                break;
            }
        }
    }

    private void showLoadError() {
        view.showNotification(new TopNotification.Builder()
                .setType(21)
                .build());
        view.hideLoadingIndicator();
    }

    private void showLoading() {
        view.showNotification(new TopNotification.Builder()
                .setType(10)
                .build());

        view.showLoadingIndicator();
    }

    private void showLastUpdate() {
        // The text is the localized prefix, a space and the formatted current time.
        String textPrefix = App.getAppContext().getResources().getString(R.string.last_update_colon);
        String updateTime = textPrefix + " " + updateTimeStore.formatNow();

        // The notification hides itself and shows no spinner, and the map loading indicator is
        // stopped as well.
        view.showNotification(new TopNotification.Builder(3)
                .setLoading(false)
                .setAutoHide(true)
                .setText(updateTime)
                .build());

        view.hideLoadingIndicator();
    }

    private void showRental(CurrentRentals currentRentals) {
        RentalCategory rentalType = currentRentals.getType();
        // Only BOOKING and RIDE are shown; any other category leaves the screen unchanged.
        switch (rentalType) {
            case BOOKING:
                showBooking(currentRentals);
                break;
            case RIDE:
                showRide(currentRentals);
                break;
        }
    }

    private void showRegistration(Integer modeId, Integer vehicleId) {
        view.showZoomLevels(modeId, vehicleId);
        view.hideLogin();
        view.hideKeyboard();
    }

    private void showPromotion(Pair<String, String> promotionDetails) {
        view.addInfoOverlay(promotionDetails.getFirst(), promotionDetails.getSecond());
    }

    private void onPromotionFailed(Throwable throwable) {
    }

    private void showVehicleDetails(Vehicle vehicle) {
        if (vehicle == null) {
            return;
        }

        // Login and the hub panel are hidden so that only the vehicle panel stays open.
        view.hideLogin();
        view.hideObriLin();

        mapStateStore.requestRoute(getLocation(), vehicle.getLocation());
        view.showVehicleDetails(vehicle, hubRepository.getVehicleAt(vehicle.getNetworkId()));

        // For sponsored vehicles, the vehicle id is passed to mapStore.selectHub.
        if (vehicle.isSponsored()) {
            mapStore.selectHub(vehicle.getId());
        }

        showReserveBikeInfoOnce();
    }

    private void showWalkthroughIfNeeded() {
        // Until the walkthrough has been seen, the route is hidden when the map becomes ready.
        if (!preferences.getBoolean("IsWalkthroughSeen", false)) {
            view.hideRoute();
        }
    }

    private void showBooking(CurrentRentals currentRentals) {
        Network network = hubRepository.getVehicleAt(currentRentals.getNetworkId());
        view.showBooking(currentRentals, network);
    }

    private void handleMapDeepLink() {
        // A MAP deep link is consumed here: its location is read, the state is reset, and then the
        // camera moves.
        if (mapNavigationState.getType() == DeepLinkType.MAP) {
            Location navLocation = mapNavigationState.getLocation();
            mapNavigationState.reset();
            showLocation(navLocation);
        } else {
            showUserLocationOrAskPermission();
        }
    }

    private void showRide(CurrentRentals currentRentals) {
        view.showRide(currentRentals);
    }

    private void onLoginSuccess(TokenUserCurrentRentals tokenUserRentals) {
        // Any exception raised while handling the result is caught and printed, so a failure here
        // never reaches the Rx error handler.
        try {
            Token token = tokenUserRentals.getToken();
            User user = tokenUserRentals.getUser();
            CurrentRentals currentRentals = tokenUserRentals.getCurrentRentals();

            // The session is saved before the view is told and before rentals are handled, so code
            // that checks isLoggedIn already sees the user.
            sessionStore.saveSession(token, user);
            view.onLoggedIn();

            handleRentals(currentRentals);
            loadPromotion(user);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleRentals(CurrentRentals currentRentals) {
        // With at least one active rental the rental is shown; otherwise the map returns, which
        // restarts polling and reloads the data.
        if (!currentRentals.getActiveRentals().isEmpty()) {
            showActiveRental(currentRentals);
        } else {
            onNoActiveRental();
        }
    }

    private void onLoginError(Throwable throwable) {
        try {
            // The session is cleared on any login error; a ResponseCodeException means the server
            // answered with an error code and shows a rejection, while other errors show a generic
            // failure and notification type 22.
            sessionStore.clear();

            if (throwable instanceof ResponseCodeException) {
                view.showLoginRejected();
            } else {
                view.showLoginFailed();
                view.showNotification(new TopNotification.Builder()
                        .setType(22)
                        .build());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showActiveRental(CurrentRentals currentRentals) {
        view.hideKeyboard();

        view.hideLogin();

        showRental(currentRentals);
    }



    public void closeLogin() {
        returnToMap();
    }

    /**
     * The request code and results are ignored, because startLocationTracking checks availability
     * itself.
     */
    public void onRequestPermissionsResult(int code, int[] results) {
        startLocationTracking();
    }

    public void resumeMapMode() {
        if (sessionStore.isLoggedIn()) {
            EventBus.getDefault().post(new StartRentalPollingEvent(MapMode.MAP));
        }
    }

    /**
     * Registers for rental events and clears the marker selection before restoring the data, so
     * restored filters start without a selection.
     */
    public void onStart() {
        EventBus.getDefault().register(this);
        hubRepository.clearSelection();
        restoreMapData();
    }

    /**
     * Polling stops before unregistering, so no rental events reach the presenter while it is
     * stopped.
     */
    public void onStop() {
        hubRepository.clearMarkers();
        EventBus.getDefault().post(new StopRentalPollingEvent(MapMode.MAP));
        EventBus.getDefault().unregister(this);
    }

    public void onWalkthroughFinished() {

        // The flag is set first, so later permission checks in showUserLocationOrAskPermission and
        // showLocation may now request permission.
        preferences.putBoolean2("IsWalkthroughSeen", true);
        startLocationTracking();
    }

    public void setMapPaddingBottom(int paddingBottom) {
        view.openSignUpForNetwork(paddingBottom);
        view.resetMapControls();
    }

    /**
     * When markers already exist and the store still holds hub ids, the store is only filtered
     * again with those ids; otherwise everything is refetched.
     */
    public void restoreMapData() {

        final Set<Integer> hiddenItems = mapStore.getHubIds();
        if (hubRepository.hasMarkers() && hiddenItems.size() > 0) {
            mapStore.filterVehicles(new ArrayList<>(hiddenItems));
        } else {
            reloadMapData();
        }
    }

    @Override
    public List<Network> getNetworks() {
        // External callers get the list with the true argument, while internal area and marker
        // code uses false.
        return hubRepository.getVehicles(true);
    }

    public void openPasswordReset() {
        // The current language from LocaleHolder is appended as the locale query parameter.
        String link = "https://app.bikeshare.example/users/password/new?locale=" + LocaleHolder.language;
        view.openUrl(link);
        view.hideKeyboard();
    }

    public void bookStation(Station station) {
        view.showProgress(R.string.were_booking_your_bike);
        // Vehicles and hubs go to different setters, and a Station of any other type only shows
        // the progress message.
        if (station instanceof Vehicle) {
            mapStore.setSelectedVehicle((Vehicle) station);
        } else if (station instanceof Hub) {
            mapStore.setSelectedHub((Hub) station);
        }
    }

    public void openHelp() {
        view.showHelp();
    }

    /**
     * Adds areas only for networks not yet in shownItemIds and records them; for example, with
     * networks 4 and 7 where 4 is already shown, only network 7's areas are added.
     */
    protected void showNetworkAreas() {
        List<Network> networks = hubRepository.getVehicles(false);
        List<NetworkArea> shownAreas = new ArrayList<>();

        for (Network n : networks) {
            if (!shownItemIds.contains(n.getNetworkId())) {
                shownAreas.addAll(n.getAreas());
                shownItemIds.add(n.getNetworkId());
            }
        }

        view.addNetworkAreas(shownAreas);
    }

    /**
     * Like showNetworkAreas, but it also skips networks that are currently selected.
     */
    protected void showUnselectedNetworkAreas() {
        List<Network> networks = hubRepository.getVehicles(false);
        List<Integer> hiddenIds = hubRepository.getSelectedIds();
        List<NetworkArea> shownAreas = new ArrayList<>();

        for (Network n : networks) {
            int networkId = n.getNetworkId();
            if (!shownItemIds.contains(networkId) && !hiddenIds.contains(networkId)) {
                shownAreas.addAll(n.getAreas());
                shownItemIds.add(n.getNetworkId());
            }
        }

        view.addNetworkAreas(shownAreas);
    }

    /**
     * View work happens only when a view is attached, but the store and shownItemIds are always
     * reset before refresh, whose results come back through dataListener.
     */
    public void reloadMapData() {
        if (this.view != null) {
            showLoading();
            this.view.clearMap();
        }

        this.mapStore.clear();

        shownItemIds = new HashSet<>();
        this.hubRepository.refresh();
    }

    @Override
    public void hideFilters() {
        view.hideFilters();
    }

    public void openMenu() {
        view.showBanner();
    }

    public void openFilters() {
        view.resetMapControls();
        view.hideFilters();
        view.showFilters(FeatureFlags.getMode(), FeatureFlags.getEnabledIds());
    }

    public void login(String email, String password) {
        view.hideKeyboard();

        // Results are handled by onLoginSuccess and onLoginError, each of which catches its own
        // exceptions.
        authRepository
                .login(email, password)
                .subscribe(
                        tokenUserRentals -> onLoginSuccess(tokenUserRentals),
                        throwable -> onLoginError(throwable)
                );
    }

    public void refreshUser() {
        rideRepository
                .getSystemTermsPrivacyPolicy()
                .subscribe(
                        this::onUserFetched,
                        this::onUserFetchFailed
                );
    }

    public void openAccount() {
        view.showAccount();
    }

    public void focusStreet(Street suggestedStreet) {
        if (suggestedStreet != null && suggestedStreet.getLocation() != null) {
            // Moves without animation to zoom 13.0 and ignores streets without a location.
            locationController.moveCamera(new LatLng(suggestedStreet.getLocation()), 13.0f, false);
        }
    }

    public void applyFilterType(int filterTypeOnApply) {
        view.openSponsorship(filterTypeOnApply);
        view.resetMapControls();
    }

    @Override
    public void showLogin() {
        view.resetMapControls();
        view.hideSearch();
        view.hideFilters();
        view.hideKeyboard();
        view.showLogin();
    }

    public void handleBackPress(MapSearchView searchView,
                                MapLoginView loginView,
                                MapDetailsVehicleView vDetailsView,
                                MapDetailsHubView hDetailsView) {

        // Closes only the topmost open panel, in this order: search, login, vehicle details, hub
        // details; the default back action runs only when none is open.
        if (searchView.getVisibility() == View.VISIBLE) {
            view.hideSearch();
        } else if (loginView.isPanelVisible()) {
            view.hideLogin();
        } else if (vDetailsView.getVisibility() == View.VISIBLE) {
            view.hideVehicleDetails();
            view.resetMapControls();
        } else if (hDetailsView.getVisibility() == View.VISIBLE) {
            view.hideObriLin();
            view.resetMapControls();
        } else {
            view.performDefaultBack();
        }
    }

    public void showMessage(int message) {
        view.showMessage(message);
    }

    public void onBikeSymbolClicked(BikeSymbol bikeSymbol) {
        // showVehicleDetails ignores a null vehicle, and the camera moves only when the vehicle
        // has a location.
        Vehicle vehicle = mapStore.getVehicleAt(bikeSymbol.getNetworkId(), bikeSymbol.getBikeId());
        this.showVehicleDetails(vehicle);

        if (vehicle != null && vehicle.getLocation() != null) {
            this.moveCameraTo(new LatLng(vehicle.getLocation()));
        }
    }

    public void onHubSymbolClicked(MapSymbol mapSymbol) {
        Hub hub = mapStore.getHubAt(mapSymbol.getNetworkId(), mapSymbol.getHubId());
        if (hub == null) {
            return;
        }
        // The camera goes to the tapped symbol's location rather than the hub's stored location.
        this.showObriLin(hub, hubRepository.getVehicleAt(hub.getNetworkId()), mapStore.getVehiclesOfHub(hub));
        this.moveCameraTo(mapSymbol.getLocation());
    }

    @Override
    public void selectVehicle(Vehicle vehicle) {
        // A result of 1 or 2 shows the vehicle itself; 3 shows the hub that holds the vehicle,
        // provided the vehicle has a hub id; any other result does nothing.
        int markerType = mapStore.indexOfVehicle(vehicle);
        switch (markerType) {
            case 1:
            case 2:
                showVehicle(vehicle);
                break;

            case 3:
                if(vehicle == null || vehicle.getHubId() == null) {
                    break;
                }
                showHub(mapStore.getHubAt(vehicle.getNetworkId(), vehicle.getHubId()));
                break;
        }
    }

    public void zoomToUserLocation(LatLng userLocation) {
        locationController.moveCamera(userLocation, 13.1f, true);
    }

    public void onLocateMeClicked() {
        if (ScreenTracker.isLocationAvailable()) {
            locationController.resumeLocationTracking();
            view.resetMapControls();
            view.hideFilters();
        } else {
            view.requestLocationPermission(101);
        }
    }

    public void showSsoLogin(SsoData ssoData) {
        view.showSsoLogin(ssoData);
        view.hideLogin();
        view.hideKeyboard();
    }

    @Override
    public List<Hub> getHubs() {
        return mapStore.getHubs();
    }

    @Override
    public void selectHub(Hub hub) {
        showHub(hub);
    }

    public void onDestroy() {
        // The tracker is cleared before the null check, so this also happens when the map never
        // became ready.
        locationTracker.clear();

        if (locationController == null) {
            return;
        }

        locationController.onDestroy();
    }

    public void showNetworkInfo(int networkId) {
        // -1 means there is no network and is ignored.
        if (networkId == -1) {
            return;
        }

        view.openMembershipsForNetwork(networkId);
    }

    @Override
    public void onMapMenuSelected() {
        view.hideSearch();
        // Hides search and sets the menu to the map item.
        view.setMenuItem(MenuItemView.MenuItemType.MAP);//map icon should be set
    }

    public void showSponsorship(SponsorshipDetails sponsorshipDetails) {
        if (sponsorshipDetails == null) {
            return;
        }

        view.showSponsorship(sponsorshipDetails);
    }

    @Override
    public void onBackPressed() {
        view.onBackPressed();
    }

    /**
     * Callbacks from mapStore for booking, hub selection and loading state.
     */
    private MapDataProvider.MapDataCallback bookingListener = new MapDataProvider.MapDataCallback() {
        @Override
        public void onVehicleSelected(Vehicle item) {
            view.showVehicleBooked(item);
        }

        @Override
        public void onVehicleDeselected(Vehicle item) {
            // Deselecting a vehicle restarts rental polling in map mode.
            EventBus.getDefault().post(new StartRentalPollingEvent(MapMode.MAP));
        }

        @Override
        public void onNoVehicle() {
            view.hideBookingProgress();
            view.showNotification(new TopNotification.Builder()
                    .setType(22)
                    .build());
        }

        @Override
        public void onError(String message) {
            view.hideBookingProgress();

            view.showBookingError(message);
            view.showNotification(new TopNotification.Builder(1)
                    .setTextRes(R.string.error)
                    .setAutoHide(true)
                    .setLoading(false)
                    .build());
        }

        @Override
        public void onLoading() {
            // Besides showing the update time, this callback refreshes the camera state, starts
            // nearest-vehicle tracking and resolves pending BOOK deep links against the store's
            // current data.
            showLastUpdate();
            if (locationController != null) {
                locationController.notifyCameraState();
                trackNearestVehicle();
            }
            handleBookDeepLink();
        }

        @Override
        public void onHubSelected(Hub hub) {
            view.showHub(hub);
        }

        @Override
        public void onDataLoaded() {
            showLoading();
        }

        @Override
        public void onDataCleared() {
            showLoadError();
        }
    };

    /**
     * Callbacks from the marker controller as networks are loaded, added, updated or removed.
     */
    private MapMarkerController.MarkerListener dataListener = new MapMarkerController.MarkerListener() {

        @Override
        public void onLoaded() {
            showLoadError();
        }

        @Override
        public void onVehiclesAdded(final List<Network> networks) {

            // The store is filtered down to the ids of the added networks.
            List<Integer> networkIds = new ArrayList<>();
            for (Network n : networks) {
                networkIds.add(n.getNetworkId());
            }
            mapStore.filterVehicles(networkIds);

            // Both false and the initial null count as not zoomed out, so selected network areas
            // are hidden.
            if (!Boolean.TRUE.equals(isZoomedOut)) {
                hideSelectedNetworkAreas();
            }
            showNetworkNotice(networks);
        }

        @Override
        public void onVehiclesUpdated(final List<Network> networks) {
            showLoadedNetworks(networks);

            // REGISTRATION and PROMO_CODE deep links are resolved only after networks have been
            // updated.
            handleDeepLink();
        }

        // Removed networks make unselected, not yet shown network areas visible again.
        @Override
        public void onVehiclesRemoved(List<Network> networks) {
            showUnselectedNetworkAreas();
        }
    };


    protected void showLoadedNetworks(final List<Network> networks) {
        // Despite the variable name, the list holds each network's icon URL, in network order.
        List<String> networkNames = new ArrayList<>();
        for (Network n : networks) {
            networkNames.add(n.getDetails().getIconUrl());
        }

        view.updateNetworkImages(networkNames);
        showLastUpdate();
        showNetworkAreas();
        // Camera state is refreshed only once the map is ready; promotions are then checked
        // against the same networks.
        if (locationController != null) {
            locationController.notifyCameraState();
        }
        checkPromotions(networks);
    }

    @Override
    public void focusNetwork(Network network) {
        // Does nothing for a null network or one without a location; otherwise it moves without
        // animation to zoom 13.1 and closes the controls and filters.
        if (network != null && network.getDetails().getLocation() != null) {
            locationController.moveCamera(new LatLng(network.getDetails().getLocation()), 13.1f, false);
            view.resetMapControls();
            view.hideFilters();
        }
    }

    @Override
    public void showAccount() {
        view.showAccount();
        view.hideLogin();
        view.hideKeyboard();
    }

    public void showRentals(CurrentRentals rentals) {
        handleRentals(rentals);
    }

    @Override
    public void openSettings() {
        view.resetMapControls();
        view.hideFilters();
        view.openSettings();
    }

    @Override
    public void logout() {
        // Polling stops and the promotions entry is hidden first; the token removal runs
        // asynchronously while the session is cleared and the map reloaded at once, without
        // waiting for it.
        EventBus.getDefault().post(new StopRentalPollingEvent(MapMode.STOP));
        view.hideFilters();
        view.setPromotionsVisible(false);

        authRepository
                .removeStoredFcmToken()
                .subscribe(
                        () -> MainMapPresenter.onLogoutComplete(),
                        throwable -> onLogoutFailed(throwable));

        sessionStore.clear();
        reloadMapData();
    }

    private static void onLogoutComplete() throws Exception {

    }

    private static void onLogoutFailed(Throwable throwable) throws Exception {

    }

    @Override
    public List<Vehicle> getVehicles(boolean b) {
        return mapStore.getVehicles(b);
    }

    @Override
    public void refresh() {
        reloadMapData();
    }

    private void loadPromotion(User user) {
        // A promotion is loaded only when the user's terms flag is explicitly false; a null user
        // or null flag skips it.
        if (user == null ||
                user.getTermsAccepted() == null ||
                user.getTermsAccepted()) {
            return;
        }

        rideRepository.getTermsAndPrivacyPolicy()
                .subscribe(this::showPromotion, this::onPromotionFailed);
    }

    private void drawRoute(DirectionsRoute route) {
        if (view == null) {
            return;
        }

        // The same route distance goes to both the vehicle and the hub info panels.
        if (route.distance() != null) {
            view.showVehicleRouteInfo(route.distance());
            view.showHubRouteInfo(route.distance());
        }

        LineString routeGeometry = RouteGeometryKt.toLineString(route);
        // When the route cannot be turned into a line, stations are cleared instead of drawing
        // one.
        if (routeGeometry != null) {
            view.drawRouteLine(routeGeometry);
        } else {
            view.clearStations();
        }
    }

    public void onMapReady(MapboxMap mapboxMapP) {
        this.mapboxMap = mapboxMapP;
        // Creating the controller here enables every camera-dependent method; the MAP deep link,
        // the promotion and the walkthrough check all run after it.
        locationController = new MapCameraController(mapboxMap, cameraListener);

        handleMapDeepLink();
        loadPromotion(sessionStore.getUser());
        showWalkthroughIfNeeded();
    }

    @Override
    public Location getLocation() {
        // Returns null until the map is ready and its location component is activated.
        return mapboxMap != null && mapboxMap.getLocationComponent().isLocationComponentActivated() ?
                mapboxMap.getLocationComponent().getLastKnownLocation() :
                null;
    }

    public void onFiltersResult(Intent data) {
        if (data != null) {
            // A missing filter type defaults to -1; the enabled ids are read as a serialized
            // HashSet.
            int filterType = data.getIntExtra("MapCurrentFilterType", -1);
            HashSet<Integer> itemsEnabled = (HashSet<Integer>) data.getSerializableExtra("MapFilterItemsEnabled");


            FeatureFlags.setMode(filterType);
            FeatureFlags.setEnabledIds(itemsEnabled);
        }

        // Camera state is refreshed even when no result data came back.
        locationController.notifyCameraState();
    }

    /**
     * Delivered on the main thread and only while registered, between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RentalLoadedEvent event) {
        showRental(event.getCurrentRentals());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RentalErrorEvent event) {
        // The map is reloaded, then polling restarts for a logged-in user and stops otherwise.
        reloadMapData();

        if (sessionStore.isLoggedIn()) {
            EventBus.getDefault().post(new StartRentalPollingEvent(MapMode.MAP));
        } else {
            EventBus.getDefault().post(new StopRentalPollingEvent(MapMode.STOP));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HideNotificationEvent event) {
        // When a notification is hidden, the map data is restored or refetched.
        restoreMapData();
    }
}

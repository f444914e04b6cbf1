/*
 * Runs the main map screen. It inflates the view binding, wires the bottom buttons and child
 * panels to an injected MainMapPresenter, forwards the Fragment lifecycle to the MapView, and
 * renders what the presenter asks for through the injected MapAnnotations renderer or by launching
 * other activities. Input from clicks, panel callbacks, map taps and renderer streams flows into
 * the presenter, which calls back through the MainMapScreen methods implemented here. Map work
 * starts only after getMapAsync delivers the MapboxMap and its style loads. Activities launched
 * for a result come back through onActivityResult, which routes them to presenter calls by request
 * code.
 */
package com.renrizo.app.ui.mainmap.map;

import android.content.Intent;
import android.graphics.PointF;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.LineString;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.main.MainFragment;
import com.renrizo.app.ui.mainmap.filters.MainMapFiltersActivity;
import com.renrizo.app.ui.mainmap.view.AcceptTermsView;
import com.renrizo.app.ui.mainmap.view.AnimatedTopView;
import com.renrizo.app.ui.mainmap.view.search.MapSearchView;
import com.renrizo.app.ui.map.annotation.network.NetworkAnnotationImagesUpdateService;
import com.renrizo.app.ui.memberships.MembershipsActivity;
import com.renrizo.app.ui.menu.view.MenuItemView;
import com.renrizo.app.ui.rental.RentalActivity;
import com.renrizo.app.ui.scantounlock.main.ScanToUnlockActivity;
import com.renrizo.app.ui.signup.SignUpActivity;
import com.renrizo.app.ui.sso.LoginSSOActivity;
import com.renrizo.app.ui.view.ProgressView;
import com.renrizo.app.uifirstride.FirstRideInfoActivity;
import com.renrizo.app.uisponsorship.SponsorshipActivity;
import com.renrizo.app.uitopnotification.TopNotification;
import com.renrizo.app.uiwalkthrough.WalkthroughActivity;

import app.annotation2.MapAnnotations;
import app.zones.NetworkSpecialAreaAssets;
import com.mapbox.mapboxsdk.utils.ColorUtils;
import app.screens.ContextExtensionsKt;
import app.util.ScreenTracker;
import databinding.MapBinding;
import app.mainmap.di.MapModule;
import app.map.model.MapHubs;
import app.map.model.MapVehicles;
import app.ui.mainmap.MainMapPresenter;
import app.ui.mainmap.MainMapScreen;
import app.ui.mainmap.MainMapView;
import app.map.HubIconType;
import app.map.MapArea;
import app.map.MapSymbol;
import app.map.RackState;
import app.mobility.model.Hub;
import app.mobility.model.SponsorshipDetails;
import app.mobility.model.Station;
import app.mobility.model.Street;
import app.mobility.model.Vehicle;
import app.network4.Network;
import app.network4.NetworkArea;
import app.network4.Zone;
import notification.NotificationParams;
import permissions.LocationPermissions;
import rentals.CurrentRentals;
import maplines.RouteAnnotation;
import app.rent.state.RentState;
import app.data.local.SessionRepository;
import repository.SearchRepository;
import sso.SsoData;
import utils.AppUtils;
import app.util.DialogUtils;
import app.util.DistanceFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Main map screen.
 */
public class MainMapFragment extends Fragment implements TopNotification.Callback, MainMapScreen, MainFragment {

    /**
     * View id given to the AcceptTermsView overlay in addInfoOverlay, so that onUserRefreshed and
     * onUserRefreshFailed can find the same view again under the fl_parent container.
     */
    private static final int ID_INFO_OVERLAY = 201;

    /**
     * Created lazily by showProgress and reused by later calls. It is set to null in onDestroyView
     * so that a new view hierarchy gets a new ProgressView bound to its own slideLayout.
     */
    ProgressView messageView;

    /**
     * The injected fields stay null until injectDependencies runs, which is why onCreateView
     * injects before it binds listeners, subscribes to the renderer or starts the map.
     */
    @Inject
    MainMapPresenter presenter;

    @Inject
    SessionRepository mapDataManager;

    @Inject
    DistanceFormatter resourceProvider;

    @Inject
    SearchRepository settingsProvider;

    /**
     * Draws every map layer this screen shows. It is bound to the MapView, map and style only in
     * styleLoadedCallback.
     */
    @Inject
    MapAnnotations mapRenderer;

    private MapBinding binding;
    /**
     * Null until getMapAsync delivers the map to initMap. showHelp, startSignUpActivity,
     * showEmptyObriLin, showObriLin and onDestroyView test it for null before using it.
     */
    private MapboxMap mapboxMap;
    /**
     * Holds the renderer subscriptions made in subscribeToState. onDestroyView calls clear, which
     * disposes them and leaves the container usable for a later onCreateView on the same fragment.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Runs once the style requested in initMap has loaded. The renderer is bound before
     * presenter.onMapReady, so any drawing the presenter triggers there has a bound map. The tap
     * listener is added last, so handleMapClick never queries selection layers before the renderer
     * is bound.
     */
    private Style.OnStyleLoaded styleLoadedCallback = new Style.OnStyleLoaded() {
        @Override
        public void onStyleLoaded(final Style style) {
            mapRenderer.bindMap(binding.mapView, mapboxMap, style);
            presenter.onMapReady(mapboxMap);
            mapboxMap.addOnMapClickListener(mapClickListener);
        }
    };

    /**
     * Kept in a field so that onDestroyView removes the same listener instance that was added. A
     * new method reference created at removal time would be a different object.
     */
    private MapboxMap.OnMapClickListener mapClickListener = this::handleMapClick;

    /**
     * One listener is shared by bikeDetailsView, obriLinView and loginView (see bindListeners).
     * Each callback forwards its argument unchanged to a single presenter method and keeps no
     * state here.
     */
    private AnimatedTopView.TopViewListener footerListener = new AnimatedTopView.TopViewListener() {
        @Override
        public void showMessage(int message) {
            presenter.showMessage(message);
        }

        @Override
        public void onOffsetChanged(int offset) {
            // The panel's offset is passed through as the map's bottom padding.
            presenter.setMapPaddingBottom(offset);
        }

        @Override
        public void showMessage(String title, String text) {
            presenter.login(title, text);
        }

        @Override
        public void onItemSelected(Station model) {
            presenter.bookStation(model);
        }

        @Override
        public void onCloseClicked() {
            presenter.openAccount();
        }

        @Override
        public void onOpenClicked() {
            presenter.openPasswordReset();
        }

        @Override
        public void onCancel() {
            presenter.showLogin();
        }

        @Override
        public void onIndexChanged(int index) {
            presenter.applyFilterType(index);
        }

        @Override
        public void onDataReady(SponsorshipDetails item) {
            presenter.showSponsorship(item);
        }

        @Override
        public void onStateChanged(int id) {
            presenter.showNetworkInfo(id);
        }
    };

    /**
     * Forwards search results to the presenter: a street to focusStreet, a vehicle to
     * selectVehicle, a hub to selectHub. Clearing the search calls onMapMenuSelected.
     */
    private MapSearchView.MapSearchListener searchListener = new MapSearchView.MapSearchListener() {
        @Override
        public void onPlaceSelected(Street item) {
            presenter.focusStreet(item);
        }

        @Override
        public void onSuggestionSelected(Vehicle item) {
            presenter.selectVehicle(item);
        }

        @Override
        public void onStationSelected(Hub model) {
            presenter.selectHub(model);
        }

        @Override
        public void onSearchCleared() {
            presenter.onMapMenuSelected();
        }
    };

    /**
     * Field-held listener given to each AcceptTermsView built in addInfoOverlay. Acceptance calls
     * onTermsAccepted, which asks the presenter to refresh the user.
     */
    private AcceptTermsView.Listener acceptTermsListener = this::onTermsAccepted;

    /**
     * Order matters. The binding is inflated first because every later step touches it. Injection
     * comes before bindListeners and subscribeToState, which use the presenter and renderer. Map
     * init comes after injection because the style callback uses mapRenderer and presenter.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup root, final Bundle savedInstanceState) {
        binding = MapBinding.inflate(LayoutInflater.from(requireContext()), root, false);
        binding.bottomButtons.scanToUnlockLinearLayout.setOnClickListener(this::onFirstButtonClick);
        binding.bottomButtons.filtersImageView.setOnClickListener(this::onSecondButtonClick);
        binding.bottomButtons.locateBikeImageView.setOnClickListener(this::onThirdButtonClick);
        binding.bottomButtons.refreshButton.setOnClickListener(this::onFourthButtonClick);
        ScreenTracker.trackScreen(app.screens.MainMapScreen.mainMap);

        // Must precede the next three calls, since each of them reads injected fields.
        injectDependencies();
        bindListeners();
        initMapView(savedInstanceState);
        subscribeToState();
        return binding.getRoot();
    }

    @Override
    public MainFragment.MainFragmentData getFragmentData() {
        // The presenter itself is the fragment data handed to the host.
        return presenter;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the request code and grant results reach the presenter. The permission names are
        // dropped.
        presenter.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public void onDismissed() {

    }

    /**
     * Top-notification actions: id 1 reloads map data through restoreMapData, id 2 opens the app's
     * system settings, and any other id does nothing. The parent argument is ignored.
     */
    @Override
    public void onAction(final int id, int parent) {
        switch (id) {
            case 1:
                presenter.restoreMapData();
                break;
            case 2:
                AppUtils.openSettings(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each Fragment lifecycle callback from here down forwards to the matching MapView method,
        // which the MapView needs in order to manage its state and rendering.
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.mapView.onStart();
        // The top notification is registered only between onStart and onStop.
        binding.topNotification.register();
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
        presenter.resumeMapMode();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.mapView.onStop();
        binding.topNotification.unregister();
        presenter.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapView.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Subscriptions are cleared first, so renderer events stop reaching the presenter before
        // it is detached. The tap listener is removed only if the map ever arrived.
        disposables.clear();
        if (mapboxMap != null) {
            mapboxMap.removeOnMapClickListener(mapClickListener);
        }
        // The presenter is detached and destroyed before the MapView is destroyed. messageView is
        // then dropped because it references views of the old hierarchy.
        presenter.detachView();
        presenter.onDestroy();
        binding.mapView.onDestroy();
        messageView = null;
    }

    @Override
    public void onBackPressed() {
        // The presenter decides which of the four panels, if any, the back press closes.
        presenter.handleBackPress(binding.searchView, binding.loginView, binding.bikeDetailsView, binding.obriLinView);
    }

    @Override
    public void showError() {
        // Hands the current map to the search view. It passes null if called before initMap has
        // run.
        binding.searchView.setMap(mapboxMap);
    }

    @Override
    public void showNotification(final NotificationParams viewData) {
        binding.topNotification.show(viewData);
    }

    @Override
    public void showRide(final CurrentRentals rental) {
        // Passes the rental to the host activity's presenter. Any exception, such as a null
        // activity or a host that is not MainActivity, is caught and only printed.
        try {
            ((MainActivity) getActivity()).getPresenter().onSessionSelected(rental);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match launches in this class: 100 is the walkthrough (hideRoute), 200
        // filters (showFilters), 300 sign-up (startSignUpActivity), 310 network sign-up
        // (openSignUpForNetwork), 400 LoginSSOActivity (openSettings), and 500 memberships
        // (openMembershipsForNetwork, openPromoCode).
        switch (requestCode) {
            case 100:
                handleSignUpResult(resultCode);
                break;
            case 200:
                presenter.onFiltersResult(data);
                break;
            case 300:
                handleRentalResult(resultCode, data);
                break;
            case 310:
                // Only result code 301 reloads. For example, a 310 launch that returns with result
                // 0 leaves the map as it was.
                if (resultCode == 301) {
                    presenter.reloadMapData();
                }
                break;
            case 400:
                handleLoginResult(resultCode, data);
                break;
            case 500:
                // Only result code 502 from the memberships screen reloads map data. Other results
                // are ignored.
                if (resultCode == 502) {
                    presenter.reloadMapData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(final int message) {
        Snackbar.make(binding.slideLayout, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showRoute(final MapVehicles hubs, final MapHubs racks, final boolean selection) {
        // Resolves four stroke and fill colour pairs into RGBA strings, in this order: hub active,
        // hub inactive, rack available, rack full. The renderer receives them together as one
        // AreaColors.
        MapArea.AreaColors area = new MapArea.AreaColors(
                new MapArea.Colors(
                        ContextExtensionsKt.colorResToRgbaString(requireContext(), R.color.polygon_hub_active_stroke),
                        ContextExtensionsKt.colorResToRgbaString(requireContext(), R.color.polygon_hub_active_fill)),
                new MapArea.Colors(
                        ContextExtensionsKt.colorResToRgbaString(requireContext(), R.color.polygon_hub_inactive_stroke),
                        ContextExtensionsKt.colorResToRgbaString(requireContext(), R.color.polygon_hub_inactive_fill)),
                new MapArea.Colors(
                        ContextExtensionsKt.colorResToRgbaString(requireContext(), R.color.polygon_rack_available_stroke),
                        ContextExtensionsKt.colorResToRgbaString(requireContext(), R.color.polygon_rack_available_fill)),
                new MapArea.Colors(
                        ContextExtensionsKt.colorResToRgbaString(requireContext(), R.color.polygon_rack_full_stroke),
                        ContextExtensionsKt.colorResToRgbaString(requireContext(), R.color.polygon_rack_full_fill)));

        // Text size is read from a dimension in pixels. The "bottom" anchor and the -1.2f value
        // are passed to MapSymbol.TextStyle as given.
        float size = getResources().getDimension(R.dimen.map_marker_text_size_px);
        MapSymbol.TextStyle rackInfo = new MapSymbol.TextStyle(size, "bottom", -1.2f,
                getString(R.string.map_hub_rack_symbol_text_font));

        // Maps a colour resource id to its RGBA string for every HubIconType and RackState text
        // colour. Keys are resource ids, so types sharing one colour resource produce a single
        // entry, and the later put writes the same value.
        Map<Integer, String> colors = new HashMap<>();
        for (HubIconType iconType : HubIconType.values()) {
            colors.put(iconType.getTextColorRes(), ContextExtensionsKt.colorResToRgbaString(requireContext(), iconType.getTextColorRes()));
        }
        for (RackState state : RackState.values()) {
            colors.put(state.getTextColorResId(), ContextExtensionsKt.colorResToRgbaString(requireContext(), state.getTextColorResId()));
        }

        this.mapRenderer.showMapData(hubs, racks, colors, rackInfo, "bottom", selection, area);
    }

    @Override
    public void hideRoute() {
        // Skipped when detached. Otherwise opens WalkthroughActivity flagged as shown at start.
        // Its result returns as request 100 and is handled by handleSignUpResult.
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), WalkthroughActivity.class);
            intent.putExtra("WalkthroughIsOnStart", true);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void setMenuItem(final MenuItemView.MenuItemType map) {
        ((MainActivity) getActivity()).selectMenuItem(map);
    }

    @Override
    public void showZoomLevels(final Integer areaId, final Integer rides) {
        // Puts areaId under NetworkId and rides under PaymentPlanId. startSignUpActivity adds the
        // type, location and flag, and launches the activity with request code 300.
        Intent intent = new Intent(getActivity(), SignUpActivity.class);
        intent.putExtra("NetworkId", areaId);
        intent.putExtra("PaymentPlanId", rides);
        startSignUpActivity(intent);
    }

    @Override
    public void openMembershipsForNetwork(final int networkId) {
        Intent intent = new Intent(getActivity(), MembershipsActivity.class);
        intent.putExtra("NetworkId", networkId);
        startActivityForResult(intent, 500);
        // Called right after the launch, so the memberships screen slides in from the right. An
        // exit animation of 0 means the current screen gets no exit animation.
        getActivity().overridePendingTransition(R.anim.activity_slide_in_from_right, 0);
    }

    @Override
    public void enableLocation() {
        this.mapRenderer.hideNetworkAreas();
    }

    @Override
    public void showStations(final List<Zone> stations) {
        // A new NetworkSpecialAreaAssets is built from the current context on every call.
        NetworkSpecialAreaAssets assets = new NetworkSpecialAreaAssets(requireContext());
        this.mapRenderer.showSpecialAreas(stations, assets);
    }

    @Override
    public void setPromotionsVisible(final boolean visible) {
        // GONE, unlike INVISIBLE, also removes the scan-to-unlock button from the bottom bar's
        // layout.
        this.binding.bottomButtons.scanToUnlockLinearLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoggedIn() {
        binding.loginView.hideLoginPanel();
    }

    @Override
    public void drawRouteLine(final LineString route) {
        // The route is drawn in the map_route_polyline colour with a width of 5.0f.
        this.mapRenderer.showRouteAnnotation(new RouteAnnotation(
                route,
                ContextExtensionsKt.colorResToRgbaString(requireContext(), R.color.map_route_polyline),
                5.0f));
    }

    @Override
    public void showSsoLogin(final SsoData data) {
        Intent intent = new Intent(getActivity(), SignUpActivity.class);
        // With null data, the sign-up screen opens without a network id or SSO extras.
        if (data != null) {
            intent.putExtra("NetworkId", data.getNetworkId());
            intent.putExtra("SSOData", data);
        }
        startSignUpActivity(intent);
    }

    @Override
    public void showVehicleRouteInfo(double value) {
        binding.bikeDetailsView.setDistance(value);
    }

    @Override
    public void showLogin() {
        binding.loginView.showLoginPanel();
    }

    @Override
    public void clearStations() {
        this.mapRenderer.hideRouteAnnotations();
    }

    @Override
    public void updateNetworkImages(List<String> sources) {
        // An intent with no target is used only to carry the URL list to the service start helper.
        // The list is copied because putStringArrayListExtra takes an ArrayList.
        Intent intent = new Intent();
        intent.putStringArrayListExtra("NetworkImageUrls", new ArrayList<>(sources));
        NetworkAnnotationImagesUpdateService.start(requireContext(), intent);
    }

    @Override
    public void showReserveBikeInfo() {
        Intent intent = new Intent(getActivity(), FirstRideInfoActivity.class);
        ScreenTracker.startActivityWithAnimation(getActivity(), intent, R.anim.activity_popup_fade_in, 0);
    }

    @Override
    public void onUserRefreshed() {
        // Finds the overlay by ID_INFO_OVERLAY under fl_parent, searched from the window root as
        // in addInfoOverlay, and dismisses it. This relies on addInfoOverlay having added it
        // earlier.
        LinearLayout infoWindow = binding.slideLayout
                .getRootView()
                .findViewById(R.id.fl_parent)
                .findViewById(ID_INFO_OVERLAY);
        ((AcceptTermsView) infoWindow).dismiss();
    }

    @Override
    public void showBookingError(String error) {
        DialogUtils.showMessageText(requireContext(), error, R.string.ok, null);
    }

    @Override
    public void hideVehicleDetails() {
        binding.bikeDetailsView.hide();
    }

    @Override
    public void resetMapControls() {
        this.mapRenderer.clearAnnotations();
    }

    @Override
    public void moveCamera(final LatLng point, final float zoom, final boolean animated) {
        // Both branches set the target and zoom. The animated branch takes 1000 ms, and the other
        // branch jumps at once.
        if (animated) {
            mapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(point, zoom), 1000);
        } else {
            mapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, zoom));
        }
    }

    @Override
    public void openSponsorship(final int vehicleId) {
        Intent intent = new Intent(getActivity(), SponsorshipActivity.class);
        intent.putExtra("VehicleId", vehicleId);
        ScreenTracker.startActivityWithAnimation(getActivity(), intent, R.anim.activity_slide_in_from_bottom, 0);
    }

    @Override
    public void highlightHub(final int id) {
        this.mapRenderer.selectHub(id);
    }

    @Override
    public void addInfoOverlay(final String message, final String logoUrl) {
        // The overlay is added to fl_parent, found from the window's root view rather than from
        // this binding, so it can sit in the host's layout above the map.
        LinearLayout infoWindow = new AcceptTermsView(requireContext(), acceptTermsListener, message, logoUrl);
        infoWindow.setId(ID_INFO_OVERLAY);
        ((ViewGroup) binding.slideLayout
                .getRootView()
                .findViewById(R.id.fl_parent))
                .addView(infoWindow);
    }

    @Override
    public void requestLocationPermission(final int requestCode) {
        // When AppUtils reports that runtime permissions are not needed, nothing is requested and
        // no onRequestPermissionsResult follows.
        if (AppUtils.needsRuntimePermissions()) {
            requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION"}, requestCode);
        }
    }

    @Override
    public void openSignUpForNetwork(final int networkId) {
        // Unlike startSignUpActivity, this path sets SignUpType 2, passes no location, and uses
        // request code 310, whose result 301 reloads map data.
        Intent intent = new Intent(getActivity(), SignUpActivity.class);
        intent.putExtra("NetworkId", networkId);
        intent.putExtra("SignUpType", 2);
        intent.addFlags(65536);
        startActivityForResult(intent, 310);
        getActivity().overridePendingTransition(R.anim.activity_slide_in_from_bottom, 0);
    }

    @Override
    public void showNetworks(final List<Network> networks) {
        // Each network's details go into a raw list, and drawing is deferred through getStyle
        // until the style is loaded. An empty network list still reaches the renderer.
        List markers = new ArrayList<>();
        for (Network network : networks) {
            markers.add(network.getDetails());
        }
        mapboxMap.getStyle(style -> drawMarkers(markers, style));
    }

    @Override
    public void showLoginRejected() {
        binding.loginView.showError();
    }

    @Override
    public void showHelp() {
        // The location stays null unless the permission is granted, the map exists, and its
        // location component is activated. Even then, getLastKnownLocation may return null, and
        // RentState.Rent receives it as is.
        Location location;
        if (LocationPermissions.isGranted(requireContext()) && this.mapboxMap != null
                && mapboxMap.getLocationComponent().isLocationComponentActivated()) {
            location = mapboxMap.getLocationComponent().getLastKnownLocation();
        } else {
            location = null;
        }
        Intent intent = new Intent(getActivity(), ScanToUnlockActivity.class);
        intent.putExtra("ScanToUnlockData", new RentState.Rent(location));
        ScreenTracker.startActivityWithAnimation(getActivity(), intent, R.anim.activity_slide_in_from_bottom, 0);
    }

    @Override
    public void hideLogin() {
        binding.loginView.hide();
    }

    private void onTermsAccepted() {
        presenter.refreshUser();
    }

    /**
     * Bottom-button handlers bound in onCreateView: scanToUnlockLinearLayout calls openHelp,
     * filtersImageView calls openFilters, locateBikeImageView calls onLocateMeClicked, and
     * refreshButton calls restoreMapData.
     */
    private void onSecondButtonClick(final View view) {
        presenter.openFilters();
    }

    private void onFirstButtonClick(final View view) {
        presenter.openHelp();
    }

    private void onFourthButtonClick(final View view) {
        presenter.restoreMapData();
    }

    private void onThirdButtonClick(final View view) {
        presenter.onLocateMeClicked();
    }

    /**
     * This fragment receives the top-notification callbacks (onAction, onDismissed). The three
     * panels share footerListener.
     */
    private void bindListeners() {
        this.binding.topNotification.setCallback(this);
        this.binding.bikeDetailsView.setCallback(footerListener);
        this.binding.obriLinView.setCallback(footerListener);
        this.binding.loginView.setCallback(footerListener);
        this.binding.searchView.setCallback(searchListener);
    }

    private void initMapView(final Bundle savedInstanceState) {
        // The MapView must receive onCreate with the saved state before getMapAsync. The map then
        // arrives asynchronously in initMap.
        binding.mapView.onCreate(savedInstanceState);
        binding.mapView.getMapAsync(this::initMap);
    }

    private void injectDependencies() {
        // Each call builds a new component with a new MapModule. The presenter is attached here
        // and detached in onDestroyView, which brackets the view's lifetime.
        App.getAppComponent()
                .mainMapComponent(new MapModule())
                .inject(this);

        presenter.attachView(this);
        // The child panels share the session repository and distance formatter injected into this
        // fragment.
        binding.loginView.setSession(mapDataManager);
        binding.bikeDetailsView.initPresenter(mapDataManager, resourceProvider);
        binding.obriLinView.initPresenter(mapDataManager, resourceProvider);
        binding.searchView.attachPresenter(settingsProvider);
    }

    private void subscribeToState() {
        // Each renderer stream is observed on the main thread before reaching the presenter: map
        // clicks go to zoomToUserLocation, area selections to onBikeSymbolClicked, and hub
        // selections to onHubSymbolClicked.
        disposables.add(mapRenderer.getMapClicks().observeOn(AndroidSchedulers.mainThread()).subscribe(presenter::zoomToUserLocation));
        disposables.add(mapRenderer.getAreaSelections().observeOn(AndroidSchedulers.mainThread()).subscribe(presenter::onBikeSymbolClicked));
        disposables.add(mapRenderer.getHubSelections().observeOn(AndroidSchedulers.mainThread()).subscribe(presenter::onHubSymbolClicked));
    }

    private void initMap(final MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
        // The style URI comes from a string resource. styleLoadedCallback runs once it has loaded.
        mapboxMap.setStyle(new Style.Builder().fromUri(getString(R.string.mapbox_style)), styleLoadedCallback);
    }

    private void drawMarkers(List items, Style style) {
        // Uses the same "bottom" anchor that showRoute passes for hubs and racks.
        this.mapRenderer.showNetworks(style, items, "bottom");
    }

    @Override
    public void setNetworkAreas(final List<NetworkArea> areas) {
        // setNetworkAreas draws with showAreas and addNetworkAreas draws with showNoParkingAreas.
        // Both use the same network outline and fill colours.
        this.mapRenderer.showAreas(areas,
                ContextExtensionsKt.colorResToRgbaString(requireContext(), R.color.polygon_network_outline),
                ContextExtensionsKt.colorResToRgbaString(requireContext(), R.color.polygon_network_fill));
    }

    @Override
    public void addNetworkAreas(final List<NetworkArea> areas) {
        this.mapRenderer.showNoParkingAreas(areas,
                ContextExtensionsKt.colorResToRgbaString(requireContext(), R.color.polygon_network_outline),
                ContextExtensionsKt.colorResToRgbaString(requireContext(), R.color.polygon_network_fill));
    }

    private void startSignUpActivity(final Intent intent) {
        // When detached, it returns silently and the prepared intent is dropped.
        if (getActivity() == null) {
            return;
        }
        Location userLocation = null;
        if (LocationPermissions.isGranted(requireContext()) && this.mapboxMap != null &&
                mapboxMap.getLocationComponent().isLocationComponentActivated()) {
            userLocation = mapboxMap.getLocationComponent().getLastKnownLocation();
        }
        // Adds the flag, SignUpType 1 and CurrentLocation, which may be null under the same rules
        // as showHelp. The result returns as request 300 to handleRentalResult.
        intent.addFlags(65536);
        intent.putExtra("SignUpType", 1);
        intent.putExtra("CurrentLocation", userLocation);
        startActivityForResult(intent, 300);
        getActivity().overridePendingTransition(R.anim.activity_slide_in_from_bottom, 0);
    }

    @Override
    public void showHubRouteInfo(double value) {
        binding.obriLinView.setDistance(value);
    }

    @Override
    public void hideFilters() {
        // Closes all three panels that share footerListener.
        this.binding.bikeDetailsView.hide();
        this.binding.obriLinView.hide();
        this.binding.loginView.hide();
    }

    @Override
    public void showVehicleDetails(final Vehicle hub, final Network network) {
        this.binding.bikeDetailsView.showVehicle(hub, network);
    }

    @Override
    public void showBooking(final CurrentRentals rentals, final Network network) {
        // RentalActivity is started without a result. performDefaultBack then finishes the host
        // activity, so the map screen closes once the rental screen opens.
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), RentalActivity.class);
        intent.putExtra("CurrentRentals", rentals);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_slide_in_from_right, R.anim.activity_slide_out_to_left);
        performDefaultBack();
    }

    @Override
    public void showAccount() {
        Intent intent = new Intent(getActivity(), SignUpActivity.class);
        startSignUpActivity(intent);
    }

    @Override
    public void openPromoCode() {
        Intent intent = new Intent(getActivity(), MembershipsActivity.class);
        startActivityForResult(intent, 500);
        getActivity().overridePendingTransition(R.anim.activity_slide_in_from_right, 0);
    }

    @Override
    public void showFilters(final int currentItem, final HashSet<Integer> enabledItems) {
        Intent intent = new Intent(getActivity(), MainMapFiltersActivity.class);
        intent.addFlags(65536);
        intent.putExtra("MapCurrentFilterType", currentItem);
        intent.putExtra("MapFilterItemsEnabled", enabledItems);
        startActivityForResult(intent, 200);
    }

    @Override
    public void hideObriLin() {
        this.binding.obriLinView.hide();
    }

    @Override
    public void showSponsorship(SponsorshipDetails item) {
        Intent intent = new Intent(getActivity(), SponsorshipActivity.class);
        intent.putExtra("Sponsorship", item);
        ScreenTracker.startActivityWithAnimation(getActivity(), intent, R.anim.activity_slide_in_from_bottom, 0);
    }

    @Override
    public void showVehicleBooked(final Vehicle hub) {
        this.binding.bikeDetailsView.updateVehicle(hub);
    }

    private void handleLoginResult(final int resultCode, final Intent data) {
        ((MainActivity) getActivity()).selectMenuItem(MenuItemView.MenuItemType.MAP);
        switch (resultCode) {
            case 401:
                CurrentRentals lastRide = data.getParcelableExtra("CurrentRentals");
                presenter.showRentals(lastRide);
                break;
            case 402:
                SsoData lastAction = data.getParcelableExtra("SSOData");
                presenter.showSsoLogin(lastAction);
                break;
        }
    }

    private void handleRentalResult(final int resultCode, final Intent data) {
        ((MainActivity) getActivity()).selectMenuItem(MenuItemView.MenuItemType.MAP);
        switch (resultCode) {
            case 301:
                presenter.closeLogin();
                break;
            case 302:
                CurrentRentals lastData = data.getParcelableExtra("CurrentRentals");
                presenter.showRentals(lastData);
                break;
        }
    }

    private void handleSignUpResult(final int resultCode) {
        // onWalkthroughFinished runs for every walkthrough result, cancellation included. After
        // that, 1012 shows the login and 1011 opens the account with a slide transition.
        presenter.onWalkthroughFinished();
        switch (resultCode) {
            case 1012:
                presenter.showLogin();
                break;
            case 1011:
                presenter.showAccount();
                getActivity().overridePendingTransition(R.anim.activity_slide_in_from_right, R.anim.activity_slide_out_to_left);
                break;
        }
    }

    @Override
    public void openSettings() {
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), LoginSSOActivity.class);
        intent.addFlags(65536);
        startActivityForResult(intent, 400);
        getActivity().overridePendingTransition(R.anim.activity_slide_in_from_bottom, 0);
    }

    @Override
    public void showHub(final Hub hub) {
        binding.obriLinView.selectStation(hub);
    }

    @Override
    public void showEmptyObriLin(final Hub hub, final Network network, final int location) {
        // The panel is shown only once the map exists. Before that the call is ignored.
        if (mapboxMap != null) {
            binding.obriLinView.show(hub, network, location);
        }
    }

    @Override
    public void showObriLin(Hub hub, Network network, final List<Vehicle> racks, final int selectedRack) {
        if (mapboxMap != null) {
            // Like showEmptyObriLin, this is ignored until the map exists. selectedRack is passed
            // through unchanged.
            binding.obriLinView.showVehicles(hub, network, racks, selectedRack);
        }
    }

    @Override
    public void openUrl(final String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void enableLocationComponent(Style loadedMapStyle) {
        // Get an instance of the component
        LocationComponent locationComponent = mapboxMap.getLocationComponent();
        // The component must be activated with a loaded style before its render mode is set or it
        // is enabled, since Mapbox requires activation first. COMPASS mode also shows the device
        // bearing.
        locationComponent.activateLocationComponent(
                LocationComponentActivationOptions.builder(requireContext(), loadedMapStyle).
                        styleRes(R.style.MapLocationComponent).build());
        locationComponent.setRenderMode(RenderMode.COMPASS);
        // Enable to make component visible
        locationComponent.setLocationComponentEnabled(true);
    }

    /**
     * Converts the tapped coordinate to a screen pixel and queries only the renderer's selection
     * layers there. If nothing selectable was hit, the panels close and the route annotations are
     * cleared. Returning false leaves the click unconsumed, so other map click listeners still
     * receive it.
     */
    private boolean handleMapClick(final LatLng point) {
        PointF pixel = mapboxMap.getProjection().toScreenLocation(point);
        List<Feature> areas = mapboxMap.queryRenderedFeatures(pixel, mapRenderer.getSelectionLabels().toArray(new String[0]));
        if (areas.isEmpty()) {
            hideFilters();
            clearStations();
        }
        return false;
    }

    @Override
    public void hideKeyboard() {
        ScreenTracker.hideKeyboard(getActivity());
    }

    @Override
    public void showLoadingIndicator() {
        this.binding.bottomButtons.refreshButton.startRefreshing();
    }

    @Override
    public void hideLoadingIndicator() {
        this.binding.bottomButtons.refreshButton.stopRefreshing();
    }

    @Override
    public void showLoginFailed() {
        this.binding.loginView.prepareEmailInput();
    }

    @Override
    public void highlightVehicle(final int networkId) {
        this.mapRenderer.selectBike(networkId);
    }

    @Override
    public void showUserLocation() {
        if (LocationPermissions.isGranted(requireContext())) {
            // Does nothing without location permission. getStyle defers enabling until the style
            // has loaded.
            mapboxMap.getStyle(this::enableLocationComponent);
        }
    }

    @Override
    public void showNetworkNotice(final String message) {
        Snackbar.make(binding.slideLayout, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showBanner() {
        try {
            ((MainActivity) getActivity()).clearBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgress(final int msgResId) {
        // The ProgressView is created on first use and reused afterwards. hideBookingProgress
        // ignores calls made before any show.
        if (this.messageView == null) {
            this.messageView = new ProgressView(this.binding.slideLayout);
        }
        this.messageView.show(msgResId);
    }

    @Override
    public void hideBookingProgress() {
        if (this.messageView != null) {
            this.messageView.hide();
        }
    }

    @Override
    public void onUserRefreshFailed() {
        // Removes the overlay that addInfoOverlay placed under fl_parent, looking it up from the
        // window root in the same way.
        ViewGroup parentView = binding.slideLayout.getRootView().findViewById(R.id.fl_parent);
        View infoOverlay = parentView.findViewById(ID_INFO_OVERLAY);
        parentView.removeView(infoOverlay);
    }

    @Override
    public void performDefaultBack() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void animateCamera(final LatLng point, final boolean animated) {
        // Only the target changes and the current zoom is kept. The animated move takes 1000 ms.
        if (animated) {
            mapboxMap.animateCamera(CameraUpdateFactory.newLatLng(point), 1000);
        } else {
            mapboxMap.moveCamera(CameraUpdateFactory.newLatLng(point));
        }
    }

    @Override
    public void removeNetworkAreas(final List<Integer> areaId) {
        // The given area ids are passed to the renderer's highlightAreas.
        this.mapRenderer.highlightAreas(areaId);
    }

    @Override
    public void clearMap() {
        this.mapRenderer.refreshAll();
    }

    @Override
    public void hideSearch() {
        binding.searchView.refreshVisibility();
    }

    /**
     * Exposes the injected presenter through its MainMapView type.
     */
    public MainMapView getMapPresenter() {
        return presenter;
    }
}

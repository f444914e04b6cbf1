/*
 * Lists what the presenter can tell the main map screen to do: show or hide overlays such as
 * filters, routes, hub and vehicle details, booking, ride, login and SSO; move the camera; manage
 * network areas and stations; and open other screens. It extends BaseListView. Every method
 * returns void, so results come back to the presenter only through other channels, such as the
 * onUserRefreshed and onUserRefreshFailed callbacks.
 */
package app.ui.mainmap;

import app.map.model.MapHubs;
import app.map.model.MapVehicles;
import app.mobility.model.Hub;
import app.mobility.model.SponsorshipDetails;
import app.mobility.model.Vehicle;
import app.network4.Network;
import app.network4.NetworkArea;
import app.network4.Zone;

import com.mapbox.geojson.LineString;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.renrizo.app.ui.menu.view.MenuItemView;

import java.util.HashSet;
import java.util.List;

import mvp.BaseListView;

import notification.NotificationParams;

import rentals.CurrentRentals;

import sso.SsoData;

public interface MainMapScreen extends BaseListView {

    void setMenuItem(MenuItemView.MenuItemType type);

    void hideKeyboard();

    void clearMap();

    void hideFilters();

    void showHelp();

    void hideLogin();

    void showHub(Hub hub);

    /**
     * enabledIds is a HashSet, so an id given twice appears only once.
     */
    void showFilters(int filterType, HashSet<Integer> enabledIds);

    void setPromotionsVisible(boolean visible);

    /**
     * The animate flag lets the same call either jump to the route or transition to it.
     */
    void showRoute(MapVehicles mapVehicles, MapHubs mapHubs, boolean animate);

    void hideRoute();

    void showVehicleDetails(Vehicle vehicle, Network network);

    void showLoadingIndicator();

    void hideVehicleDetails();

    void hideObriLin();

    void showReserveBikeInfo();

    /**
     * Shows the updated terms and then the privacy policy for the user to accept.
     */
    void addInfoOverlay(String terms, String privacyPolicy);

    void onUserRefreshed();

    void onUserRefreshFailed();

    void highlightHub(int hubId);

    void highlightVehicle(int vehicleId);

    /**
     * Takes a plain double distance for a vehicle target; showHubRouteInfo does the same for a
     * hub.
     */
    void showVehicleRouteInfo(double distance);

    void showHubRouteInfo(double distance);

    /**
     * showBooking also receives the Network, while showRide below gets only the rentals.
     */
    void showBooking(CurrentRentals rentals, Network network);

    void showRide(CurrentRentals rentals);

    /**
     * Set, add and remove let the presenter replace, extend or trim the drawn areas. Removal goes
     * by integer area id rather than by NetworkArea object.
     */
    void setNetworkAreas(List<NetworkArea> networkAreas);

    void addNetworkAreas(List<NetworkArea> networkAreas);

    void updateNetworkImages(List<String> imageUrls);

    /**
     * Takes ready-made text, whereas showMessage and showProgress take an int.
     */
    void showBookingError(String message);

    void openUrl(String url);

    /**
     * mode is the current map filter mode.
     */
    void showObriLin(Hub hub, Network network, List<Vehicle> vehicles, int mode);

    void showNotification(NotificationParams params);

    void showNetworks(List<Network> networks);

    void showError();

    void showLogin();

    void resetMapControls();

    void openPromoCode();

    void showSsoLogin(SsoData ssoData);

    void showStations(List<Zone> stations);

    /**
     * Takes a message resource id rather than a String.
     */
    void showProgress(int messageResId);

    void showNetworkNotice(String notice);

    void showUserLocation();
 
    void drawRouteLine(LineString geometry);

    void removeNetworkAreas(List<Integer> areaIds);

    void clearStations();

    void onLoggedIn();

    void showBanner();

    void hideLoadingIndicator();

    void openSponsorship(int vehicleId);

    void hideBookingProgress();

    void openSignUpForNetwork(int networkId);

    void openSettings();

    void openMembershipsForNetwork(int networkId);

    /**
     * The request code lets the permission result be matched to this request when it comes back.
     */
    void requestLocationPermission(int requestCode);

    void hideSearch();

    void onBackPressed();

    /**
     * Sets an explicit float zoom, whereas animateCamera takes only a position and an animate
     * flag.
     */
    void moveCamera(LatLng position, float zoomLevel, boolean animate);

    void showMessage(int message);

    void showAccount();

    void showVehicleBooked(Vehicle vehicle);

    void performDefaultBack();

    /**
     * The counterpart of showObriLin for when there is no vehicle list to show.
     */
    void showEmptyObriLin(Hub hub, Network network, int mode);

    /**
     * Both bounds are boxed Integer, so either may be passed as null.
     */
    void showZoomLevels(Integer minZoomLevel, Integer maxZoomLevel);

    void showLoginFailed();

    void animateCamera(LatLng position, boolean animate);

    void enableLocation();

    void showSponsorship(SponsorshipDetails sponsorshipDetails);

    void showLoginRejected();
}

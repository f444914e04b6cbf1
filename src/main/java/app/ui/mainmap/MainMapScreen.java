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

/**
 * Commands the map presenter sends to the screen; all return void, so results come back to the
 * presenter only through separate callbacks.
 */
public interface MainMapScreen extends BaseListView {

    void setMenuItem(MenuItemView.MenuItemType type);

    void dismissDialog();

    void showNoNetwork();

    void showLoading();

    void showScanner();

    void closeMenu();

    void showHub(Hub hub);

    /**
     * zoneIds is a HashSet, so a zone id given twice appears only once.
     */
    void showAccessZones(int accessCodeId, HashSet<Integer> zoneIds);

    void moveToNetwork(boolean animate);

    void showRoute(MapVehicles mapVehicles, MapHubs mapHubs, boolean animate);

    void hideRoute();

    void showVehicle(Vehicle model, Network networkData);

    void showEmptyState();

    void hideVehicle();

    void hideDetails();

    void showOnboarding();

    /**
     * Hub id and secret arrive as strings here, while openHub takes the id as an int.
     */
    void unlockHub(String hubId, String hubSecret);

    void showTerms();

    void showPaymentRequired();

    void openHub(int hubId);

    void openRental(int rentalId);

    void showDuration(double duration);

    void showDistance(double distance);

    void showCurrentRentals(CurrentRentals rentals, Network network);

    void updateCurrentRentals(CurrentRentals rentals);

    void showNetworkAreas(List<NetworkArea> networkAreas);

    void showSpecialAreas(List<NetworkArea> networkAreas);

    void showRestrictedAreas(List<String> restrictedOutAreas);

    void setNetworkServiceType(String networkServiceType);

    void openUrl(String url);

    /**
     * hubId is passed alongside hub, so callers must keep the two consistent.
     */
    void showHubVehicles(Hub hub, Network networkData, List<Vehicle> bicycleTypes, int hubId);

    void showTopNotification(NotificationParams params);

    void showNetworks(List<Network> networks);

    void showError();

    void showLogin();

    void refreshMap();

    void openMenu();

    void showSsoLogin(SsoData ssoData);

    void showStations(List<Zone> stations);

    void setNetwork(int networkAsNumber);

    void showMessage(String messageTitle);

    void showGpsDisabled();
 
    void showPath(LineString geometry);

    void showTasks(List<Integer> taskIds);

    void clearAreas();

    void clearTasks();

    void showBanner();

    void hideBanner();

    void showHubCount(int hubCount);

    void clearVehicles();

    void setRentalUpdateInterval(int rentalUpdateMinutes);

    void showReportIssue();

    void showMinBatteryAmount(int minBatteryAmount);

    void showMinBatteryLevel(int minBatteryLevel);

    void hideHub();

    void onBackPressed();

    void moveCamera(LatLng position, float zoomLevel, boolean animate);

    void setBadgeCount(int count);

    void showRentalEnded();

    void showRemovableBicycle(Vehicle removableBicycle);

    void hideStation();

    void showStation(Hub  hub, Network networkData, int stationCapacity);

    /**
     * Boxed Integer parameters can be null, unlike the int parameters elsewhere in this interface.
     */
    void showZoomLevels(Integer minZoomLevel, Integer maxZoomLevel);

    void hideLoading();

    void animateCamera(LatLng position, boolean animate);

    void enableLocation();

    void showObriLin(SponsorshipDetails sponsorshipDetails);

    void requestLocationPermission();
}

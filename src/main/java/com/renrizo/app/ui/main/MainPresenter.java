/*
 * Decides what MainActivityBase shows. On launch, handleIntent makes either the map or the ride
 * screen the root, replays any pending rental update, and requests a push token for a logged-in
 * user. Menu actions either add a fragment with a toolbar title, or start an activity under a
 * request code that the activity handles on return. currentScreen, 1 for map and 2 for ride, gates
 * the toolbar updates in onBackStackChanged.
 */
package com.renrizo.app.ui.main;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renrizo.app.R;
import com.renrizo.app.ui.account.AccountActivity;
import com.renrizo.app.ui.billing.BillingActivity;
import com.renrizo.app.ui.mainmap.map.MainMapFragment;
import com.renrizo.app.ui.memberships.MembershipsActivity;
import com.renrizo.app.ui.nearme.NearMeFragment;
import com.renrizo.app.ui.networks.NetworksFragment;
import com.renrizo.app.ui.ride.RideFragment;
import com.renrizo.app.ui.support.SupportCoreFragment;
import com.renrizo.app.ui.support.SupportFragment;
import com.renrizo.app.uiabout.AboutFragment;
import com.renrizo.app.uilegal.LegalFragment;
import com.renrizo.app.uiroute.list.RouteListActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mvp.BasePresenter;
import app.data.local.DataPreferences;
import app.data.local.SessionRepository;
import home.HomePresenter;
import home.HomeView;
import app.ui.mainmap.MainMapView;
import app.mobility.model.Hub;
import app.mobility.model.Station;
import app.mobility.model.Vehicle;
import app.network4.Network;
import app.push.DeviceRegistry;
import rentals.CurrentRentals;
import rentals.Rental;
import app.notify.RentalStateHolder;
import app.util.ScreenTracker;

public class MainPresenter extends BasePresenter<HomeView> implements HomePresenter {

	// services
	private Context context;
	private DataPreferences repository;
	private SessionRepository session;
	private DeviceRegistry pushTokenRegistrar;
	private RentalStateHolder rideState;

	// fields
	private int currentScreen = -1;

	public MainPresenter(Context context,
						 DataPreferences repository,
						 SessionRepository session,
						 DeviceRegistry pushTokenRegistrar,
						 RentalStateHolder rideState) {
		this.context = context;
		this.repository = repository;
		this.session = session;
		this.pushTokenRegistrar = pushTokenRegistrar;
		this.rideState = rideState;
	}

	private static void onTokenSuccess() throws Exception {
		// noop
	}

	private static void onTokenError(Throwable throwable) throws Exception {
	}

	/**
	 * Marks the map screen and passes all extras of the intent on as the fragment's arguments; a
	 * null intent or one without extras gives no arguments. It shows the menu icon, hides back and
	 * shows the menu button.
	 */
	private void showMap(Intent intent) {
		currentScreen = 1;
		Fragment fragment = new MainMapFragment();
		if (intent != null) {
			Bundle args = intent.getExtras();
			if (args != null) {
				fragment.setArguments(args);
			}
		}
		view.showFragment(fragment);
		view.setTitleRes(R.drawable.ic_toolbar_menu);
		view.setNavigationEnabled(false);
		view.setRefreshing(true);
	}

	/**
	 * Consumes a pending RentalUpdate, which is cleared even when nothing opens. Details open only
	 * if the id is not among the active rentals. For example, an update for 42 with active rentals
	 * [17, 42] opens nothing; with [17], or with null rentals, details for 42 open.
	 */
	private void restoreRideState(CurrentRentals activeRentals) {
		if (rideState.getState() instanceof RentalStateHolder.RentalState.RentalUpdate) {
			int rentalId = ((RentalStateHolder.RentalState.RentalUpdate) rideState.getState()).getRentalId();
			rideState.clear();

			if (activeRentals != null) {
				for (Rental rental : activeRentals.getRentals()) {
					if (rental.getId() == rentalId) {
						return;
					}
				}
			}

			view.setTabPosition(rentalId);
		}
	}

	/**
	 * The CurrentRentals, possibly null, become RideFragment's arguments; the navigation button
	 * gets the help icon.
	 */
	@Override
	public void onSessionSelected(CurrentRentals activeRentals) {
		currentScreen = 2;
		Fragment fragment = new RideFragment();
		Bundle args = new Bundle();
		args.putParcelable("CurrentRentals", activeRentals);
		fragment.setArguments(args);
		view.showFragment(fragment);
		view.setTitleRes(R.drawable.ic_toolbar_help);
		view.setNavigationEnabled(false);
		view.setRefreshing(true);
	}

	public void startMapDetails(MainMapView mainMapView) {
		mainMapView.onMapMenuSelected();
	}

	/**
	 * Only the boolean extra "IsMainActivityRiding" selects the ride screen. On the map path
	 * activeRentals stays null, so any pending rental update opens its details.
	 */
	public void handleIntent(Intent intent) {
		CurrentRentals activeRentals = null;
		if (intent == null || !intent.getBooleanExtra("IsMainActivityRiding", false)) {
			showMap(intent);
		} else {
			activeRentals = intent.getParcelableExtra("CurrentRentals");
			onSessionSelected(activeRentals);
		}
		restoreRideState(activeRentals);

		if (session.getLoggedUser() != null) {
			view.dismissDialog();
		}
	}

	public void showRideSummary() {
		view.finishScreen();
	}

	/**
	 * A count of 1 or less resets the title. On map or ride, 1 shows the navigation and menu
	 * buttons, 2 hides the menu button but keeps navigation, and 3 or more shows back.
	 */
	public void onBackStackChanged(int backStackCount) {
		if (backStackCount <= 1) {
			view.showOfflineMessage();
		}
		if (currentScreen == 1 || currentScreen == 2) {
			view.setNavigationEnabled(backStackCount > 2);
			view.setRefreshing(backStackCount <= 1);
		}
	}

	/**
	 * The token is saved locally before network registration starts. Success and failure both go
	 * to empty handlers, so a failed registration is not retried here.
	 */
	public void registerPushToken(String token) {
		// save locally
		repository.saveGcmToken(token);

		// register token
		pushTokenRegistrar.registerDevice(token)
				.subscribe(() -> onTokenSuccess(), throwable -> onTokenError(throwable));
	}

	/**
	 * Logged-in users get the end drawer through showLoading; others get the map's login through
	 * refresh.
	 */
	public void onMenuClick() {
		if (session.isLoggedIn()) {
			view.showLoading();
		} else {
			view.refresh();
		}
	}

	public void showAbout() {
		view.replaceFragment(new AboutFragment());
		view.showTab(R.string.about);
	}

	public void showAccount() {
		Intent intent = new Intent(context, AccountActivity.class);
		// Request code 600 sends the result to onRideCompletedResult in the activity.
		view.startActivityForResultWithRequest(intent, R.anim.activity_slide_in_from_right, 0, 600);
	}

	public void showBilling() {
		Intent intent = new Intent(context, BillingActivity.class);
		// Request code 800 has no case in the activity's onActivityResult, so only a returned
		// message is acted on.
		view.startActivityForResultWithRequest(intent, R.anim.activity_slide_in_from_right, 0, 800);
	}

	public void showLegal() {
		view.replaceFragment(new LegalFragment());
		view.showTab(R.string.legal);
	}

	public void resetToMap() {
		// Through the view, this hides the keyboard and then opens the start drawer.
		view.hideLoading();
		view.clearBackStack();
	}

	public void showNetworkMemberships(int networkId) {
		Intent intent = new Intent(context, MembershipsActivity.class);
		intent.putExtra("NetworkId", networkId);
		// Both memberships entry points use request code 500; results 501 to 503 hide filters and
		// log out on the map.
		view.startActivityForResultWithRequest(intent, R.anim.activity_slide_in_from_right, 0, 500);
	}

	public void showMemberships(Location location) {
		Intent intent = new Intent(context, MembershipsActivity.class);
		intent.putExtra("Location", location);
		view.startActivityForResultWithRequest(intent, R.anim.activity_slide_in_from_right, 0, 500);
	}

	public void showNearMe(Location location, List<Vehicle> vehicles, List<Hub> hubs) {
		// Merges hubs and vehicles, drops stations without a location, then keeps the first 30.
		// For example, 45 stations with 5 unlocated become 40 and then 30. Only a trimmed list is
		// copied; an untrimmed one is cast to ArrayList, so buildNearbyList must return a mutable
		// ArrayList.
		List<Station> vehiclesHubs = ScreenTracker.buildNearbyList(location, hubs, vehicles);
		for (Iterator<Station> iterator = vehiclesHubs.iterator(); iterator.hasNext(); ) {
			Station station = iterator.next();
			if (station.getLocation() == null) {
				iterator.remove();
			}
		}
		if (vehiclesHubs.size() > 30) {
			vehiclesHubs = new ArrayList<>(vehiclesHubs.subList(0, 30));
		}
		Fragment fragment = new NearMeFragment();

		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("VehiclesHubs", (ArrayList) vehiclesHubs);
		bundle.putParcelable("Location", location);
		fragment.setArguments(bundle);

		view.replaceFragment(fragment);
		view.showTab(R.string.near_me);
	}

	public void showNetworks(Location location) {
		Fragment fragment = new NetworksFragment();
		// A null location leaves the fragment without arguments.
		if (location != null) {
			Bundle bundle = new Bundle();
			bundle.putParcelable("Location", location);
			fragment.setArguments(bundle);
		}

		view.replaceFragment(fragment);
		view.showTab(R.string.networks);
	}

	public void showNotifications() {
		view.showEmptyState();
	}

	public void showRideMap() {
		view.openMenu();
	}

	// region base
	@Override
	public void onDestroyView() {
		// Shows a fresh map root with no arguments and sets currentScreen back to 1.
		showMap(null);
	}
	// endregion

	public void refreshMainMap(MainMapView mainMapView) {
		// The activity reaches this through openSearch, after popping to the root.
		mainMapView.openRides();
	}

	public void showSupport(List<Network> networks, Location location) {
		SupportFragment fragment = SupportCoreFragment.newInstance(networks, location);

		view.replaceFragment(fragment);
		view.showTab(R.string.support);
	}

	public void showRouteList() {
		Intent intent = new Intent(context, RouteListActivity.class);
		// Passes no request code, so no case in onActivityResult applies.
		view.startActivityForResultSimple(intent, R.anim.activity_slide_in_from_right, 0);
	}
}

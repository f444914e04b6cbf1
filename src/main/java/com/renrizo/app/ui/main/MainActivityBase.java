/*
 * Hosts the main screen: a toolbar, start and end drawers run by MainDrawerController, and a
 * content frame whose fragments MainPresenter swaps. onCreate binds the layout and MainService,
 * injects the fields, lets the presenter handle the launch intent, and forwards later back-stack
 * counts to the presenter. Many HomeView callbacks reach into a fragment, either the
 * MainMapFragment found by tag or the fragment tagged currentFragmentName for its
 * MainFragmentData. When that fragment is missing they print the exception and do nothing. Back
 * presses close the drawers first, then defer to the ride or FAQ fragment, then act on the
 * back-stack depth.
 */
package com.renrizo.app.ui.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.app.MainService;
import com.renrizo.app.ui.mainmap.map.MainMapFragment;
import com.renrizo.app.ui.menu.view.MenuItemView;
import com.renrizo.app.ui.ride.RideFragment;
import com.renrizo.app.ui.support.faq.SupportFaqFragment;
import com.renrizo.app.uiroute.details.RouteDetailsActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import base.BaseActivity;
import base.ListItem;
import app.data.local.SessionRepository;
import databinding.AbstractMainDrawerBinding;
import app.ui.drawer.BaseDrawerController;
import app.ui.drawer.MainDrawerController;
import event.ServiceConnectedEvent;
import androidx.core.content.res.ResourcesCompat;
import home.HomePresenter;
import home.HomeView;
import app.ui.mainmap.MainMapView;
import app.mobility.model.Hub;
import app.mobility.model.Vehicle;
import app.network4.Network;
import app.ui.ActivityUtils;
import app.util.CurrencyFormatter;
import app.util.ScreenTracker;
import views.ViewUtils;

public abstract class MainActivityBase extends BaseActivity implements ListItem, HomeView, BaseDrawerController.NavigationListener {

	// services
	MainPresenter presenter;
	/**
	 * Filled by MainActivityInjector and passed to MainDrawerController in initPresenters, so
	 * injection has to run first.
	 */
	SessionRepository preferences;
	/**
	 * Holds the CurrencyFormatter assigned by MainActivityInjector.setLocationTracker; it is only
	 * handed on to MainDrawerController.
	 */
	CurrencyFormatter navigator;

	// views
	private AbstractMainDrawerBinding binding;

	// fields
	private MainDrawerController menuController;

	/**
	 * Holds the class name, and therefore the tag, of the last root set by showFragment(Fragment);
	 * getMainFragment and navigateHome look it up. The empty start value matches no tag, because
	 * every tag used here is a class name.
	 */
	private String currentFragmentName = "";

	/**
	 * Bound in onCreate and unbound in onDestroy. On connect it only posts a ServiceConnectedEvent
	 * on the default EventBus.
	 */
	private ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			EventBus.getDefault().post(new ServiceConnectedEvent());
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	};

	private FragmentManager.OnBackStackChangedListener backStackListener = () -> onBackStackChanged();

	/**
	 * Pops every entry counted at call time; showFragment(Fragment) uses it before committing the
	 * new root.
	 */
	private void clearBackStack2() {
		popBackStackTo(0);
	}

	/**
	 * The lookup goes by the class-name tag, so it finds the map even when another fragment is on
	 * top. A null or different fragment throws, and callers catch the exception to skip the map
	 * action.
	 */
	private MainMapView getMainMapPresenter() throws Exception {
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(MainMapFragment.class.getName());
		if (!(fragment instanceof MainMapFragment)) {
			throw new NullPointerException("Current fragment is not Main Map");
		}
		return ((MainMapFragment) fragment).getMapPresenter();
	}

	private Fragment getContentFragment() {
		return getSupportFragmentManager().findFragmentById(R.id.content_frame_layout);
	}

	/**
	 * preferences, navigator and presenter stay null until inject runs, so injection must come
	 * before the controller is built and before attachView.
	 */
	private void initPresenters() {
		App.getAppComponent().inject((MainActivity) this);
		menuController = new MainDrawerController(preferences, navigator);
		presenter.attachView(this);
	}

	/**
	 * On KITKAT and later, both drawer roots get top padding equal to the status bar height, so
	 * their content starts below it.
	 */
	private void applyStatusBarPadding() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			int statusBarHeight = ActivityUtils.getStatusBarHeight(this);
			binding.navigationMenu.getRoot().setPadding(0, statusBarHeight, 0, 0);
			binding.navigationProfile.getRoot().setPadding(0, statusBarHeight, 0, 0);
		}
	}

	/**
	 * MainPresenter uses this count to toggle the back, navigation and menu buttons.
	 */
	private void onBackStackChanged() {
		int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
		presenter.onBackStackChanged(backStackCount);
	}

	private void onMenuClick(View view) {
		presenter.onMenuClick();
	}

	private void onNavigationClick(View view) {
		navigateHome();
	}

	private void onBackButtonClick(View view) {
		onBackPressed();
	}

	/**
	 * Runs after every activity result, whatever the request code. A missing "MessageResId" reads
	 * as -1 and shows nothing.
	 */
	private void showMessageFromIntent(Intent intent) {
		if (intent == null) return;

		@StringRes int messageId = intent.getIntExtra("MessageResId", -1);
		if (messageId == -1) return;

		Snackbar.make(binding.getRoot(), messageId, Snackbar.LENGTH_LONG).show();
	}

	/**
	 * currentFragmentName changes only in showFragment(Fragment), so fragments added by
	 * replaceFragment don't affect this choice. On the ride screen a failed cast or lookup is only
	 * printed, and screens other than map or ride do nothing.
	 */
	private void navigateHome() {
		if (currentFragmentName == null) {
			return;
		}

		if (currentFragmentName.equals(MainMapFragment.class.getName())) {
			presenter.resetToMap();
		} else if (currentFragmentName.equals(RideFragment.class.getName())) {
			try {
				((RideFragment) (getSupportFragmentManager().findFragmentById(R.id.content_frame_layout))).refresh();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The token comes from the Firebase request made in dismissDialog; the presenter saves it and
	 * registers it.
	 */
	private void onPushTokenReceived(String token) {
		presenter.registerPushToken(token);
	}

	/**
	 * The FAQ fragment handles its own back. Otherwise backStackCount decides: 1 also passes back
	 * to the map view, 2 only reselects MAP, and any other count runs getSupportFragmentManager().Y0().
	 */
	private void handleBackPress(MainMapView mapView) {
		if (getContentFragment() instanceof SupportFaqFragment) {
			((SupportFaqFragment) getContentFragment()).onBackPressed();
		} else {
			int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
			switch (backStackCount) {
				case 1:
					menuController.selectItem(MenuItemView.MenuItemType.MAP);
					mapView.onBackPressed();
					break;
				case 2:
					menuController.selectItem(MenuItemView.MenuItemType.MAP);
					break;
				default:
					getSupportFragmentManager().popBackStack();
					break;
			}
		}
	}

	/**
	 * Results for request code 500, used by both memberships screens. Only 501, 502 and 503 hide
	 * the map filters and log out on the map view; a missing map fragment is only printed.
	 */
	private void onRentalRequestResult(int result) {
		switch (result) {
			case 501:
			case 502:
			case 503:
				try {
					MainMapView mapView = getMainMapPresenter();
					mapView.hideFilters();
					mapView.logout();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
		}
	}

	/**
	 * Request code 600 comes from MainPresenter.showAccount. A result of 601 leads through
	 * showRideSummary to finishScreen, which refreshes the current MainFragment.
	 */
	private void onRideCompletedResult(int result) {
		if (result == 601) {
			presenter.showRideSummary();
		}
	}

	/**
	 * Leaves just the bottom entry, the root committed by showFragment(Fragment), before another
	 * screen is stacked on it.
	 */
	private void popToFirstFragment() {
		popBackStackTo(1);
	}

	/**
	 * Runs getSupportFragmentManager().Y0() once for each entry above backStackRemaining, counting from a value read
	 * once. For example, a count of 4 with a target of 1 makes three calls. showFragment uses 0
	 * and popToFirstFragment uses 1.
	 */
	private void popBackStackTo(int backStackRemaining) {
		int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
		while (backStackCount > backStackRemaining) {
			backStackCount--;
			getSupportFragmentManager().popBackStack();
		}
	}

	/**
	 * Needs the fragment tagged currentFragmentName to implement MainFragment; otherwise nothing
	 * opens and the exception is printed.
	 */
	@Override
	public void openNetworksList() {
		try {
			MainFragment.MainFragmentData dataPresenter = getMainFragment();
			presenter.showNetworks(dataPresenter.getLocation());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the same lookup as openNetworksList, but passes both the networks list and the location
	 * to the support screen.
	 */
	@Override
	public void openSupport() {
		try {
			MainFragment.MainFragmentData dataPresenter = getMainFragment();
			List<Network> rentals = dataPresenter.getNetworks();
			Location location = dataPresenter.getLocation();
			presenter.showSupport(rentals, location);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void selectMenuItem(MenuItemView.MenuItemType type) {
		menuController.highlightMenuItem(type);
	}

	/**
	 * Results come back through onActivityResult, which acts only on request codes 500 and 600.
	 */
	@Override
	public void startActivityForResultWithRequest(Intent intent, int inAnim, int outAnim, int requestCode) {
		ScreenTracker.startActivityForResultWithAnimation(MainActivityBase.this, intent, inAnim, outAnim, requestCode);
	}

	/**
	 * Opens the end drawer. MainPresenter.onMenuClick calls this for a logged-in session, and a
	 * controller exception is only printed.
	 */
	@Override
	public void showLoading() {
		try {
			menuController.openEndDrawer();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * true shows the toolbar menu button; false makes it INVISIBLE, so it keeps its layout space.
	 */
	@Override
	public void setRefreshing(boolean refreshing) {
		binding.toolbarBinding.menuButton.setVisibility(refreshing ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void openBillings() {
		presenter.showBilling();
	}

	/**
	 * Makes the fragment the sole root. Earlier entries are popped, then a replace is committed
	 * and added to the back stack, so one entry remains and currentFragmentName tracks it. Because
	 * the root is itself a stack entry, a back press at count 1 goes to handleBackPress or finish
	 * instead of emptying the frame.
	 */
	@Override
	public void showFragment(Fragment fragment) {
		clearBackStack2();
		currentFragmentName = fragment.getClass().getName();
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.content_frame_layout, fragment, currentFragmentName);
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}

	/**
	 * The back and navigation buttons never show together: enabled shows back and hides
	 * navigation, and GONE frees the hidden button's space.
	 */
	@Override
	public void setNavigationEnabled(boolean navigationEnabled) {
		binding.toolbarBinding.backButton.setVisibility(navigationEnabled ? View.VISIBLE : View.GONE);
		binding.toolbarBinding.navigationButton.setVisibility(navigationEnabled ? View.GONE : View.VISIBLE);
	}

	@Override
	public void openSettings() {
		presenter.showAccount();
	}

	/**
	 * Skips null, and skips a fragment of the same class as the current content, so reselecting a
	 * menu item doesn't stack a duplicate. Otherwise it pops down to the root and adds the
	 * fragment above it, so the root stays underneath and the count becomes 2. currentFragmentName
	 * is left unchanged.
	 */
	@Override
	public void replaceFragment(Fragment fragment) {
		Fragment contentFragment = getContentFragment();
		if (fragment == null || contentFragment != null && contentFragment.getClass()
				.getName()
				.equals(fragment.getClass().getName())) {
			return;
		}
		popToFirstFragment();
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.add(R.id.content_frame_layout, fragment, fragment.getClass().getName());
		fragmentTransaction.addToBackStack("FragmentTransaction");
		fragmentTransaction.commit();
	}

	/**
	 * Opens RouteDetailsActivity for the given rental id, sliding in from the bottom;
	 * MainPresenter.restoreRideState calls it.
	 */
	@Override
	public void setTabPosition(int rentalId) {
		Intent intent = new Intent(MainActivityBase.this, RouteDetailsActivity.class);
		intent.putExtra("RentalId", rentalId);
		ScreenTracker.startActivityWithAnimation(MainActivityBase.this, intent, R.anim.activity_slide_in_from_bottom, 0);
	}

	/**
	 * Returns the data of the root tagged currentFragmentName, not of the topmost content. Callers
	 * catch the NullPointerException thrown when that fragment is not a MainFragment.
	 */
	protected MainFragment.MainFragmentData getMainFragment() throws Exception {
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(currentFragmentName);
		if (!(fragment instanceof MainFragment)) {
			throw new NullPointerException("Current fragment is not implementing MainFragment");
		}
		return ((MainFragment) fragment).getFragmentData();
	}

	/**
	 * Pops to the root first, then the presenter calls openRides on the map view.
	 */
	@Override
	public void openSearch() {
		popToFirstFragment();
		try {
			presenter.refreshMainMap(getMainMapPresenter());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Throws instead of returning null when injection has not run yet.
	 */
	public HomePresenter getPresenter() throws Exception {
		if (presenter == null) {
			throw new NullPointerException("Presenter is null");
		}
		return presenter;
	}

	/**
	 * Only hides the soft keyboard; MainPresenter.resetToMap calls it before clearBackStack.
	 */
	@Override
	public void hideLoading() {
		ScreenTracker.hideKeyboard(this);
	}

	@Override
	public void openNearMe() {
		try {
			MainFragment.MainFragmentData dataPresenter = getMainFragment();
			Location location = dataPresenter.getLocation();
			List<Vehicle> vehicles = dataPresenter.getVehicles(true);
			List<Hub> hubs = dataPresenter.getHubs();
			presenter.showNearMe(location, vehicles, hubs);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the toolbar font each time it sets the title; showOfflineMessage resets the title once
	 * the stack drops to one entry or none.
	 */
	@Override
	public void showTab(int titleId) {
		binding.toolbarBinding.titleView.setTypeface(ResourcesCompat.getFont(this, R.font.font_toolbar));
		binding.toolbarBinding.titleView.setText(getResources().getString(titleId));
	}

	@Override
	public void openTrips() {
		presenter.showRouteList();
	}

	@Override
	public AssetManager getAssets() {
		return getResources().getAssets();
	}

	/**
	 * Reached from onMenuClick when no one is logged in. It shows the login on the map view, or
	 * prints the exception when the map fragment is absent.
	 */
	@Override
	public void refresh() {
		try {
			getMainMapPresenter().showLogin();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the navigation button icon; MainPresenter passes drawable ids here, the menu icon for
	 * the map and the help icon for the ride screen.
	 */
	@Override
	public void setTitleRes(int titleId) {
		binding.toolbarBinding.navigationButton.setImageResource(titleId);
	}

	/**
	 * Pops to the root, then the presenter calls onMapMenuSelected on the map view.
	 */
	@Override
	public void openMap() {
		popToFirstFragment();
		try {
			presenter.startMapDetails(getMainMapPresenter());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reached from MainPresenter.showNotifications: pops to the root and calls showAccount on the
	 * map view.
	 */
	@Override
	public void showEmptyState() {
		try {
			popToFirstFragment();
			getMainMapPresenter().showAccount();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void openMemberships() {
		try {
			MainFragment.MainFragmentData dataPresenter = getMainFragment();
			presenter.showMemberships(dataPresenter.getLocation());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Requests the current Firebase messaging token. The success listener is scoped to this
	 * activity, and the token goes to onPushTokenReceived. MainPresenter.handleIntent calls this
	 * only when a user is logged in.
	 */
	@Override
	public void dismissDialog() {
		FirebaseMessaging.getInstance().getToken().addOnSuccessListener(this, task -> onPushTokenReceived(task));
	}

	/**
	 * Reached through MainPresenter.showRideMap; it calls openSettings on the map view.
	 */
	@Override
	public void openMenu() {
		try {
			getMainMapPresenter().openSettings();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resets the toolbar title. Called from onCreate and whenever MainPresenter sees a back-stack
	 * count of 1 or less.
	 */
	@Override
	public void showOfflineMessage() {
		ViewUtils.resetTitle(binding.toolbarBinding.titleView);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request codes other than 500 and 600, such as 800 from showBilling, skip straight to the
		// message check.
		switch (requestCode) {
			case 500:
				onRentalRequestResult(resultCode);
				break;
			case 600:
				onRideCompletedResult(resultCode);
				break;
		}

		showMessageFromIntent(data);
	}

	@Override
	public void onBackPressed() {
		// Order matters: an open drawer takes the back press before any fragment does.
		if (menuController.isStartDrawerOpen()) {
			menuController.closeStartDrawer();
			return;
		}
		if (menuController.isEndDrawerOpen()) {
			menuController.closeEndDrawer();
			return;
		}
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame_layout);
		if (fragment instanceof RideFragment) {
			((RideFragment) fragment).onBackPressed();
			return;
		}
		// When getMainMapPresenter throws, a count of 1 finishes the activity instead of popping
		// the only root, and other counts use the default back handling.
		try {
			handleBackPress(getMainMapPresenter());
		} catch (Exception e) {
			if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
				finish();
			} else {
				super.onBackPressed();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The binding has to exist before handleIntent runs, because that path calls showFragment,
		// setTitleRes and the other toolbar setters.
		binding = DataBindingUtil.setContentView(this, R.layout.main_activity);
		binding.toolbarBinding.menuButton.setOnClickListener(view -> onMenuClick(view));
		binding.toolbarBinding.navigationButton.setOnClickListener(view -> onNavigationClick(view));
		binding.toolbarBinding.backButton.setOnClickListener(view -> onBackButtonClick(view));

		// start service
		bindService(new Intent(this, MainService.class), serviceConnection, Context.BIND_AUTO_CREATE);

		// init presenters and listeners
		initPresenters();
		presenter.handleIntent(getIntent());
		getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);

		// style
		applyStatusBarPadding();
		showOfflineMessage();

		// init drawer
		menuController.setNavigator(this);
		// menuController is created in initPresenters, so its navigator and views can only be
		// attached after that.
		menuController.bindViews(this, binding);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the attachView and bindService done in onCreate.
		presenter.detachView();
		unbindService(serviceConnection);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Memberships visibility is refreshed on each start and reset in onStop before the
		// superclass call.
		menuController.updateMembershipsVisibility();
	}

	@Override
	protected void onStop() {
		menuController.resetMemberships();
		super.onStop();
	}

	@Override
	public void openAbout() {
		presenter.showAbout();
	}

	/**
	 * Reached from MainPresenter.showRideSummary after result 601; a missing MainFragment is only
	 * printed.
	 */
	@Override
	public void finishScreen() {
		try {
			getMainFragment().refresh();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void pushFragment(Fragment fragment) {
		// With no current content, this falls back to the animated addFragment. Otherwise the
		// current fragment is passed to hide() in the same transaction, which is recorded on the
		// back stack.
		Fragment currentFragment = getContentFragment();
		if (currentFragment == null) {
			showFragment(fragment, true);
			return;
		}
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.setCustomAnimations(R.animator.fragment_slide_in_from_right, R.animator.fragment_slide_out_to_left, R.animator.fragment_slide_in_from_left, R.animator.fragment_slide_out_to_right);
		fragmentTransaction.hide(currentFragment);
		fragmentTransaction.add(R.id.content_frame_layout, fragment, fragment.getClass()
				.getName());
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}

	@Override
	public void openLegal() {
		presenter.showLegal();
	}

	@Override
	public void openCreateAccount() {
		presenter.showNotifications();
	}

	/**
	 * Keeps the back stack and does not update currentFragmentName. It adds the fragment on top,
	 * with slide animations when animate is true.
	 */
	@Override
	public void showFragment(Fragment fragment, boolean animate) {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		if (animate) {
			fragmentTransaction.setCustomAnimations(R.animator.fragment_slide_in_from_right, R.animator.fragment_slide_out_to_left, R.animator.fragment_slide_in_from_left, R.animator.fragment_slide_out_to_right);
		}
		fragmentTransaction.add(R.id.content_frame_layout, fragment, fragment.getClass().getName());
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}

	@Override
	public void startActivityForResultSimple(Intent intent, int animIn, int animOut) {
		ScreenTracker.startActivityWithAnimation(MainActivityBase.this, intent, animIn, animOut);
	}

	@Override
	public void clearBackStack() {
		// Only opens the start drawer; MainPresenter.resetToMap calls it after hideLoading.
		menuController.openStartDrawer();
	}

	/**
	 * Opens the memberships screen for this network id under request code 500.
	 */
	@Override
	public void notifyDrawerState(int networkId) {
		presenter.showNetworkMemberships(networkId);
	}

	/**
	 * Goes through MainPresenter.showRideMap, which calls openMenu and so opens settings on the
	 * map view.
	 */
	@Override
	public void openLoginSso() {
		presenter.showRideMap();
	}
}

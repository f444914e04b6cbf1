/*
 * Shows the rider's current rentals on a Mapbox map and turns the rider's taps into calls on
 * RentalViewModel. onCreateView binds the layout and observes the view model's LiveData streams.
 * Those streams draw network areas, special zones, racks and vehicles, move the camera, and show
 * snackbars, notifications and rack details. The map loads asynchronously: onMapboxReady stores
 * the map and loads the style, then setupMap attaches the annotations controller, the location
 * component, the camera controller and the click subscriptions. EventBus is registered in onStart
 * and unregistered in onStop; while registered, loaded rentals from the bus are pushed into the
 * view model. Each fragment lifecycle call is also forwarded to the MapView.
 */
package com.renrizo.app.ui.ride;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.main.MainActivityBase;
import com.renrizo.app.ui.main.MainFragment;
import com.renrizo.app.ui.ride.help.CyneRoActivity;
import com.renrizo.app.ui.ride.view.bottomsheet.RideBottomSheetView;
import com.renrizo.app.ui.scantounlock.main.ScanToUnlockActivity;
import com.renrizo.app.uicore.view.BottomInfoView;
import com.renrizo.app.uireport.ReportActivity;

import app.annotation.AnnotationsController;

import kotlin.TuplesKt;
import kotlin.NoWhenBranchMatchedException;

import callbacks.ResultListener;

import app.map.camera.CameraController;
import app.map.camera.CameraListenerAdapter;
import app.map.camera.MapCameraController;

import kotlin.collections.CollectionsKt;
import collections.Maps;

import app.screens.ContextExtensionsKt;
import app.screens.RideScreen;

import databinding.RideFragmentBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.rental.StartRentalPollingEvent;
import event.ServiceConnectedEvent;
import app.rental.RentalLoadedEvent;
import app.rental.StopRentalPollingEvent;
import app.rental.RentalErrorEvent;

import home.HomePresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import interaction.ClickListener;

import app.deeplink.LiveDataExtensionsKt;

import app.map.model.MapFocus;

import app.map.MapArea;
import app.map.RackState;
import app.map.MapSymbol;

import app.mobility.model.Hub;
import app.mobility.model.Vehicle;

import units.DistanceUnit;
import message.SnackbarMessage;

import app.sorting.MapMode;

import app.network4.Network;
import app.network4.NetworkArea;
import app.network4.Zone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.PermissionHelper;

import rentals.CurrentRentals;
import rentals.RentalCategory;

import ride.RideEvent;
import ride.RideNetworkAreas;
import ride.RideRackDetails;
import ride.RideRacks;
import ride.RideRental;
import ride.SymbolSize;

import app.rent.state.RentState;

import app.util.DistanceFormatter;
import app.util.ScreenTracker;

import app.rental.RentalViewModel;
import app.rental.RideViewModelFactory;

import views.ViewExtensionsKt;

import app.zones.NetworkSpecialAreaAssets;

public final class RideFragment extends Fragment implements MainFragment {
  /**
   * Read by getViewModelFactory in onCreateView right after App.getAppComponent().inject(this), so
   * it must be set by that point.
   */
  public RideViewModelFactory viewModelFactory;
  /**
   * Holds the rack and vehicle click subscriptions made in setupMap. onDestroyView clears it,
   * which disposes them but keeps the container usable for the next view.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Kept as a field and handed to getMapAsync; the map arrives later, in onMapboxReady.
   */
  private final OnMapReadyCallback mapReadyCallback = mapboxMap -> onMapboxReady(mapboxMap);
  /**
   * Passed to the binding as the bottom sheet handler; each callback maps one sheet action onto
   * one view model call.
   */
  private final RideBottomSheetView.BottomSheetCallback bottomSheetListener = new RideBottomSheetView.BottomSheetCallback() {
    @Override
    public void onHoldRequested(int rentalId) {
      RideFragment.this.viewModel.holdRental(rentalId);
    }

    @Override
    public void onReportRepairRequested(int vehicleId) {
      RideFragment.this.viewModel.requestRackPopup(vehicleId);
    }

    @Override
    public void onEndRideRequested(int rentalId) {
      RideFragment.this.viewModel.finishRental(rentalId);
    }

    @Override
    public void onUnlockRequested(int rentalId) {
      RideFragment.this.viewModel.requestRentalPopupFor(rentalId);
    }

    @Override
    public void onRentalChanged(RideRental rideRental) {
      RideFragment.this.showRideSummary(rideRental);
    }

    @Override
    public void onSlide(int offset) {
      // The bottom margin is set to the sheet's offset, so the content area ends where the sheet
      // begins.
      final View contentLayout = RideFragment.this.binding.contentLayout;
      // only the bottom margin is set, the other margins keep their defaults
      ViewExtensionsKt.setMargins$default(contentLayout, null, null, null, offset, 7, null);
      // A listener is added on each slide and runs after the next layout pass. It refocuses the
      // camera on the rentals only once the content area has its new size; focusing earlier would
      // fit the rentals into the old area.
      contentLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
          // Removed before refocusing so that each listener fires only once and no listeners pile
          // up across slides.
          contentLayout.removeOnLayoutChangeListener(this);
          RideFragment.this.viewModel.focusOnRentals();
        }
      });
    }

    @Override
    public void onRentalSelected(int position) {
      RideFragment.this.viewModel.onPageChanged(position);
    }
  };
  /**
   * Created in onCreateView and used by every observer and callback, so it must not be touched
   * before onCreateView.
   */
  private RentalViewModel viewModel;
  private RideFragmentBinding binding;
  /**
   * Null until onMapboxReady; moveMapCamera, showRentalInfo and the scan-to-unlock launchers read
   * it.
   */
  private MapboxMap mapboxMap;
  public AnnotationsController annotationsManager;
  /**
   * Created in setupMap only after the style has loaded, so it can still be null when onDestroy
   * runs.
   */
  private CameraController mapObserver;
  public DistanceFormatter distanceHelper;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Must run before getViewModelFactory is read on the next lines.
    App.getAppComponent().inject(this);
    ScreenTracker.trackScreen(RideScreen.ride);
    binding = RideFragmentBinding.inflate(inflater, container, false);
    // The provider is scoped to this fragment, so the same RentalViewModel comes back after the
    // view is recreated.
    viewModel = (RentalViewModel) new ViewModelProvider(this, getViewModelFactory()).get(RentalViewModel.class);
    binding.setRideHandler(rideEventListener);
    binding.setTopHandler(rackEventListener);
    binding.setBottomSheetHandler(bottomSheetListener);
    binding.setViewModel(viewModel);
    // Data binding uses the fragment's lifecycle, while the observers below use the view lifecycle
    // owner; the observers are therefore dropped when the view is destroyed.
    binding.setLifecycleOwner(this);
    // The MapView has to get onCreate with the saved state before getMapAsync is called.
    binding.mapView.onCreate(savedInstanceState);
    binding.mapView.getMapAsync(mapReadyCallback);
    viewModel.getActionEvents().observe(
        getViewLifecycleOwner(),
        rideEvent -> RideFragment.this.dispatchRideEvent(rideEvent)
    );
    viewModel.getRackDetails().observe(
        getViewLifecycleOwner(),
        helpNetwork -> RideFragment.this.openCyneRo(helpNetwork)
    );
    // Ride state is observed twice. The one-time observer adds the network outline polygons with
    // addNetworkAreas. The lasting observer below handles every emission through showVehicles,
    // which updates or clears those polygons.
    final LiveData<RideNetworkAreas> rentalDetailsState = viewModel.getRideState();
    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
    LiveDataExtensionsKt.observeOnce(rentalDetailsState, viewLifecycleOwner, networkAreas -> {
      Context context = requireContext();
      drawNetworkOutline(context, networkAreas.getNetworkAreas());
    });
    viewModel.getRideState().observe(
        getViewLifecycleOwner(),
        networkAreas -> showVehicles(networkAreas.getNetworkAreas(), networkAreas.isInsideArea())
    );
    // Special zones are drawn from the first emission only; later emissions are ignored.
    final LiveData<List<Zone>> availableSections = viewModel.getAvailableSections();
    LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
    LiveDataExtensionsKt.observeOnce(availableSections, viewLifecycleOwner2, zones -> {
      Context context = requireContext();
      showVehicleAnnotations(context, zones);
    });
    // The first racks emission draws the rack icons, small when the symbol size is SMALL. Every
    // emission, the first included, hides the rack details and switches between hub polygons and
    // rack symbols in showRacksSize.
    final LiveData<RideRacks> mapState = viewModel.getMapState();
    LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
    LiveDataExtensionsKt.observeOnce(mapState, viewLifecycleOwner3, racks ->
        RideFragment.this.showRackPolygons(racks.getRacks(), racks.getSymbolSize() == SymbolSize.SMALL)
    );
    viewModel.getMapState().observe(getViewLifecycleOwner(),
        racks -> {
          RideFragment.this.hideRackInfo();
          RideFragment.this.showRacksSize(racks);
        }
    );
    // A non-null hold status fills the rack details panel. Null hides the panel and clears the
    // racks from the map.
    viewModel.getHoldStatus().observe(getViewLifecycleOwner(),
        holdStatus -> {
          if (holdStatus != null) {
            RideFragment.this.showRentalInfo(holdStatus);
          } else {
            RideFragment.this.hideRackInfo();
            RideFragment.this.hideAnnotations();
          }
        }
    );
    viewModel.getDialogMessage().observe(getViewLifecycleOwner(),
        it -> {
          RideFragment rideFragment = RideFragment.this;
          rideFragment.showSnackbar(it);
        }
    );
    viewModel.getTopNotification().observe(
        getViewLifecycleOwner(),
        params -> binding.topNotification.setParams(params)
    );
    viewModel.getRentalItems().observe(getViewLifecycleOwner(),
        vehicleSymbols -> {
          AnnotationsController annotationsManager = RideFragment.this.getAnnotationsManager();
          annotationsManager.updateVehicles(vehicleSymbols);
        }
    );
    viewModel.getMapCameraUpdates().observe(getViewLifecycleOwner(),
        mapCamera -> {
          RideFragment rideFragment = RideFragment.this;
          rideFragment.moveMapCamera(mapCamera);
        }
    );
    // Any category other than RIDE hides the host's main panel.
    viewModel.getRentalType().observe(getViewLifecycleOwner(),
        mapType -> {
          RideFragment rideFragment = RideFragment.this;
          rideFragment.handleMapTypeChange(mapType);
        }
    );

    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    disposables.clear();
  }

  @Override
  public void onDestroy() {
    // The null check covers the case where the map style never loaded, because setupMap creates
    // mapObserver.
    if (mapObserver != null) {
      mapObserver.onDestroy();
    }
    // The MapView is destroyed before super.onDestroy, while the binding still refers to it.
    binding.mapView.onDestroy();
    super.onDestroy();
  }

  public final AnnotationsController getAnnotationsManager() {
    return annotationsManager;
  }

  public final DistanceFormatter getDistanceHelper() {
    return distanceHelper;
  }

  /**
   * Asks the view model to publish the rack details again; the getRackDetails observer then opens
   * CyneRoActivity with that network.
   */
  public final void refresh() {
    viewModel.publishRackDetails();
  }

  public final RideViewModelFactory getViewModelFactory() {
    return viewModelFactory;
  }

  @Override
  public void onPause() {
    super.onPause();
    binding.mapView.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    binding.mapView.onResume();
    // Each resume posts a new request to start polling in RIDE mode, in addition to the one
    // registerForEvents posts in onStart.
    postRideFocusEvent();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The MapView writes its state into the bundle before the superclass saves the fragment's own
    // state.
    binding.mapView.onSaveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStop() {
    super.onStop();
    binding.mapView.onStop();
    // This reverses onStart's registrations: the top notification and the EventBus subscription
    // stop while the fragment is not visible.
    binding.topNotification.unregister();
    unregisterEvents();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registration comes first, so RentalLoadedEvent and ServiceConnectedEvent reach this fragment
    // from now until onStop.
    registerForEvents();
    viewModel.cancelRideDurations();
    binding.mapView.onStart();
    binding.topNotification.register();
  }

  @Override
  public MainFragment.MainFragmentData getFragmentData() {
    // Hands the host the MainFragmentData defined near the end of this class.
    return bottomSheetCallbacks;
  }

  /**
   * Each back press closes one layer. An open ride summary is cleared first, then an expanded
   * bottom sheet is collapsed, and only when neither is showing does the host activity finish.
   */
  public final void onBackPressed() {
    if (binding.extendHold.isShowing()) {
      hideRideSummary();
    } else {
      if (binding.bottomSheet.isExpanded()) {
        binding.bottomSheet.collapse();
      } else {
        requireActivity().finish();
      }
    }
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    binding.mapView.onLowMemory();
  }

  /**
   * Routes the view model's action events by subtype. Each handler acts on just one event code and
   * ignores the rest, and any subtype not listed here is dropped.
   */
  private final void dispatchRideEvent(RideEvent rideEvent) {
    if (rideEvent instanceof RideEvent.EventCode) {
      handleRideStart(((RideEvent.EventCode) rideEvent).getEvent());
    } else if (rideEvent instanceof RideEvent.RentalsEvent) {
      RideEvent.RentalsEvent rentalsEvent = (RideEvent.RentalsEvent) rideEvent;
      handleUnlockEvent(rentalsEvent.getEvent(), rentalsEvent.getCurrentRentals());
    } else if (rideEvent instanceof RideEvent.RentalEvent) {
      RideEvent.RentalEvent rentalEvent = (RideEvent.RentalEvent) rideEvent;
      handleHoldTimeExtended(rentalEvent.getEvent(), rentalEvent.getRideRental());
    } else if (rideEvent instanceof RideEvent.RentalIdEvent) {
      RideEvent.RentalIdEvent rentalIdEvent = (RideEvent.RentalIdEvent) rideEvent;
      handleScanEvent(rentalIdEvent.getEvent(), rentalIdEvent.getRentalId());
    } else if (rideEvent instanceof RideEvent.VehicleIdEvent) {
      RideEvent.VehicleIdEvent vehicleIdEvent = (RideEvent.VehicleIdEvent) rideEvent;
      handleReportEvent(vehicleIdEvent.getEvent(), vehicleIdEvent.getVehicleId());
    }
  }

  private final void handleRideStart(int event) {
  }

  /**
   * Only event code 1 is handled. It clears the ride summary, which also disables navigation, then
   * shows the extended-hold message in the bottom info view.
   */
  private final void handleHoldTimeExtended(int event, RideRental rideRental) {
    if (event != 1) {
      return;
    }
    hideRideSummary();
    showHoldTimeExtended(rideRental);
  }

  /**
   * Only event code 2 is handled; the rental id is passed on as the id for the unlock-hold screen.
   */
  private final void handleScanEvent(int event, int rentalId) {
    if (event != 2) {
      return;
    }
    openScanToUnlockForRack(rentalId);
  }

  /**
   * Only event code 3 is handled. It opens scan-to-unlock for the whole set of current rentals.
   */
  private final void handleUnlockEvent(int event, CurrentRentals currentRentals) {
    if (event != 3) {
      return;
    }
    openScanToUnlock(currentRentals);
  }

  /**
   * Only event code 4 is handled. It opens the report screen for the vehicle.
   */
  private final void handleReportEvent(int event, int vehicleId) {
    if (event != 4) {
      return;
    }
    openReport(vehicleId);
  }

  /**
   * Handles events from the ride handler and the top handler set on the binding. EventCode and
   * RentalIdEvent go to their handlers; every other subtype is ignored.
   */
  private final void handleMapRideEvent(RideEvent rideEvent) {
    if (rideEvent instanceof RideEvent.EventCode) {
      handleRideStarted(((RideEvent.EventCode) rideEvent).getEvent());
    } else if (rideEvent instanceof RideEvent.RentalIdEvent) {
      RideEvent.RentalIdEvent rentalIdEvent = (RideEvent.RentalIdEvent) rideEvent;
      handleRentalAction(rentalIdEvent.getEvent(), rentalIdEvent.getRentalId());
    }
  }

  /**
   * Only code 23 clears the bottom info view; showHoldTimeExtended puts the same value 23 into the
   * data it shows.
   */
  private final void handleRideStarted(int event) {
    if (event != 23) {
      return;
    }
    hideBottomInfo();
  }

  /**
   * Codes 20, 21 and 30 map to hold, extend hold and finish. Any other code does nothing.
   */
  private final void handleRentalAction(int event, int rentalId) {
    if (event == 20) {
      viewModel.holdRental(rentalId);
    } else if (event == 21) {
      viewModel.extendHold(rentalId);
    } else if (event == 30) {
      viewModel.finishRental(rentalId);
    }
  }

  /**
   * Runs only once the style has loaded. The annotations controller is attached before the click
   * streams it provides are subscribed to, and the location component needs the style to activate.
   * The initial rentals come from the "CurrentRentals" argument, or null when the fragment has no
   * arguments.
   */
  private final void setupMap(MapView mapView, MapboxMap mapboxMap, Style style) {
    annotationsManager.attach(mapView, mapboxMap, style);
    enableLocationComponent(style);
    mapObserver = new MapCameraController(mapboxMap, mapClickListener);
    RentalViewModel rideViewModel = viewModel;
    Bundle arguments = getArguments();
    rideViewModel.updateRentals(arguments != null ? (CurrentRentals) arguments.getParcelable("CurrentRentals") : null);
    subscribeRackClicks();
    subscribeVehicleSymbolClicks();
  }

  /**
   * A Location focus moves to a point, and an Area focus fits a bounds; any other MapFocus subtype
   * throws NoWhenBranchMatchedException. The move is animated on the stored map.
   */
  private final void moveMapCamera(MapFocus mapCamera) {
    CameraUpdate newLatLngBounds;
    if (mapCamera instanceof MapFocus.Location) {
      newLatLngBounds = buildLatLngCamera((MapFocus.Location) mapCamera);
    } else if (mapCamera instanceof MapFocus.Area) {
      newLatLngBounds = buildBoundsCamera((MapFocus.Area) mapCamera);
    } else {
      throw new NoWhenBranchMatchedException();
    }
    this.mapboxMap.animateCamera(newLatLngBounds);
  }

  private final void handleMapTypeChange(RentalCategory mapType) {
    if (mapType == RentalCategory.RIDE) {
      return;
    }
    hideMainPanel();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onMessageEvent(RentalErrorEvent event) {
  }

  /**
   * Delivered on the main thread, so the view model receives the rentals there.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onMessageEvent(RentalLoadedEvent event) {
    viewModel.setRentalsAndUpdate(event.getCurrentRentals());
  }

  /**
   * Once the service connects, polling in RIDE mode is requested again.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onMessageEvent(ServiceConnectedEvent event) {
    EventBus.getDefault().post(new StartRentalPollingEvent(MapMode.RIDE));
  }

  private final void postRideFocusEvent() {
    EventBus.getDefault().post(new StartRentalPollingEvent(MapMode.RIDE));
  }

  /**
   * Called only from the host's refresh callback in bottomSheetCallbacks.
   */
  private final void postStopRideEvent() {
    EventBus.getDefault().post(new StopRentalPollingEvent(MapMode.STOP));
  }

  private final void registerForEvents() {
    EventBus.getDefault().post(new StartRentalPollingEvent(MapMode.RIDE));
    EventBus.getDefault().register(this);
  }

  private final void unregisterEvents() {
    EventBus.getDefault().unregister(this);
  }

  private final void setRackSelectable(boolean value) {
    annotationsManager.setRacksVisible(value);
  }

  /**
   * Four stroke and fill pairs are passed, in this order: active hub, inactive hub, available rack
   * and full rack. Each colour resource is turned into an RGBA string for the annotations
   * controller.
   */
  private final void showHubRackPolygons(Context context, List<Hub> list) {
    annotationsManager.addRacks(
        list,
        new MapArea.AreaColors(
            new MapArea.Colors(
                ContextExtensionsKt.colorResToRgbaString(context, R.color.polygon_hub_active_stroke),
                ContextExtensionsKt.colorResToRgbaString(context, R.color.polygon_hub_active_fill)
            ),
            new MapArea.Colors(
                ContextExtensionsKt.colorResToRgbaString(context, R.color.polygon_hub_inactive_stroke),
                ContextExtensionsKt.colorResToRgbaString(context, R.color.polygon_hub_inactive_fill)
            ),
            new MapArea.Colors(
                ContextExtensionsKt.colorResToRgbaString(context, R.color.polygon_rack_available_stroke),
                ContextExtensionsKt.colorResToRgbaString(context, R.color.polygon_rack_available_fill)
            ),
            new MapArea.Colors(
                ContextExtensionsKt.colorResToRgbaString(context, R.color.polygon_rack_full_stroke),
                ContextExtensionsKt.colorResToRgbaString(context, R.color.polygon_rack_full_fill)
            )
        )
    );
  }

  private final void showVehicleAnnotations(Context context, List<? extends Zone> list) {
    annotationsManager.addSpecialAreas(list, new NetworkSpecialAreaAssets(context));
  }

  /**
   * Used only for the first ride state; later emissions go through updateNetworkPolygons with the
   * same two colours.
   */
  private final void drawNetworkOutline(Context context, List<NetworkArea> networkAreas) {
    annotationsManager.addNetworkAreas(
        networkAreas,
        ContextExtensionsKt.colorResToRgbaString(context, R.color.polygon_network_outline),
        ContextExtensionsKt.colorResToRgbaString(context, R.color.polygon_network_fill)
    );
  }

  /**
   * Inside a network area the network polygons are cleared; outside one they are redrawn from the
   * given list.
   */
  private final void showVehicles(List<NetworkArea> networks, boolean isInsideArea) {
    if (isInsideArea) {
      clearAnnotations();
    } else {
      Context context = requireContext();
      updateNetworkPolygons(context, networks);
    }
  }

  /**
   * Rack icons get a colour map keyed by text colour resource, a label style anchored at "bottom",
   * and the small flag chosen by the first mapState observer.
   */
  private final void showRackPolygons(List<Hub> racks, boolean isSmall) {
    AnnotationsController annotationsController = getAnnotationsManager();
    Context context = requireContext();
    Map<Integer, String> rackIconMap = buildRackIconMap(context);
    Resources resources = getResources();
    annotationsController.updateRackIcons(racks, rackIconMap, buildRackLabelStyle(resources), "bottom", isSmall);
  }

  /**
   * The distance stays empty unless both the user's last known location and the rack location
   * exist. It is written into the details' distance object before the panel is bound, so the panel
   * shows the formatted text.
   */
  private final void showRentalInfo(RideRackDetails rackDetails) {
    Location userLocation = mapboxMap != null ? getUserLocation(mapboxMap) : null;
    LatLng userLatLng = userLocation != null ? new LatLng(userLocation) : null;
    rackDetails.getDistance().setValue(formatDistance(userLatLng, rackDetails.getDistance().getLocation(), rackDetails.getDistance().getUnitOfMeasurement()));
    binding.rackDetails.bindRackDetails(rackDetails);
  }

  /**
   * BIG symbols draw hub and rack polygons and pass false to setRacksVisible. Any other size
   * clears the rack symbols and passes true.
   */
  private final void showRacksSize(RideRacks racksSize) {
    boolean isSelectable;
    if (racksSize.getSymbolSize() == SymbolSize.BIG) {
      Context context = requireContext();
      showHubRackPolygons(context, racksSize.getRacks());
      isSelectable = false;
    } else {
      clearSelection();
      isSelectable = true;
    }
    setRackSelectable(isSelectable);
  }

  /**
   * Returns an empty string when either point is missing. Otherwise it measures from center to
   * location with LatLng.distanceTo and formats the result in the given unit.
   */
  private final String formatDistance(LatLng center, LatLng location, DistanceUnit distanceUnit) {
    if (center == null || location == null) {
      return "";
    }
    double distance = center.distanceTo(location);
    return getDistanceHelper().formatDistance(distance, distanceUnit, true);
  }

  private final void hideRackInfo() {
    binding.rackDetails.hide();
  }

  /**
   * Fills the bottom info view with the extended-hold message; it stays shown until event code 23
   * reaches handleRideStarted.
   */
  private final void showHoldTimeExtended(RideRental rideRental) {
    binding.bottomInfo.setData(
        new BottomInfoView.Data(
            R.string.your_hold_time_has_been_extended,
            "",
            null,
            0,
            true,
            0,
            23,
            44, null
        )
    );
  }

  private final void hideBottomInfo() {
    binding.bottomInfo.clearData();
  }

  /**
   * The minimum zoom of 9 stops the rider from zooming out beyond that level. setupMap waits for
   * the style callback because the annotations and the location component both need a loaded
   * style.
   */
  private final void onMapboxReady(final MapboxMap mapboxMap) {
    this.mapboxMap = mapboxMap;
    mapboxMap.setMinZoomPreference(9.0d);
    mapboxMap.setStyle(
        new Style.Builder().fromUri(getString(R.string.mapbox_style)),
        style -> RideFragment.this.setupMap(binding.mapView, mapboxMap, style)
    );
  }

  /**
   * With no zoom given, the camera moves to the point and keeps its current zoom.
   */
  private final CameraUpdate buildLatLngCamera(MapFocus.Location mapCamera) {
    CameraUpdate cameraUpdate;
    if (mapCamera.getZoom() != null) {
      cameraUpdate = CameraUpdateFactory.newLatLngZoom(mapCamera.getLocation(), mapCamera.getZoom());
    } else {
      cameraUpdate = CameraUpdateFactory.newLatLng(mapCamera.getLocation());
    }
    return cameraUpdate;
  }

  /**
   * The bounds take in every focus location, and the padding dimension is cut to whole pixels by
   * the int cast.
   */
  private final CameraUpdate buildBoundsCamera(MapFocus.Area mapCamera) {
    CameraUpdate newLatLngBounds = CameraUpdateFactory.newLatLngBounds(
        new LatLngBounds.Builder().includes(mapCamera.getLocations()).build(),
        (int) getResources().getDimension(R.dimen.map_bounds_padding)
    );
    return newLatLngBounds;
  }

  /**
   * Removes the rack symbols drawn for non-BIG sizes.
   */
  private final void clearSelection() {
    annotationsManager.clearRackSymbols();
  }

  /**
   * Removes the network area polygons; called when the rider is inside an area.
   */
  private final void clearAnnotations() {
    annotationsManager.clearNetworkAreas();
  }

  /**
   * Removes the racks from the map when the hold status becomes null.
   */
  private final void hideAnnotations() {
    annotationsManager.clearRacks();
  }

  private final void updateNetworkPolygons(Context context, List<NetworkArea> networks) {
    annotationsManager.updateNetworkAreas(
        networks,
        ContextExtensionsKt.colorResToRgbaString(context, R.color.polygon_network_outline),
        ContextExtensionsKt.colorResToRgbaString(context, R.color.polygon_network_fill)
    );
  }

  /**
   * Without location permission the component stays disabled, so getUserLocation returns null and
   * the distance and scan-to-unlock data carry no location. The lint suppression covers the
   * permission check done through PermissionHelper.
   */
  @SuppressLint("MissingPermission")
  private final void enableLocationComponent(Style style) {
    if (new PermissionHelper(requireContext()).hasPermissions(PermissionHelper.PermissionGroup.LOCATION)) {
      LocationComponent locationComponent = this.mapboxMap.getLocationComponent();
      LocationComponentActivationOptions build = LocationComponentActivationOptions.builder(requireContext(), style)
          .styleRes(R.style.MapLocationComponent)
          .build();
      locationComponent.activateLocationComponent(build);
      locationComponent.setRenderMode(18);
      locationComponent.setLocationComponentEnabled(true);
    }
  }

  /**
   * Acts only when the host is MainActivity. If getPresenter throws, the method returns quietly;
   * otherwise it calls onDestroyView on a non-null presenter.
   */
  private final void hideMainPanel() {
    FragmentActivity activity = getActivity();
    MainActivityBase mainActivityBase = activity instanceof MainActivity ? (MainActivity) activity : null;
    if (mainActivityBase != null) {
      HomePresenter presenter;
      try {
        presenter = mainActivityBase.getPresenter();
      } catch (Exception e) {
        return;
      }
      if (presenter != null) {
        presenter.onDestroyView();
      }
    }
  }

  /**
   * Showing a rental in the ride summary enables the host's navigation, and hideRideSummary
   * disables it again.
   */
  private final void showRideSummary(RideRental rideRental) {
    binding.extendHold.showRideRental(rideRental);
    FragmentActivity requireActivity = requireActivity();
    MainActivity mainActivity = requireActivity instanceof MainActivity ? (MainActivity) requireActivity : null;
    if (mainActivity != null) {
      mainActivity.setNavigationEnabled(true);
    }
  }

  private final void hideRideSummary() {
    binding.extendHold.clearRental();
    FragmentActivity requireActivity = requireActivity();
    MainActivity mainActivity = requireActivity instanceof MainActivity ? (MainActivity) requireActivity : null;
    if (mainActivity != null) {
      mainActivity.setNavigationEnabled(false);
    }
  }

  /**
   * Text is preferred over a resource id. If the message has neither, no snackbar is shown.
   */
  private final void showSnackbar(SnackbarMessage message) {
    Snackbar snackbar;
    if (message.getText() != null) {
      snackbar = Snackbar.make(binding.getRoot(), message.getText(), 0);
    } else {
      if (message.getMessageResId() == null) {
        return;
      }
      snackbar = Snackbar.make(binding.getRoot(), message.getMessageResId(), 0);
    }
    snackbar.show();
  }

  /**
   * The help network goes along as the "Network" extra, and the new screen slides in from the
   * bottom.
   */
  private final void openCyneRo(Network helpNetwork) {
    ScreenTracker.startActivityWithAnimation(
        getActivity(),
        new Intent(getActivity(), CyneRoActivity.class)
            .putExtra("Network", helpNetwork),
        R.anim.activity_slide_in_from_bottom,
        0
    );
  }

  private final void openReport(int vehicleId) {
    ScreenTracker.startActivityWithAnimation(
        getActivity(),
        new Intent(getActivity(), ReportActivity.class)
            .putExtra("VehicleId", vehicleId),
        R.anim.activity_slide_in_from_right,
        0
    );
  }

  /**
   * The MultiRent state carries all current rentals and the user's location, which may be null.
   */
  private final void openScanToUnlock(CurrentRentals currentRentals) {
    Location userLocation = getUserLocation(mapboxMap);
    ScreenTracker.startActivityWithAnimation(
        requireActivity(),
        new Intent(requireActivity(), ScanToUnlockActivity.class)
            .putExtra("ScanToUnlockData", new RentState.MultiRent(currentRentals, userLocation)),
        R.anim.activity_slide_in_from_bottom,
        0
    );
  }

  private final void openScanToUnlockForRack(int rackId) {
    Location userLocation = getUserLocation(mapboxMap);
    ScreenTracker.startActivityWithAnimation(
        requireActivity(),
        new Intent(requireActivity(), ScanToUnlockActivity.class)
            .putExtra("ScanToUnlockData", new RentState.UnlockHold(rackId, userLocation)),
        R.anim.activity_slide_in_from_bottom,
        0
    );
  }

  /**
   * Returns a location only when ScreenTracker reports that location is available and the map's
   * location component is enabled; otherwise it returns null.
   */
  private final Location getUserLocation(MapboxMap map) {
    return ScreenTracker.isLocationAvailable() && map.getLocationComponent().isLocationComponentEnabled()
        ? map.getLocationComponent().getLastKnownLocation()
        : null;
  }

  /**
   * Builds one pair per RackState. The key is its text colour resource id and the value is that
   * colour as an RGBA string, so three states give three pairs before the map is built.
   */
  private final Map<Integer, String> buildRackIconMap(Context context) {
    RackState[] rackStates = RackState.values();
    Collection collection = new ArrayList<>(rackStates.length);
    for (RackState rackState : rackStates) {
      collection.add(TuplesKt.to(rackState.getTextColorResId(), ContextExtensionsKt.colorResToRgbaString(context, rackState.getTextColorResId())));
    }
    return Maps.toMap(collection);
  }

  /**
   * Font size comes from a dimension resource and the font family from a string resource; the
   * label sits at the "bottom" anchor with a -1.2 offset.
   */
  private final MapSymbol.TextStyle buildRackLabelStyle(Resources resources) {
    float fontSize = resources.getDimension(R.dimen.map_marker_text_size_px);
    String fontFamily = getString(R.string.map_hub_rack_symbol_text_font);
    return new MapSymbol.TextStyle(fontSize, "bottom", -1.2f, fontFamily);
  }

  /**
   * Each rack tap selects that rack in the view model; the subscription lives until onDestroyView
   * clears the disposables.
   */
  private final void subscribeRackClicks() {
    Disposable subscribe = annotationsManager.getRackClicks().subscribe(rackId -> RideFragment.this.viewModel.selectRack(rackId));
    ContextExtensionsKt.addTo(subscribe, disposables);
  }

  /**
   * Each vehicle symbol tap is forwarded to the view model as a rental id.
   */
  private final void subscribeVehicleSymbolClicks() {
    Disposable subscribe = annotationsManager.getVehicleClicks().subscribe(rentalId -> RideFragment.this.viewModel.onSymbolClicked(rentalId));
    ContextExtensionsKt.addTo(subscribe, disposables);
  }

  /**
   * Given to MapCameraController in setupMap; it reports zoom bucket changes and map taps.
   */
  private final CameraListenerAdapter mapClickListener = new CameraListenerAdapter() {
    @Override
    public void onZoomBucketChanged(int bucket) {
      viewModel.setMapSize(bucket);
    }

    @Override
    public void onMapClick(LatLng point, PointF screenLocation) {
      // Looks for rendered features of the rack layer under the tap. A tap on empty map clears the
      // selection, while taps on racks are left to the rack click stream.
      final List featuresAtClickedPoint = RideFragment.this.mapboxMap.queryRenderedFeatures(screenLocation, RideFragment.this.getAnnotationsManager().getRackLayerId());
      if (featuresAtClickedPoint.isEmpty()) {
        RideFragment.this.viewModel.clearSelection();
      }
    }
  };

  /**
   * Gives the host empty networks, hubs and vehicles, and a new Location on each call. The host's
   * refresh logs out, posts the stop-polling event and hides the main panel.
   */
  private final MainFragment.MainFragmentData bottomSheetCallbacks = new MainFragment.MainFragmentData() {
    @Override
    public List<Network> getNetworks() {
      return CollectionsKt.emptyList();
    }

    @Override
    public List<Hub> getHubs() {
      return CollectionsKt.emptyList();
    }

    @Override
    public List<Vehicle> getVehicles(boolean filter) {
      return CollectionsKt.emptyList();
    }

    @Override
    public void refresh() {
      RideFragment.this.viewModel.logout();
      RideFragment.this.postStopRideEvent();
      RideFragment.this.hideMainPanel();
    }

    @Override
    public Location getLocation() {
      return new Location("");
    }
  };
  /**
   * Bound as the ride handler; every result goes through handleMapRideEvent.
   */
  private final ResultListener rideEventListener = new ResultListener() {
    @Override
    public void onResult(RideEvent rideEvent) {
      RideFragment.this.handleMapRideEvent(rideEvent);
    }
  };
  /**
   * Wraps the clicked code in an EventCode, so on this path only code 23 has an effect, through
   * handleRideStarted.
   */
  private final ClickListener rackEventListener = new ClickListener() {
    @Override
    public void onClick(int code) {
      RideFragment.this.handleMapRideEvent(new RideEvent.EventCode(code));
    }
  };
}

/*
 * Shows an active rental on a Mapbox map and passes view-model output to the map, the overlay
 * manager and other screens. onCreate injects dependencies, creates the view model and its
 * LiveData observers, inflates the binding, forwards overlay and navigation streams into the view
 * model, and binds MainService, whose connection posts a polling start. Once the map style has
 * loaded, the overlays and the location puck are set up, and the rentals from the launching intent
 * go to the view model. EventBus registration lasts from onStart to onStop, and all Rx
 * subscriptions share one CompositeDisposable that onDestroy disposes.
 */
package com.renrizo.app.ui.rental

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import maplines.RouteAnnotation
import base.BaseActivity
import booking.BookingEvent
import booking.BookingRental
import app.rental.RentalLoadedEvent
import app.rental.StartRentalPollingEvent
import app.rental.StopRentalPollingEvent
import app.rental.RentalErrorEvent
import app.map.model.MapFocus
import app.mapoverlay.MapOverlayManager
import permissions.LocationPermissions.isGranted as hasLocationPermission
import rentals.CurrentRentals
import rentals.RentalCategory as MapType
import app.screens.RentalScreen
import app.screens.ContextExtensionsKt
import app.deeplink.LiveDataExtensionsKt
import app.sorting.MapMode
import app.ui.ActivityUtils
import app.util.ScreenTracker
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.renrizo.app.R
import com.renrizo.app.app.App
import com.renrizo.app.app.MainService
import com.renrizo.app.ui.main.MainActivity
import com.renrizo.app.ui.scantounlock.main.ScanToUnlockActivity
import com.renrizo.app.uireport.ReportActivity
import databinding.RentalMapBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rental.BookingTimerListener
import rental.RentalViewModel
import rental.RentalViewModelFactory
import ui.RouteDetails
import app.rent.state.RentState
import javax.inject.Inject

@Suppress("UNUSED_PARAMETER")
class RentalActivity : BaseActivity() {

    /**
     * Filled by the app component in onCreate, so locationObserver and setupAnnotations, which use
     * it, must not run before injection.
     */
    @Inject
    lateinit var annotationsManager: MapOverlayManager

    @Inject
    lateinit var viewModelFactory: RentalViewModelFactory

    private lateinit var binding: RentalMapBinding
    private lateinit var viewModel: RentalViewModel
    /**
     * Assigned only inside mapReadyCallback, so cameraObserver, enableLocation and
     * findLastLocation throw UninitializedPropertyAccessException if they run before the map is
     * ready.
     */
    private lateinit var mapboxMap: MapboxMap
    /**
     * Created in setupNavigation; locationObserver writes its lastLocation, which onTimerFinished
     * later reads back.
     */
    private lateinit var navigationManager: RentalNavigationManager
    /**
     * Collects the peek-height, route, progress and overlay-location subscriptions so that one
     * dispose call in onDestroy ends them all.
     */
    private val disposables = CompositeDisposable()

    /**
     * Keeps the map, stops users zooming out past level 12.0 and loads the style from a string
     * resource; overlay and location setup wait for the style callback because both need a loaded
     * Style.
     */
    private val mapReadyCallback = OnMapReadyCallback { mapboxMap ->
        this.mapboxMap = mapboxMap
        mapboxMap.setMinZoomPreference(12.0)
        mapboxMap.setStyle(Style.Builder().fromUri(getString(R.string.mapbox_style))) { style ->
            onMapStyleReady(binding.mapView, mapboxMap, style)
        }
    }

    /**
     * Draws the vehicle marker and records the position as the navigation manager's last location,
     * which becomes one corner of the camera bounds when the timer finishes.
     */
    private val locationObserver = Observer<Location> { vehicleLocation ->
        annotationsManager.showBikeLocation(vehicleLocation)
        navigationManager.lastLocation = vehicleLocation
    }

    /**
     * Sends each BookingEvent subtype to its handler; the RentalIdEvent and VehicleIdEvent
     * handlers check the event code before they open a screen.
     */
    private val eventObserver = Observer<BookingEvent> { event ->
        when (event) {
            is BookingEvent.EventOnly -> handleTick(event.event)
            is BookingEvent.BookingWithRental -> handleTickWithPayload(event.event, event.bookingRental)
            is BookingEvent.RentalIdEvent -> handleScanResult(event.event, event.rentalId)
            is BookingEvent.VehicleIdEvent -> handleReportResult(event.event, event.vehicleId)
        }
    }

    /**
     * Leaves this screen only for MAIN or RIDE; null and every other category keep the user here.
     */
    private val mapTypeObserver = Observer<MapType?> { mapType ->
        if (mapType != null && (mapType == MapType.MAIN || mapType == MapType.RIDE)) navigateToMain(mapType)
    }

    /**
     * A MapFocus that is neither Location nor Area throws NoWhenBranchMatchedException, so a new
     * subtype needs its own branch here.
     */
    private val cameraObserver = Observer<MapFocus> { mapCamera ->
        val camera = when (mapCamera) {
            is MapFocus.Location -> buildPositionCamera(mapCamera)
            is MapFocus.Area -> buildBoundsCamera(mapCamera)
            else -> throw NoWhenBranchMatchedException()
        }
        mapboxMap.animateCamera(camera)
    }

    /**
     * Set on the binding as buttonsCallback, and every callback forwards to the view model;
     * onTimerStarted centres on the device location, which is null when location is off, and
     * onTimerFinished frames the vehicle and device positions together.
     */
    private val actionListener = object : BookingTimerListener {
        override fun onTimerStarted() {
            viewModel.updateCameraToLocation(findLastLocation())
        }

        override fun onMinutesLeftChanged(minutes: Int) {
            viewModel.showUnlockingEvent(minutes)
        }

        override fun onSecondsLeftChanged(seconds: Int) {
            viewModel.cancelBooking(seconds)
        }

        override fun onTimerFinished() {
            viewModel.updateCameraBounds(navigationManager.lastLocation, findLastLocation())
        }

        override fun onTimerUpdated(seconds: Int) {
            viewModel.showCancelingEvent(seconds)
        }
    }

    /**
     * Posts a polling start once MainService binds; onResume posts the same event, so a first
     * launch can post it twice.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, binder: IBinder) {
            EventBus.getDefault().post(StartRentalPollingEvent(MapMode.RENTAL))
        }

        override fun onServiceDisconnected(className: ComponentName) {}
    }

    private fun handleTick(tick: Int) {
    }

    private fun handleTickWithPayload(tick: Int, rental: BookingRental) {
    }

    /**
     * Only code 1 opens scan-to-unlock, with the second value used as the rental id: (1, 42) opens
     * it for rental 42, while (3, 42) does nothing.
     */
    private fun handleScanResult(requestCode: Int, resultCode: Int) {
        if (requestCode == 1) openScanToUnlock(resultCode)
    }

    /**
     * Only code 2 opens the report screen, with the second value used as the vehicle id.
     */
    private fun handleReportResult(requestCode: Int, resultCode: Int) {
        if (requestCode == 2) openReport(resultCode)
    }

    /**
     * Overlays get the style before the location component is enabled; getParcelableExtra returns
     * null when the launching intent has no "CurrentRentals" extra, and that null goes to the view
     * model unchanged.
     */
    private fun onMapStyleReady(view: MapView, mapboxMap: MapboxMap, style: Style) {
        annotationsManager.setup(view, mapboxMap, style)
        enableLocation(style)
        viewModel.setCurrentRentals(intent.getParcelableExtra<CurrentRentals>("CurrentRentals"))
    }

    private fun showRoute(routeDetails: RouteDetails) {
        // Nothing is drawn when the route has no line geometry.
        val lineString = routeDetails.lineString ?: return
        // The colour resource is turned into an RGBA string, and the polyline is 5 units wide.
        annotationsManager.drawRoute(RouteAnnotation(lineString, ContextExtensionsKt.colorResToRgbaString(this, R.color.rental_route_polyline), 5f))
    }

    private fun openReport(vehicleId: Int) {
        ScreenTracker.startActivityWithAnimation(this,
            Intent(this, ReportActivity::class.java).putExtra("VehicleId", vehicleId),
            R.anim.activity_slide_in_from_right, 0)
    }

    private fun openScanToUnlock(rentalId: Int) {
        // The unlock state carries the rental id and the last device location, which may be null.
        ScreenTracker.startActivityWithAnimation(this,
            Intent(this, ScanToUnlockActivity::class.java)
                .putExtra("ScanToUnlockData", RentState.UnlockBooked(rentalId, findLastLocation())),
            R.anim.activity_slide_in_from_bottom, 0)
    }

    /**
     * Frames every location of the area, and the padding dimension is truncated to whole pixels by
     * toInt.
     */
    private fun buildBoundsCamera(area: MapFocus.Area) = CameraUpdateFactory
        .newLatLngBounds(LatLngBounds.Builder()
            .includes(area.locations)
            .build(), resources.getDimension(R.dimen.map_bounds_padding).toInt())

    private fun buildPositionCamera(camera: MapFocus.Location): CameraUpdate {
        val zoom = camera.zoom
        // A null zoom moves only the centre and keeps the current zoom level.
        return if (zoom != null) {
            CameraUpdateFactory.newLatLngZoom(camera.location, zoom)
        } else {
            CameraUpdateFactory.newLatLng(camera.location)
        }
    }

    private fun navigateToMain(mapType: MapType) {
        // Unregisters first so that no rental events reach this screen while it hands over to
        // MainActivity.
        EventBus.getDefault().unregister(this)
        val intent = Intent(this, MainActivity::class.java)
        when (mapType) {
            MapType.MAIN -> intent.putExtra("IsMainActivityRiding", false)
            // Only the RIDE case passes the current rentals, taken from the view model's present
            // LiveData value, which may be null.
            MapType.RIDE -> intent.putExtra("IsMainActivityRiding", true)
                .putExtra("CurrentRentals", viewModel.getCurrentRentals().value as Parcelable?)
            else -> {}
        }
        startActivity(intent)
        overridePendingTransition(R.anim.activity_slide_in_from_left, R.anim.activity_slide_out_to_right)
        // Finishing removes this screen, so back navigation from MainActivity does not return
        // here.
        finish()
    }

    @SuppressLint("MissingPermission")
    private fun enableLocation(style: Style) {
        // Without location permission the component stays inactive, and findLastLocation then
        // always returns null.
        if (hasLocationPermission(this)) {

            val component = mapboxMap.locationComponent
            component.activateLocationComponent(LocationComponentActivationOptions.builder(this, style)
                .styleRes(R.style.MapLocationComponent)
                .build())
            component.setRenderMode(4)
            component.setLocationComponentEnabled(true)
        }
    }

    private fun findLastLocation(): Location? {
        // Returns a location only when device location is on and the map's location component is
        // enabled.
        return if (ScreenTracker.isLocationEnabled() && mapboxMap.locationComponent.isLocationComponentEnabled())
            mapboxMap.locationComponent.lastKnownLocation
        else null
    }

    private fun setupBinding(savedInstanceState: Bundle?) {
        // The view model must already exist, because the binding reads its LiveData here.
        binding = DataBindingUtil.setContentView(this, R.layout.rental_activity)

        binding.bookingRental = viewModel.getBookingItem()
        binding.routeDetails = viewModel.getRouteInfo()
        binding.rentalState = viewModel.getCancelingVisibility()
        binding.flowState = viewModel.getTopNotification()
        binding.buttonsCallback = actionListener
        binding.lifecycleOwner = this
        // The MapView has to receive onCreate before getMapAsync, and the later lifecycle
        // overrides forward each matching callback.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(mapReadyCallback)

        // Adjust map position and bottom padding when bottom sheet position changes
        val baseButtonsBottomMargin = (binding.bottomButtons.container.layoutParams as FrameLayout.LayoutParams).bottomMargin
        // Each peek height also becomes the map's bottom margin, so the visible map ends above the
        // sheet.
        binding.bottomSheet.peekHeightSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { peekHeight ->
                (binding.mapView.layoutParams as FrameLayout.LayoutParams).setMargins(0, 0, 0, peekHeight)
                (binding.bottomButtons.container.layoutParams as FrameLayout.LayoutParams).apply {
                    // Each emission sets the bottom margin to the layout's original margin plus
                    // the latest peek height. For example, a 16 margin with two 100 emissions
                    // ends at 116.
                    setMargins(leftMargin, topMargin, rightMargin, baseButtonsBottomMargin + peekHeight)
                }
            }.let { ContextExtensionsKt.addTo(it, disposables) }

        // On KITKAT and above, the notification and the sheet are pushed down by the status bar
        // height so that they start below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val topInset = ActivityUtils.getStatusBarHeight(this)
            (binding.topNotification.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(0, topInset, 0, 0)
            }
            (binding.bottomSheet.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(0, topInset, 0, 0)
            }
        }
    }

    private fun setupNavigation() {
        // The manager gets the activity lifecycle, and its route and progress streams are
        // forwarded to the view model.
        navigationManager = RentalNavigationManager(this, lifecycle)
        navigationManager.routeSubject.subscribe { route ->
            viewModel.onRouteUpdated(route)
        }.let { ContextExtensionsKt.addTo(it, disposables) }

        navigationManager.progressSubject.subscribe { progress ->
            viewModel.onRouteProgress(progress)
        }.let { ContextExtensionsKt.addTo(it, disposables) }
    }

    private fun setupAnnotations() {
        // Each LatLng emitted by the overlay manager is turned into a camera move through the view
        // model.
        annotationsManager.locationSubject.subscribe { latLng ->
            viewModel.updateCameraToLatLng(latLng)
        }.let { ContextExtensionsKt.addTo(it, disposables) }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(RentalViewModel::class.java)
        // The topNotification observer below uses binding, which is only assigned later in
        // onCreate; LiveData delivers values only once the owner is started, so binding exists by
        // then.
        LiveDataExtensionsKt.observeOnce(viewModel.userLocation, this, locationObserver)
        viewModel.screenEvents.observe(this,  eventObserver)
        viewModel.currentRentalType.observe(this, mapTypeObserver)
        viewModel.getCameraUpdates().observe(this, cameraObserver)
        viewModel.getRouteInfo().observe(this) {
            showRoute(it)
        }
        viewModel.getTopNotification().observe(this) {
            binding.topNotification.setParams(it)
        }
    }

    override fun onBackPressed() {
        // An expanded sheet collapses first, and only a second back press leaves the screen.
        if (binding.bottomSheet.isExpanded) {
            binding.bottomSheet.collapse()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come first because setupViewModel needs viewModelFactory; the view model
        // must exist before setupBinding, and setupAnnotations and setupNavigation use both.
        App.getAppComponent().inject(this)
        ScreenTracker.trackScreen(RentalScreen.rental)
        setupViewModel()
        setupBinding(savedInstanceState)
        setupAnnotations()
        setupNavigation()

        bindService(Intent(this, MainService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        // Tears down the map view, ends every Rx subscription and unbinds the service bound in
        // onCreate.
        super.onDestroy()
        binding.mapView.onDestroy()
        disposables.dispose()
        unbindService(serviceConnection)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RentalErrorEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RentalLoadedEvent) {
        // Runs on the main thread and passes the loaded rentals to the view model.
        viewModel.updateCurrentRentals(event.currentRentals)
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // Asks for polling on every resume, which pairs with the stop event posted in onStop.
        EventBus.getDefault().post(StartRentalPollingEvent(MapMode.RENTAL))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
        binding.topNotification.register()
        // Registration starts here, so events arrive only while the screen is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
        binding.topNotification.unregister()
        // Stops the booking timer and polling before unregistering, so nothing keeps running while
        // the screen is hidden.
        viewModel.stopTimer()

        EventBus.getDefault().post(StopRentalPollingEvent(MapMode.RENTAL))
        EventBus.getDefault().unregister(this)
    }
}

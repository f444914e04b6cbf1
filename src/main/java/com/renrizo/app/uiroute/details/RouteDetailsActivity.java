/*
 * Screen that shows one route: a Mapbox map with the drawn route and a list of trip details,
 * driven by an injected TripPresenter and RouteMapPresenter. onCreate wires the buttons, injects
 * dependencies, sets up the list and requests the map. Once the map and its style have loaded, the
 * presenter initialises the map, and the rental id from the launching intent starts the load. The
 * TripPresenter then calls back through the TripView methods here to fill the list, draw lines,
 * move the camera and show notifications, while lifecycle callbacks are forwarded to the MapView.
 * Changing the route type goes out to SetRouteTypeActivity and comes back through
 * onActivityResult.
 */
package com.renrizo.app.uiroute.details;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.utils.ColorUtils;
import com.renrizo.app.uiroute.type.SetRouteTypeActivity;
import com.renrizo.app.uitopnotification.TopNotification;

import app.di.ContextModule;

import base.BaseActivity;

import androidx.core.content.ContextCompat;

import app.util.TimeFormatter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import maplines.RouteAnnotation;

import app.di2.NetworkModule;

import notification.NotificationParams;

import recycler.RouteItemAnimator;

import app.ui.binding.MainScreenBinding;

import routedetails.RouteMapPresenter;
import trip.TripAdapter;
import trip.TripPresenter;
import trip.TripView;

import app.di.AppComponent;

import app.route.Route;

import res.AnimationIds;
import res.ColorIds;
import app.resourceids.DimenIds;
import app.resourceids.LayoutIds;
import res.StringRes;

import app.ui.ActivityUtils;

public class RouteDetailsActivity
    extends BaseActivity
    implements
    TripView,
    TopNotification.Callback
{

    /**
     * Package-visible so RouteDetailsInjector can assign it. This field and the next two stay null
     * until injectDependencies runs.
     */
    RouteMapPresenter presenter;
    TimeFormatter navigator;
    TripPresenter viewModel;
    private MainScreenBinding binding;
    private MapboxMap mapboxMap;
    /**
     * Held as a single listener instance. It runs applyMapStyle when the style requested in
     * onMapReady has finished loading.
     */
    private Style.OnStyleLoaded styleLoadedListener = this::applyMapStyle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.routeDetailsActivity);

        binding.closeButton.setOnClickListener(this::onBackClicked);
        binding.bikeIcon.setOnClickListener(this::onRecenterClicked);
        binding.helpButton.setOnClickListener(this::onMenuClicked);

        // Must run before any map callback, since applyMapStyle uses presenter and viewModel.
        injectDependencies();
        setupList();

        // MapView needs onCreate with the saved state before getMapAsync. The map then arrives
        // asynchronously in onMapReady.
        binding.mapView.onCreate(savedInstanceState);
        binding.mapView.getMapAsync(this::onMapReady);
    }

    private void injectDependencies() {
        AppComponent.builder()
            .contextModule(ContextModule.create(getApplicationContext()))
            .networkModule(new NetworkModule())
            .build()
            .inject(this);

        // Attaching lets the TripPresenter call this activity's TripView methods; onDestroy
        // detaches it again.
        viewModel.attachView(this);
    }

    private void setupList() {
        TripAdapter adapter = new TripAdapter(this);
        binding.topNotification.setCallback(this);
        binding.recyclerView.setItemAnimator(new RouteItemAnimator(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adjustMarginsForStatusBar();
    }

    private void applyMapStyle(Style style) {
        presenter.initMap(binding.mapView, mapboxMap, style);

        viewModel.attachMap(mapboxMap);

        // Loading starts only now, after the map and style exist, so the drawing and camera calls
        // that follow have a map to act on.
        handleRentalIntent(getIntent());
    }

    private void handleRentalIntent(Intent intent) {
        // -1 marks a missing extra, and in that case nothing is loaded.
        int desiredRentalId = intent.getIntExtra("RentalId", -1);
        if (desiredRentalId != -1) {
            viewModel.start(desiredRentalId);
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onRecenterClicked(View v) {
        viewModel.refresh();
    }

    private void onMenuClicked(View v) {
        viewModel.onActionClicked();
    }

    private void onMapReady(MapboxMap mapboxMap) {
        // Stored before setStyle because applyMapStyle, animateCamera and fitBounds all read this
        // field.
        this.mapboxMap = mapboxMap;
        mapboxMap.setStyle(
            new Style.Builder().fromUri(getString(StringRes.mapStyleUrl)),
            styleLoadedListener
        );
    }

    private void adjustMarginsForStatusBar() {
        // Example: with a 24 px status bar and a 16 px menuTopMargin, the overlay container gets a
        // 40 px top margin and the notification gets 24 px, which keeps both below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int offset = getResources().getDimensionPixelSize(DimenIds.menuTopMargin);
            int topInset = ActivityUtils.getStatusBarHeight(this);
            ViewGroup.MarginLayoutParams menuBtnParams = (ViewGroup.MarginLayoutParams) binding.overlayContainer.getLayoutParams();
            ViewGroup.MarginLayoutParams toastParams = (ViewGroup.MarginLayoutParams) binding.topNotification.getLayoutParams();
            menuBtnParams.setMargins(0, topInset + offset, 0, 0);
            toastParams.setMargins(0, topInset, 0, 0);
        }
    }

    @Override
    public void showPlaceholder() {
        final int position;
        if (binding.recyclerView.getAdapter() instanceof TripAdapter) {
            position = ((TripAdapter) binding.recyclerView.getAdapter()).indexOfFeedbackRow();
            // Runs only when the list has at least two items and the adapter reports a feedback
            // row; with 5 items, for example, it scrolls to position 4.
            if ((binding.recyclerView.getAdapter().getItemCount() - 1) > 0) {
                if (position != -1) {
                    binding.recyclerView.smoothScrollToPosition(binding.recyclerView.getAdapter().getItemCount() - 1);
                    // The payload lets the adapter rebind only part of that row instead of the
                    // whole row.
                    binding.recyclerView.getAdapter().notifyItemChanged(position, "animation_public_route");
                }
            }
        }
    }

    @Override
    public void zoomToPoint(LatLng location) {
        presenter.zoomTo(location);
    }

    @Override
    public void showDetails(LinkedHashMap<Integer, String> summaryFields, boolean toggleState, Route.RouteType routeType) {
        // The instanceof checks here and in the methods below make the call do nothing if the list
        // holds another adapter.
        if (binding.recyclerView.getAdapter() instanceof TripAdapter) {
            ((TripAdapter) binding.recyclerView.getAdapter()).updateDetails(summaryFields, toggleState, routeType);
        }
    }

    @Override
    public void onPlaceholderClicked() {
        viewModel.onStatusClicked();
    }

    @Override
    public void setActive(boolean active) {
        if (binding.recyclerView.getAdapter() instanceof TripAdapter) {
            ((TripAdapter) binding.recyclerView.getAdapter()).setFeedbackEnabled(active);
        }
    }

    @Override
    public void showNotification(NotificationParams params) {
        binding.topNotification.show(params);
    }

    @Override
    public void clearMap() {
        binding.topNotification.hide();
    }

    @Override
    public void setRouteVisible(boolean visible) {
        // GONE takes the recenter button out of the layout instead of only hiding it.
        binding.bikeIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showStatus(int routeId, Route.RouteType routeType) {
        Intent intent = new Intent(this, SetRouteTypeActivity.class);
        intent.putExtra("RouteId", routeId);
        intent.putExtra("RouteType", routeType);
        // Request code 700 is matched in onActivityResult. The route id and type travel as extras,
        // with the type stored as a Serializable.
        ActivityUtils.startActivityForResultWithAnimation(this, intent, AnimationIds.routeTypeEnter, 0, 700);
    }

    @Override
    public void showSummaryFields(List<Integer> summaryFields) {
        if (binding.recyclerView.getAdapter() instanceof TripAdapter) {
            ((TripAdapter) binding.recyclerView.getAdapter()).setSummaryItems(summaryFields);
        }
    }

    @Override
    public void onDismissed() {
        // Resumes the presenter once the top notification has been dismissed.
        viewModel.onResume();
    }

    @Override
    public void showActionLink(int actionLinkTextId, String url) {
        String actionLinkText = getResources().getString(actionLinkTextId);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, url);
        // Opens the system chooser titled with the resource text and shares the URL as plain text.
        startActivity(Intent.createChooser(shareIntent, actionLinkText));
    }

    @Override
    public void drawRoute(LatLng start, LatLng finish, List<Route.Hold> routePath) {
        List<LatLng> waypoints = new ArrayList<>();
        // Keeps the order of routePath, so the waypoints follow the route from start to finish.
        for (Route.Hold hold : routePath) {
            waypoints.add(new LatLng(hold.getLocation()));
        }
        presenter.drawRoute(start, finish, waypoints);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // handle status result from SetRouteTypeActivity
        if (requestCode == 700
            && resultCode == 701
            && data != null) {
            // Requires result code 701 and non-null data. A missing RouteType extra falls back to
            // UNKNOWN, so the presenter always receives a value.
            Route.RouteType routeType = (Route.RouteType) data.getSerializableExtra("RouteType");
            if (routeType == null) {
                routeType = Route.RouteType.UNKNOWN;
            }
            viewModel.onStatusChanged(routeType);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super, so the pending transition uses no enter animation and uses
        // detailsExit for the screen that is leaving.
        overridePendingTransition(0, AnimationIds.detailsExit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenter cleanup happens before the MapView is destroyed.
        viewModel.releaseTracker();
        viewModel.detachView();
        binding.mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // This and the lifecycle overrides below forward each callback to the MapView, which the
        // Mapbox SDK needs in order to start, pause, save and release the map.
        binding.mapView.onLowMemory();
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
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.mapView.onStart();
        // Paired with unregister in onStop, so the notification listens only between start and
        // stop.
        binding.topNotification.register();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.mapView.onStop();
        binding.topNotification.unregister();
    }

    @Override
    public void onAction(int state, int code) {
        // Only state 1 triggers a reload; code is not consulted.
        if (state == 1) {
            viewModel.loadTrip();
        }
    }

    @Override
    public void updateStatus(Route.RouteType type) {
        if (binding.recyclerView.getAdapter() instanceof TripAdapter) {
            ((TripAdapter) binding.recyclerView.getAdapter()).updateTripStatus(type);
        }
    }

    @Override
    public void animateCamera(LatLng center, float zoom, MapboxMap.CancelableCallback callback) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(center, zoom);
        // Animates over 1000 ms and needs mapboxMap, which is set only in onMapReady.
        mapboxMap.animateCamera(cameraUpdate, 1000, callback);
    }

    @Override
    public void setLoading(boolean loading) {
        binding.bikeIcon.setEnabled(loading);
        binding.bikeIcon.setClickable(loading);
    }

    @Override
    public void fitBounds(LatLngBounds bounds, MapboxMap.CancelableCallback callback) {
        // Padding comes from a dimension resource, truncated to whole pixels.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, (int) getResources().getDimension(DimenIds.boundsPadding));
        mapboxMap.animateCamera(cameraUpdate, 1000, callback);
    }

    @Override
    public void onMoreClicked() {
        viewModel.onFavoriteClicked();
    }

    @Override
    public void drawPath(List<LatLng> path) {
        List<Point> points = new ArrayList<>();
        for (LatLng point : path) {
            // GeoJSON points take longitude first, the reverse of LatLng.
            points.add(Point.fromLngLat(point.getLongitude(), point.getLatitude()));
        }

        // Drawn 5 wide in the routeLine colour, which is first converted to its rgba string form.
        presenter.drawLine(
            new RouteAnnotation(
                LineString.fromLngLats(points),
                ColorUtils.colorToRgbaString(ContextCompat.getColor(this, ColorIds.routeLine)),
                5f
            )
        );
    }
}

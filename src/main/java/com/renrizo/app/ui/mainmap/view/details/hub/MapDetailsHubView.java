/*
 * Shows a hub's details panel with a list of its vehicles that slides down from above the panel.
 * Callers call show or showVehicles, which pass the hub, network, vehicles and distance to the
 * presenter. The presenter then calls back through the ObriLinView methods to fill the fields, the
 * list adapter and the status row. onDataChanged builds both slide animators from the list's
 * current height and hides the view. toggleList and the two list-slide methods read those
 * animators, so onDataChanged has to run before them.
 */
package com.renrizo.app.ui.mainmap.view.details.hub;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrizo.app.R;

import databinding.MapObriLinBinding;

import app.util.DistanceFormatter;

import app.obrilin.ObriLinPresenter;
import app.obrilin.ObriLinPresenterImpl;
import app.obrilin.ObriLinView;
import app.obrilin.VehicleListAdapter;

import app.mapdetails.MapDetailsView;

import app.mobility.model.Hub;
import app.mobility.model.Vehicle;

import app.network4.Network;

import app.data.local.SessionRepository;

import app.sorting.LocationComparators;

import java.util.ArrayList;
import java.util.List;

/**
 * Hub details panel with a vehicle list that slides down from above. The presenter field is always
 * cast to ObriLinPresenter, so initPresenter must run before any method that reaches the
 * presenter.
 */
public class MapDetailsHubView extends MapDetailsView implements ObriLinView {
    private MapObriLinBinding binding;

    /**
     * Slide-out and slide-in animators for the vehicle list. Every visibility check treats either
     * one running as a lock, so a tap during a slide is ignored.
     */
    protected ObjectAnimator hideAnimator2;
    protected ObjectAnimator showAnimator2;

    public MapDetailsHubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * setVehicleList casts the RecyclerView's adapter back to VehicleListAdapter, so the adapter
     * set here has to stay of that type.
     */
    private void setupList() {
        VehicleListAdapter adapter = new VehicleListAdapter(this, new
                LocationComparators.VehicleAvailabilityComparator());
        binding.bikesRecyclerView.setAdapter(adapter);
        binding.bikesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void onShowToggleClicked(View v) {
        toggleList();
    }

    private void onCloseClicked(View v) {
        closeList();
    }

    private void toggleList() {
        // The presenter is told whether the list is showing now. In this view, hideRentButton
        // slides the list in and showRentButton slides it out.
        if (!showAnimator2.isRunning() && !hideAnimator2.isRunning()) {
            ((ObriLinPresenter) presenter).onRentAvailabilityChanged(binding.bikesListLinearLayout.getVisibility() == View.VISIBLE);
        }
    }

    /**
     * The close button does not hide the list itself; it asks the presenter to refresh.
     */
    private void closeList() {
        ((ObriLinPresenter) presenter).refresh();
    }

    public void initPresenter(SessionRepository session, DistanceFormatter formatter) {
        this.presenter = new ObriLinPresenterImpl(this, session, formatter);
    }

    public void show(Hub hub, Network network, int distance) {
        showVehicles(hub, network, new ArrayList<>(), distance);
    }

    public void showVehicles(Hub hub, Network network, List<Vehicle> vehicles, int distance) {
        // withLayout is true only when this view is already visible, and is passed on unchanged.
        boolean withLayout = getVisibility() == VISIBLE;
        ((ObriLinPresenter) presenter).showObriLin(getContext(), hub, network, vehicles, distance, withLayout);
    }

    public void selectStation(Hub hub) {
        ((ObriLinPresenter) presenter).showHub(hub);
    }

    @Override
    public void showHub(Hub hub) {
        callback.onItemSelected(hub);
    }

    @Override
    public void showVehicleSelected(Vehicle vehicle) {
        ((ObriLinPresenter) presenter).onVehicleSelected(vehicle);
    }

    @Override
    public void hideRentButton() {
        // Slides the vehicle list in, but only when it is GONE, no slide is running and the
        // adapter holds at least one vehicle. The list is made VISIBLE first so it is drawn while
        // translationY moves to 0.
        if (binding.bikesListLinearLayout.getVisibility() == GONE && !showAnimator2.isRunning() && !hideAnimator2.isRunning() && binding.bikesRecyclerView.getAdapter().getItemCount() > 0) {
            binding.bikesListLinearLayout.setVisibility(VISIBLE);
            showAnimator2.start();
        }
    }

    @Override
    public void showStatus(String status) {
        binding.panel.distanceInfo.setVisibility(View.VISIBLE);
        binding.panel.distanceInfo.setValue(status);
    }

    @Override
    public void hideLoading() {
        // Hides the list at once, with no slide.
        binding.bikesListLinearLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // INVISIBLE keeps the status row's space, so the panel height holds while loading.
        binding.panel.distanceInfo.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showRentButton() {
        // Slides the list out; the end listener added in onDataChanged makes it GONE afterwards.
        if (getContext() != null && binding.bikesListLinearLayout.getVisibility() == VISIBLE && !showAnimator2.isRunning() && !hideAnimator2.isRunning()) {
            hideAnimator2.start();
        }
    }

    @Override
    public void showVehicleDetails(Vehicle vehicle) {
        callback.onIndexChanged(vehicle.getId());
    }

    @Override
    public void onGlobalLayout() {
        presenter.onViewHeightChanged(binding.panel.getRoot().getHeight(), binding.panel.confirmInfo.getHeight());
        super.onGlobalLayout();
    }

    @Override
    public void onDataChanged() {
        // The list height is read now. For a height of 400 px, show moves translationY from -400
        // to 0 and hide moves it from 0 to -400, both for the same resource duration.
        showAnimator2 = ObjectAnimator
                .ofFloat(binding.bikesListLinearLayout, "translationY", -binding.bikesListLinearLayout.getHeight(), 0);
        showAnimator2.setDuration(getResources().getInteger(R.integer.map_hub_details_bikes_list_animation_duration));
        hideAnimator2 = ObjectAnimator
                .ofFloat(binding.bikesListLinearLayout, "translationY", 0, -binding.bikesListLinearLayout.getHeight());
        hideAnimator2.setDuration(getResources().getInteger(R.integer.map_hub_details_bikes_list_animation_duration));
        hideAnimator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                binding.bikesListLinearLayout.setVisibility(View.GONE);
            }
        });
        // With the animators rebuilt, the whole details view is hidden.
        setVisibility(View.GONE);
    }

    @Override
    public void setAvailableVehicles(String availableVehicles) {
        binding.panel.availableBikesInfo.setValue(availableVehicles);
    }

    @Override
    public void setDistance(double distance) {
        presenter.setDistance(distance);
    }

    @Override
    public void setRentButtonVisible(boolean isAvailable) {
        binding.panel.rentBikeBackground.setVisibility(isAvailable ? VISIBLE : GONE);
    }

    @Override
    public void setTotalRacks(String totalRacks) {
        binding.panel.totalRacksInfo.setValue(totalRacks);
    }

    @Override
    public void setVehicleList(List<Vehicle> vehicles) {
        ((VehicleListAdapter) binding.bikesRecyclerView.getAdapter()).updateVehicles(vehicles);
    }

    @Override
    protected void initView() {
        binding = MapObriLinBinding.inflate(LayoutInflater.from(getContext()), this, true);
        bindViews(binding.panel.networkName, binding.panel.networkAvatar, binding.panel.name,
                binding.panel.address, binding.panel.rentBikeBackground,
                binding.panel.learnMoreBackground, binding.panel.learnMoreButton,
                binding.panel.rentBikeButton, binding.panel.confirmInfo);
        // Tapping the available-vehicles field toggles the list. The hide button instead goes
        // through the presenter's refresh.
        binding.panel.availableBikesInfo.setOnClickListener(this::onShowToggleClicked);
        binding.hideListButton.setOnClickListener(this::onCloseClicked);
        setupList();
        binding.panel.confirmInfo.setTargetViews(binding.panel.rentBikeButton, binding.panel.rentBikeBackground);
    }
}

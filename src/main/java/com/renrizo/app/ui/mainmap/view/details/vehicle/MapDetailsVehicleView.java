/*
 * Shows a single vehicle's details panel on the map and drives it through a ReservePresenter,
 * which each call reaches by casting to ReserveContract. Callers call showVehicle to present a
 * vehicle or updateVehicle to replace it. The presenter answers through the ReserveView methods,
 * which fill the distance status and an optional range row.
 */
package com.renrizo.app.ui.mainmap.view.details.vehicle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import databinding.BikeDetailsBinding;

import app.util.DistanceFormatter;

import app.mapdetails.MapDetailsView;

import app.mobility.model.Vehicle;

import app.network4.Network;

import app.reserve.ReserveContract;
import app.reserve.ReservePresenter;
import app.reserve.ReserveView;

import app.data.local.SessionRepository;

public class MapDetailsVehicleView extends MapDetailsView implements ReserveView {
    private BikeDetailsBinding binding;

    public MapDetailsVehicleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initPresenter(SessionRepository session, DistanceFormatter formatter) {
        this.presenter = new ReservePresenter(this, session, formatter);
    }

    public void showVehicle(Vehicle vehicle, Network network) {
        // withLayout is true only when this view is already visible when the vehicle is shown.
        boolean withLayout = getVisibility() == VISIBLE;
        ((ReserveContract) presenter).showBike(getContext(), vehicle, network, withLayout);
    }

    public void updateVehicle(Vehicle vehicle) {
        ((ReserveContract) presenter).setBike(vehicle);
    }

    @Override
    public void showSelectedBike(Vehicle vehicle) {
        callback.onItemSelected(vehicle);
    }

    @Override
    public void showStatus(String status) {
        binding.panel.distanceDetailsView.setValue(status);
        binding.panel.distanceDetailsView.setVisibility(VISIBLE);
    }

    @Override
    public void showLoading() {
        // INVISIBLE rather than GONE keeps the distance row's space while loading.
        binding.panel.distanceDetailsView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onGlobalLayout() {
        super.onGlobalLayout();
        // Here the base class handles the layout pass first, then both heights go to the
        // presenter.
        presenter.onViewHeightChanged(binding.panel.getRoot().getHeight(), binding.panel.confirmInfoView.getHeight());
    }

    @Override
    public void showInfoRow(int iconResId, int textColorId, String value) {
        binding.panel.rangeDetailsView.setIcon(iconResId);
        binding.panel.rangeDetailsView.setValue(value);
        binding.panel.rangeDetailsView.setValueTextColor(textColorId);
        binding.panel.rangeDetailsView.setVisibility(VISIBLE);
    }

    @Override
    public void resetDetails() {
        binding.panel.rangeDetailsView.setVisibility(GONE);
    }

    @Override
    public void setDistance(double distance) {
        presenter.setDistance(distance);
    }

    @Override
    protected void initView() {
        binding = BikeDetailsBinding.inflate(LayoutInflater.from(getContext()), this, true);
        bindViews(binding.panel.networkNameTextView, binding.panel.networkAvatarImageView, binding.panel.nameTextView,
                binding.panel.addressTextView, binding.panel.rentBikeBackgroundFrameLayout,
                binding.panel.learnMoreBackgroundFrameLayout, binding.panel.learnMoreButton,
                binding.panel.rentBikeButton, binding.panel.confirmInfoView);
        binding.panel.confirmInfoView.setTargetViews(binding.panel.rentBikeButton, binding.panel.rentBikeBackgroundFrameLayout);
    }
}

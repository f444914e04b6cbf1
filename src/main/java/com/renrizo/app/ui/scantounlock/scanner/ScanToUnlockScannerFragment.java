/*
 * Runs the QR scanner step of the scan-to-unlock flow and turns each decoded code into a rent or
 * unlock request. onCreateView builds a QrScannerPresenter over the barcode view with
 * scanResultListener, injects and attaches the UnlockPresenter, and sets up the torch button. A
 * scan is routed by the current RentState subtype to rentVehicleByQr or unlockVehicleByQr with the
 * user's position, and the presenter answers through the UnlockView methods with errors in the
 * bottom info view, snackbars, or an availability check. onResume and onPause resume and pause
 * decoding, and onDestroyView detaches the presenter.
 */
package com.renrizo.app.ui.scantounlock.scanner;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import app.mobility.model.Vehicle;
import app.rent.state.RentState;
import app.screens.ScanToUnlockScreens;
import app.util.ScreenTracker;

import com.google.android.material.snackbar.Snackbar;
import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.scantounlock.main.ScanToUnlockActivity;
import com.renrizo.app.ui.scantounlock.main.ScanToUnlockFragment;
import com.renrizo.app.uicore.view.BottomInfoView;

import databinding.ScanToUnlockScannerFragmentBinding;

import app.location.UserPosition;

import java.util.ArrayList;
import java.util.List;

import rentals.CurrentRentals;
import rentals.Rental;
import rentals.RentalState;

import unlock2.QrScannerPresenter;
import unlock2.UnlockPresenter;
import unlock2.UnlockView;

import interaction.ClickListener;

public final class ScanToUnlockScannerFragment
    extends ScanToUnlockFragment
    implements UnlockView {

    private ScanToUnlockScannerFragmentBinding binding;

    /**
     * Kept so showProgress can dismiss the indefinite snackbar that showMessage last created.
     */
    private Snackbar snackbar;

    @NonNull
    public UnlockPresenter getPresenter() {
        return presenter;
    }

    /**
     * Assigned only through the component's inject call in injectDependencies.
     */
    public UnlockPresenter presenter;

    /**
     * Created in onCreateView, so toggleTorch, startScanning, onResume and onPause depend on the
     * view having been created first.
     */
    @NonNull
    private QrScannerPresenter scannerManager;

    /**
     * Bound into the layout through setViewModel; the view id is ignored and the click makes the
     * same presenter call as a back press while an error is shown.
     */
    @NonNull
    private final ClickListener cancelListener = new ClickListener() {
        @Override
        public void onClick(int viewId) {
            getPresenter().onViewAttached();
        }
    };

    @Override
    public void onBackPressed() {
        // While the bottom info view shows an error, back hands control to the presenter instead
        // of leaving the screen.
        if (!binding.bottomInfoView.isVisible()) {
            super.onBackPressed();
        } else {
            getPresenter().onViewAttached();
        }
    }

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        getPresenter().attachView(this);
    }

    @Override
    public void toggleTorch() {
        scannerManager.toggleTorch();
    }

    /**
     * Rent and MultiRent both rent by QR code, while UnlockBooked and UnlockHold unlock their own
     * rental id; any other state, or null, silently drops the scanned value.
     */
    private final QrScannerPresenter.ScanCallback scanResultListener = new QrScannerPresenter.ScanCallback() {
        @Override
        public void onScanned(@NonNull String value) {
            final RentState rentState = getScanToUnlockData();
            UserPosition coordinates;
            if (rentState instanceof RentState.Rent) {
                coordinates = locationToCoordinates(((RentState.Rent) rentState).getUserLocation());
                getPresenter().rentVehicleByQr(value, coordinates);
            } else if (rentState instanceof RentState.MultiRent) {
                coordinates = locationToCoordinates(((RentState.MultiRent) rentState).getUserLocation());
                getPresenter().rentVehicleByQr(value, coordinates);
            } else if (rentState instanceof RentState.UnlockBooked) {
                coordinates = locationToCoordinates(((RentState.UnlockBooked) rentState).getUserLocation());
                getPresenter().unlockVehicleByQr(((RentState.UnlockBooked) rentState).getRentalId(), value, coordinates);
            } else if (rentState instanceof RentState.UnlockHold) {
                coordinates = locationToCoordinates(((RentState.UnlockHold) rentState).getUserLocation());
                getPresenter().unlockVehicleByQr(((RentState.UnlockHold) rentState).getRentalId(), value, coordinates);
            }
        }
    };

    private UserPosition locationToCoordinates(@Nullable final Location userLocation) {
        // With no location fix, a null position is passed on to the presenter.
        if (userLocation == null) return null;
        return new UserPosition(userLocation.getLatitude(), userLocation.getLongitude());
    }

    @NonNull
    @Override
    public View onCreateView(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup container,
        @Nullable final Bundle savedInstanceState
    ) {
        binding = ScanToUnlockScannerFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);

        binding.setViewModel(cancelListener);

        FragmentActivity activity = requireActivity();
        // The scanner is built before injection; its callback reads the presenter only when a code
        // is decoded.
        scannerManager = new QrScannerPresenter(activity, binding.barcodeView, scanResultListener);

        ScreenTracker.track(ScanToUnlockScreens.scanner);

        injectDependencies();

        setupTorchView();

        return binding.getRoot();
    }

    private void setupTorchView() {
        LinearLayout torchView = binding.getRoot().findViewById(R.id.torch_linear_layout);
        // The torch row is hidden when hasFlash() reports no flash, so onTorchClicked cannot be
        // triggered then.
        torchView.setVisibility(hasFlash() ? View.VISIBLE : View.GONE);

        binding
            .getRoot()
            .findViewById(R.id.torch_image_view)
            .setOnClickListener(v -> getPresenter().onTorchClicked());
    }

    @Override
    public void showErrorMessage(@StringRes final int titleResId, @NonNull final String message) {
        // Filling the bottom info view also makes it visible, which changes how onBackPressed
        // behaves.
        binding.bottomInfoView.setData(new BottomInfoView.Data(titleResId, message, null, 0, false, 0, 0, 124, null));
    }

    @Override
    public void showErrorDialog(@StringRes final int titleResId, @StringRes final int messageResId) {
        // Resolving the resource first lets both error paths share one display method.
        String message = getString(messageResId);
        showErrorMessage(titleResId, message);
    }

    @Override
    public void showRental(@NonNull final Rental rental) {
        // The rental itself is not used here; only the loading state is shown.
        showLoading();
    }

    @Override
    public void showPreview() {
        // Clearing the data returns back presses to the default handling.
        binding.bottomInfoView.clearData();
    }

    @Override
    public void showVehicle(@NonNull final Vehicle vehicle) {
        FragmentActivity activity = requireActivity();

        // Only a ScanToUnlockActivity host in MultiRent state can yield true; any other host or
        // state leaves vehicleRentedHere false.
        ScanToUnlockActivity scanToUnlockActivity = activity instanceof ScanToUnlockActivity ? (ScanToUnlockActivity) activity : null;

        boolean vehicleRentedHere = false;
        RentState rentState = scanToUnlockActivity != null ? scanToUnlockActivity.getScanToUnlockData() : null;
        CurrentRentals currentRentals = rentState instanceof RentState.MultiRent ? ((RentState.MultiRent) rentState).getCurrentRentals() : null;
        Iterable<Rental> rentals = currentRentals != null ? currentRentals.getRentals() : null;
        if (rentals != null) {
            // For example, with rentals for vehicle 5 (RENTED) and vehicle 8 (another state),
            // scanning vehicle 5 gives true and vehicle 8 gives false.
            List<Rental> rentedRentals = new ArrayList<>();
            for (Rental rental : rentals) {
                if (rental.getState() == RentalState.RENTED) {
                    rentedRentals.add(rental);
                }
            }
            List<Integer> rentedBikeIds = new ArrayList<>(rentedRentals.size());
            for (Rental rental : rentedRentals) {
                rentedBikeIds.add(rental.getVehicle().getId());
            }
            vehicleRentedHere = rentedBikeIds.contains(vehicle.getId());
        }
        getPresenter().onCheckAvailability(vehicleRentedHere);
    }

    @Override
    public void startScanning() {
        scannerManager.startDecoding();
    }

    @Override
    public void showMessage(int resId) {
        // LENGTH_INDEFINITE keeps the message up until OK triggers onRetry or showProgress
        // dismisses it.
        snackbar = Snackbar.make(binding.getRoot(), resId, Snackbar.LENGTH_INDEFINITE)
            .setActionTextColor(getResources().getColor(R.color.snackbar_action))
            .setAction(R.string.ok, view -> getPresenter().onRetry());

        if (snackbar != null) {
            snackbar.show();
        }
    }

    @Override
    public void showProgress() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The presenter is notified before decoding resumes, each time the fragment returns to the
        // foreground.
        getPresenter().onRetryTimeout();
        scannerManager.resumeScanning();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        getPresenter().detachView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing mirrors onResume, so the camera does not decode while the fragment is off
        // screen.
        getPresenter().onViewDetached();
        scannerManager.pauseScanning();
    }
}

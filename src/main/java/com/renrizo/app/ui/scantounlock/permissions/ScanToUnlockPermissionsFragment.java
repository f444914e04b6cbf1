/*
 * Asks for camera permission before the scan-to-unlock scanner can open, leaving every decision to
 * the injected presenter, which drives the screen back through the view setters and navigation
 * methods. onCreateView wires three buttons to presenter callbacks, injects dependencies and
 * attaches the view, then reports whether a permission rationale should be shown. Answers from the
 * runtime permission dialog and from the system app-settings screen come back through two separate
 * callbacks, each filtered by its own request code and forwarded to the presenter. The presenter
 * is attached when the view is created and detached when it is destroyed.
 */
package com.renrizo.app.ui.scantounlock.permissions;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.PermissionHelper;
import app.util.PermissionHelper.PermissionGroup;
import app.util.ScreenTracker;
import app.screens.ScanToUnlockScreens;

import com.renrizo.app.app.App;
import com.renrizo.app.ui.scantounlock.main.ScanToUnlockFragment;
import com.renrizo.app.ui.scantounlock.scanner.ScanToUnlockScannerFragment;

import databinding.ScanToUnlockPermissionsBinding;

import org.jetbrains.annotations.NotNull;

import scanpermissions.ScanToUnlockPermissionsPresenter;
import permissions.ScanToUnlockPermissionsView;

public final class ScanToUnlockPermissionsFragment extends ScanToUnlockFragment implements ScanToUnlockPermissionsView {

    /**
     * Matches runtime permission dialog results in onRequestPermissionsResult; it must differ from
     * the settings code so the two callbacks never act on each other's results.
     */
    private static final int REQUEST_PERMISSION_CAMERA_CODE = 103;
    private static final int REQUEST_PERMISSION_CAMERA_SETTINGS_CODE = 10001;

    private ScanToUnlockPermissionsBinding binding;

    /**
     * presenter and permissionsHelper are never assigned in this class, so attachView can only run
     * after the component's inject call has filled them.
     */
    private void injectDependencies() {
        App.getAppComponent().inject(this);
        getPresenter().attachView(this);
    }

    @NonNull
    @Override
    public View onCreateView(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup container,
        @Nullable final Bundle savedInstanceState
    ) {

        binding = ScanToUnlockPermissionsBinding.inflate(LayoutInflater.from(getContext()), container, false);
        // These lambdas read the presenter only when clicked, so they can be set before injection
        // has run.
        binding.requestPermissionNotNowButton.setOnClickListener(v -> getPresenter().onSkip());

        binding.requestPermissionContinueButton.setOnClickListener(v -> getPresenter().onEnableCamera());

        binding.noPermissionSettingsButton.setOnClickListener(v -> getPresenter().onRetry());

        ScreenTracker.track(ScanToUnlockScreens.permissions);

        // Must come before setupCameraPermissionInfo, which needs both injected fields.
        injectDependencies();

        setupCameraPermissionInfo();

        return binding.getRoot();
    }

    /**
     * Hands the presenter the rationale flag so it can pick which image, title, description and
     * button groups to show through the setters below.
     */
    private void setupCameraPermissionInfo() {
        boolean showPermissionRationale = getPermissionsHelper().shouldShowRationale(this, PermissionGroup.CAMERA);
        getPresenter().onCameraPermissionChecked(showPermissionRationale);
    }

    @Override
    public void setImage(final int imageResId) {
        binding.illustrationImageView.setImageResource(imageResId);
    }

    @Override
    public void setContentVisible(final boolean visible) {
        binding.noPermissionGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(final int titleResId) {
        binding.headerTextView.setText(titleResId);
    }

    @Override
    public void setDescription(final int descriptionResId) {
        binding.messageTextView.setText(descriptionResId);
    }

    @Override
    public void setButtonVisible(final boolean visible) {
        binding.requestPermissionGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void finish() {
        requireActivity().finish();
    }

    @Override
    public void navigateToScanner() {
        replaceWith(new ScanToUnlockScannerFragment());
    }

    @Override
    public void openAppSettings() {
        String packageName = "com.renrizo.app";
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + packageName));
        // The returned result code is not read; onActivityResult re-queries the grant state
        // instead.
        startActivityForResult(intent, REQUEST_PERMISSION_CAMERA_SETTINGS_CODE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with attachView in injectDependencies, so each recreated view is attached once and
        // detached once.
        getPresenter().detachView();
    }

    @Override
    public void requestCameraPermission() {
        getPermissionsHelper().requestPermissions(this, PermissionGroup.CAMERA, REQUEST_PERMISSION_CAMERA_CODE);
    }

    @Override
    public void onRequestPermissionsResult(
        final int requestCode,
        @NotNull final String[] permissions,
        @NotNull final int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode != REQUEST_PERMISSION_CAMERA_CODE) {
            return;
        }
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length == 0) {
            return;
        }
        // Only the first entry decides; for example grantResults {GRANTED, DENIED} counts as
        // granted.
        boolean isGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

        getPresenter().onPermissionResult(isGranted);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode != REQUEST_PERMISSION_CAMERA_SETTINGS_CODE) {
            return;
        }
        // The settings screen carries no grant information back, so the permission state is
        // checked directly after returning.
        boolean isCameraPermissionGranted = getPermissionsHelper().hasPermissions(PermissionGroup.CAMERA);

        getPresenter().onSettingsResult(isCameraPermissionGranted);
    }

    @NonNull
    public ScanToUnlockPermissionsPresenter getPresenter() {
        return presenter;
    }

    @NonNull
    public PermissionHelper getPermissionsHelper() {
        return permissionsHelper;
    }

    @NonNull
    public ScanToUnlockPermissionsPresenter presenter;

    @NonNull
    public PermissionHelper permissionsHelper;
}

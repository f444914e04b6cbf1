package scanpermissions;

import com.renrizo.app.R;

import app.sorting.PreferencesStore;

import kotlin.jvm.internal.Intrinsics;

import mvp.BasePresenter;

import permissions.ScanToUnlockPermissionsView;

/**
 * Camera permission step of scan to unlock. The system gives no rationale both before the first
 * request and after "don't ask again", so a stored flag tells the two apart: once the permission
 * has been requested, no rationale means only the app settings can grant it.
 */
public final class ScanToUnlockPermissionsPresenter extends BasePresenter<ScanToUnlockPermissionsView> {
    private static final String CAMERA_PERMISSION_REQUESTED = "IsCameraPermissionRequested";

    private final PreferencesStore preferences;

    public ScanToUnlockPermissionsPresenter(PreferencesStore preferences) {
        super();
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.preferences = preferences;
    }

    public void onCameraPermissionChecked(boolean showPermissionRationale) {
        if (!showPermissionRationale && this.preferences.getBoolean(CAMERA_PERMISSION_REQUESTED, false)) {
            this.showNoPermission();
        } else {
            this.showPermissionRequest();
        }
    }

    /**
     * The flag is stored before asking, so a later check knows the request has been made.
     */
    public void onEnableCamera() {
        this.preferences.putBoolean2(CAMERA_PERMISSION_REQUESTED, true);
        this.view.requestCameraPermission();
    }

    public void onSkip() {
        this.view.finish();
    }

    public void onRetry() {
        this.view.openAppSettings();
    }

    public void onPermissionResult(boolean granted) {
        if (granted) {
            this.view.navigateToScanner();
        } else {
            this.showNoPermission();
        }
    }

    /**
     * Without the permission the settings content stays as it is.
     */
    public void onSettingsResult(boolean granted) {
        if (granted) {
            this.view.navigateToScanner();
        }
    }

    private void showPermissionRequest() {
        this.view.setImage(R.drawable.ic_how_to_unlock_1_qr_code);
        this.view.setTitle(R.string.scan_to_unlock_camera_access);
        this.view.setDescription(R.string.scan_to_unlock_camera_access_message);
        this.view.setContentVisible(false);
        this.view.setButtonVisible(true);
    }

    private void showNoPermission() {
        this.view.setImage(R.drawable.ic_how_to_unlock_1_qr_code);
        this.view.setTitle(R.string.scan_to_unlock_camera_access);
        this.view.setDescription(R.string.scan_to_unlock_camera_access_denied_message);
        this.view.setButtonVisible(false);
        this.view.setContentVisible(true);
    }
}

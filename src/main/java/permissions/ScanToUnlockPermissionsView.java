package permissions;

import mvp.BaseListView;

/**
 * Camera permission step of scan to unlock: it either asks for the permission or sends the user to
 * the app settings. Resource arguments are string and drawable ids.
 */
public interface ScanToUnlockPermissionsView extends BaseListView {

    void setImage(int imageResId);

    void setTitle(int titleResId);

    void setDescription(int descriptionResId);

    /**
     * Shows or hides the go-to-settings part, used once the permission can no longer be asked for.
     */
    void setContentVisible(boolean visible);

    /**
     * Shows or hides the continue and not-now buttons of the permission request.
     */
    void setButtonVisible(boolean visible);

    void requestCameraPermission();

    void openAppSettings();

    void navigateToScanner();

    void finish();
}

package scanpermissions;

import app.util.PermissionHelper;

import com.renrizo.app.ui.scantounlock.permissions.ScanToUnlockPermissionsFragment;

public final class ScanToUnlockPermissionsInjector {
    /**
     * Writes the fragment's public fields directly, so the fragment must exist before injection.
     */
    public static void injectPresenter(ScanToUnlockPermissionsFragment fragment, ScanToUnlockPermissionsPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectPermissionsHelper(ScanToUnlockPermissionsFragment fragment, PermissionHelper permissionsHelper) {
        fragment.permissionsHelper = permissionsHelper;
    }
}

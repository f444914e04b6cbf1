/*
 * Decides on each scan request whether the camera may be used. With the camera permission group
 * granted the view opens the scanner; otherwise it asks for permission. Permissions are checked
 * anew on every click, so a permission granted later takes effect on the next one.
 */
package unlock;

import mvp.BasePresenter;

import app.util.PermissionHelper;

public final class ScanToUnlockPresenter extends BasePresenter<ScanToUnlockPermissionView> {
    private final PermissionHelper permissionsHelper;
    
    public ScanToUnlockPresenter(final PermissionHelper permissionsHelper) {
        super();
        this.permissionsHelper = permissionsHelper;
    }
    
    public void onScanClicked() {
        if (this.permissionsHelper.hasPermissions(PermissionHelper.PermissionGroup.CAMERA)) {
            view.showScanner();
        }
        else {
            view.showPermissionRequest();
        }
    }
}

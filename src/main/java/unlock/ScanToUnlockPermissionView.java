package unlock;

import base.BaseListView;

/**
 * Screen that either opens the scanner or asks for camera permission.
 */
public interface ScanToUnlockPermissionView extends BaseListView {

    void showScanner();

    void showPermissionRequest();
}

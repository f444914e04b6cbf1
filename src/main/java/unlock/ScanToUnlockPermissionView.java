/*
 * View callbacks for opening the scanner or asking for camera permission.
 */
package unlock;

import mvp.BaseListView;

public interface ScanToUnlockPermissionView extends BaseListView {

    void showScanner();

    void showPermissionRequest();
}

/*
 * Writes a given ScanToUnlockPresenter straight into a ScanToUnlockActivity's presenter field.
 */
package unlock;

import com.renrizo.app.ui.scantounlock.main.ScanToUnlockActivity;

public final class ScanToUnlockBinder {
    public static void injectPresenter(final ScanToUnlockActivity $this, final ScanToUnlockPresenter presenter) {
        $this.presenter = presenter;
    }
}

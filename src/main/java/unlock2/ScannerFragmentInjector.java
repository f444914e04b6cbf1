/*
 * Assigns the presenter straight into the fragment's field, with no checks or copying.
 */
package unlock2;

import com.renrizo.app.ui.scantounlock.scanner.ScanToUnlockScannerFragment;

public final class ScannerFragmentInjector {
    public static void injectPresenter(ScanToUnlockScannerFragment fragment, UnlockPresenter presenter) {
        fragment.presenter = presenter;
    }
}

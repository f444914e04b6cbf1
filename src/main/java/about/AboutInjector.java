/*
 * Writes a given AboutPresenter directly into an AboutCoreFragment's presenter field. AboutModule
 * calls it during injection.
 */
package about;

import com.renrizo.app.uiabout.AboutCoreFragment;

public final class AboutInjector {
    public static void injectPresenter(final AboutCoreFragment $this,
                                       final AboutPresenter presenter) {
        $this.presenter = presenter;
    }
}

package legal;

import com.renrizo.app.uilegal.details.LegalDetailsFragment;

/**
 * Injects the presenter into the fragment.
 */
public final class LegalDetailsInjector {
    /**
     * Assigns straight to the fragment's field and replaces any earlier presenter.
     */
    public static void injectPresenter(LegalDetailsFragment fragment, LegalPresenter presenter) {
        fragment.presenter = presenter;
    }
}

/*
 * Hands a presenter to a details fragment by writing straight into the fragment's presenter field.
 */
package com.renrizo.app.ui.support.howitworks;

import app.support.howitworks.HowItWorksPresenter;

public final class HowItWorksInjector {

    public static void injectPresenter(final SupportHowItWorksDetailsFragment fragment, final HowItWorksPresenter presenter) {
        fragment.presenter = presenter;
    }
}

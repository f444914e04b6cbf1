/*
 * Assigns the package-private presenter field of the FAQ fragment from within its package.
 */
package com.renrizo.app.ui.support.faq;

import faq.FaqPresenter;

public final class FaqPresenterInjector {

    public static void injectPresenter(final SupportFaqFragment fragment, final FaqPresenter presenter) {
        fragment.presenter = presenter;
    }
}

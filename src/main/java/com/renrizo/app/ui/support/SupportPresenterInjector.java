/*
 * Assigns the package-private presenter field of a support fragment from within its package.
 */
package com.renrizo.app.ui.support;

import help.HelpPresenter;

public final class SupportPresenterInjector {

    public static void injectPresenter(final SupportCoreFragment fragment, final HelpPresenter presenter) {
        fragment.presenter = presenter;
    }
}

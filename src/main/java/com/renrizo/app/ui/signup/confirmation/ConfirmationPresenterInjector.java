/*
 * Assigns the fragment's package-private presenter field, so the presenter can be supplied from
 * outside the fragment.
 */
package com.renrizo.app.ui.signup.confirmation;

public final class ConfirmationPresenterInjector {

    public static void injectPresenter(
            SignUpConfirmationFragment fragment,
            SignUpConfirmationPresenter presenter
    ) {
        fragment.presenter = presenter;
    }
}

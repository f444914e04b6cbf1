/*
 * Assigns a CardEntryPresenter to the details fragment's package-private field; it only assigns
 * and does not attach the view.
 */
package com.renrizo.app.ui.signup.payment.creditcard.details;

import app.ui.cardentry.CardEntryPresenter;

public final class SignUpCreditCardDetailsFragmentInjector {

    public static void injectPresenter(SignUpCreditCardDetailsFragment fragment, CardEntryPresenter presenter) {
        fragment.presenter = presenter;
    }
}

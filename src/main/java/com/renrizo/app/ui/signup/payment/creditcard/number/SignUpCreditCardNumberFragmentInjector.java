/*
 * Assigns a PaymentSelectionPresenter to the number fragment's package-private field; it only
 * assigns and attaches nothing.
 */
package com.renrizo.app.ui.signup.payment.creditcard.number;

import app.payment.select.PaymentSelectionPresenter;

public final class SignUpCreditCardNumberFragmentInjector {

    public static void injectPresenter(SignUpCreditCardNumberFragment fragment, PaymentSelectionPresenter presenter) {
        fragment.presenter = presenter;
    }
}

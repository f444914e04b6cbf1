/*
 * Assigns a PaymentMethodsPresenter to the options fragment's package-private field, nothing more.
 */
package com.renrizo.app.ui.signup.payment.options;

import paymentmethods.PaymentMethodsPresenter;

public final class SignUpPaymentOptionsFragmentInjector {

    public static void injectPresenter(SignUpPaymentOptionsFragment fragment, PaymentMethodsPresenter presenter) {
        fragment.presenter = presenter;
    }
}

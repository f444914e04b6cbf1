/*
 * Assigns a PriceListPresenter to the prefill fragment's package-private field.
 */
package com.renrizo.app.ui.signup.payment.prefillamount;

import app.pricing.PriceListPresenter;

public final class SignUpPrefillAmountFragmentInjector {

    public static void injectPresenter(SignUpPrefillAmountFragment fragment, PriceListPresenter presenter) {
        fragment.presenter = presenter;
    }
}

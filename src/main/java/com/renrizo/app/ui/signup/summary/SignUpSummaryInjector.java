/*
 * Assigns the given PricingPresenter to the fragment's package-private presenter field.
 */
package com.renrizo.app.ui.signup.summary;

import app.plan.pricing.PricingPresenter;

public final class SignUpSummaryInjector {
    public static void injectPresenter(SignUpSummaryFragment target, PricingPresenter presenter) {
        target.presenter = presenter;
    }
}

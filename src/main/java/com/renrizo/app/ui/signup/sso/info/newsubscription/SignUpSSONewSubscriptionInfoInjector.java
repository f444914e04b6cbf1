/*
 * Assigns the given SelectedPlanPresenter to the fragment's package-private field, which
 * injectDependencies then attaches to.
 */
package com.renrizo.app.ui.signup.sso.info.newsubscription;

import app.plan.SelectedPlanPresenter;

public final class SignUpSSONewSubscriptionInfoInjector {
    public static void injectPresenter(SignUpSSONewSubscriptionInfoFragment target, SelectedPlanPresenter presenter) {
        target.presenter = presenter;
    }
}

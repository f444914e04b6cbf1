/*
 * Assigns a TopUpPresenter to the payment fragment's package-private presenter field, which this
 * class can reach because both share a package.
 */
package com.renrizo.app.ui.memberships.addfunds.payment;

import app.topup.TopUpPresenter;

// Sets the fragment's injected fields.
public final class MembershipsAddFundsPaymentFragmentSetters {
  public static void setPresenter(MembershipsAddFundsPaymentFragment fragment, TopUpPresenter presenter) {
    fragment.presenter = presenter;
  }
}

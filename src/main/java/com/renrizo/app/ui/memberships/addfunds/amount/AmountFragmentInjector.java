/*
 * Assigns the given TopUpPresenter to the fragment's package-private presenter field.
 */
package com.renrizo.app.ui.memberships.addfunds.amount;

import wallet.topup.TopUpPresenter;

public final class AmountFragmentInjector {

	public static void injectPresenter(MembershipsAddFundsAmountFragment target, TopUpPresenter presenter) {
		target.presenter = presenter;
	}
}

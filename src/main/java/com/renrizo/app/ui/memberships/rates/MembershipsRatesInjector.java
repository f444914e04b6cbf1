/*
 * Writes a presenter into the fragment's package-private presenter field, which only code in this
 * package can reach.
 */
package com.renrizo.app.ui.memberships.rates;

import app.rates.RatesPresenter;

public final class MembershipsRatesInjector {
	public static void injectPresenter(MembershipsRatesFragment instance, RatesPresenter ratesPresenter) {
		instance.presenter = ratesPresenter;
	}
}

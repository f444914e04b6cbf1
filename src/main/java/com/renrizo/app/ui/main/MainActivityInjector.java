/*
 * Static setters for MainActivityBase's package-private fields. setLocationTracker stores into
 * navigator, and setNavigator stores into preferences.
 */
package com.renrizo.app.ui.main;

import app.data.local.SessionRepository;
import app.util.CurrencyFormatter;

public final class MainActivityInjector {

	public static void setLocationTracker(MainActivityBase mainActivity, CurrencyFormatter locationTracker) {
		mainActivity.navigator = locationTracker;
	}

	public static void setNavigator(MainActivityBase mainActivity, SessionRepository navigator) {
		mainActivity.preferences = navigator;
	}

	public static void setPresenter(MainActivityBase mainActivity, MainPresenter presenter) {
		mainActivity.presenter = presenter;
	}
}

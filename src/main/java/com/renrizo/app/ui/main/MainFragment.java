/*
 * Lets the activity read location, networks, hubs and vehicles from its root fragment, and refresh
 * it.
 */
package com.renrizo.app.ui.main;

import android.location.Location;

import java.util.List;

import app.mobility.model.Hub;
import app.mobility.model.Vehicle;
import app.network4.Network;

public interface MainFragment {

	public interface MainFragmentData {
		void refresh();

		Location getLocation();

		List<Network> getNetworks();

		List<Hub> getHubs();

		List<Vehicle> getVehicles(boolean bikesOnly);
	}

	MainFragmentData getFragmentData();
}

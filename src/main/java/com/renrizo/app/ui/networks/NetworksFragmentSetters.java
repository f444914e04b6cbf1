/*
 * Assigns NetworksFragment's package-private presenter field from a static method, without checks.
 */
package com.renrizo.app.ui.networks;

import app.stations.StationListPresenter;

public final class NetworksFragmentSetters {
   public static void setPresenter(NetworksFragment instance, StationListPresenter presenter) {
      instance.presenter = presenter;
   }
}

/*
 * Builds the help view model from the network details, passing an empty name when the details or
 * their name are null.
 */
package com.renrizo.app.ui.ride.help;

import app.network4.NetworkDetails;
import ride.CyneRoNetwork;
import cynero.CyneRoBaseActivity;

public final class CyneRoActivity extends CyneRoBaseActivity {
    @Override
    public CyneRoNetwork createHelpViewModel(final NetworkDetails techDetails) {
        final String name = techDetails != null ? techDetails.getName() : "";
        return new CyneRoNetwork(techDetails, name != null ? name : "");
    }
}

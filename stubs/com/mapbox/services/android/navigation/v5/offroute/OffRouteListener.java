// Stand-in for the Mapbox Navigation SDK (com.mapbox.services.android.navigation.v5), a navigation engine that no registry serves here.
package com.mapbox.services.android.navigation.v5.offroute;

import android.location.Location;

/** Told of a location that is off the route. */
public interface OffRouteListener {

    void userOffRoute(Location location);
}

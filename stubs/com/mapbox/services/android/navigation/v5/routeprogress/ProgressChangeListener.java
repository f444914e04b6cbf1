// Stand-in for the Mapbox Navigation SDK (com.mapbox.services.android.navigation.v5), a navigation engine that no registry serves here.
package com.mapbox.services.android.navigation.v5.routeprogress;

import android.location.Location;

/** Told the progress along the route after each location. */
public interface ProgressChangeListener {

    void onProgressChange(Location location, RouteProgress routeProgress);
}

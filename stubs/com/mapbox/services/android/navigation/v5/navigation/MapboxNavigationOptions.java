// Stand-in for the Mapbox Navigation SDK (com.mapbox.services.android.navigation.v5), a navigation engine that no registry serves here.
package com.mapbox.services.android.navigation.v5.navigation;

/** Options of a navigation session; this stand-in's engine has none to set. */
public class MapboxNavigationOptions {
}

// Stand-in for the Mapbox native navigator (com.mapbox.navigator), which no registry serves here.
package com.mapbox.navigator;

/** Where the navigator stands on its route. */
public enum RouteState {
    INVALID,
    INITIALIZED,
    TRACKING,
    COMPLETE,
    OFFROUTE,
    STALE
}

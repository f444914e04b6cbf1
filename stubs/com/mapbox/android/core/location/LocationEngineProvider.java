// Stand-in for the location engine of Mapbox Android Core (com.mapbox.android.core.location), which the Maps SDK brings along and which isn't on the class path here.
package com.mapbox.android.core.location;

import android.content.Context;

/** Hands out the location engine to use. */
public final class LocationEngineProvider {

    private LocationEngineProvider() {
    }

    /** An engine on Android's own LocationManager. */
    public static LocationEngine getBestLocationEngine(Context context) {
        return new AndroidLocationEngine(context.getApplicationContext());
    }
}

// Stand-in for the location engine of Mapbox Android Core (com.mapbox.android.core.location), which the Maps SDK brings along and which isn't on the class path here.
package com.mapbox.android.core.location;

import android.os.Looper;

/** A source of device locations. */
public interface LocationEngine {

    void getLastLocation(LocationEngineCallback<LocationEngineResult> callback) throws SecurityException;

    void requestLocationUpdates(LocationEngineRequest request, LocationEngineCallback<LocationEngineResult> callback,
            Looper looper) throws SecurityException;

    void removeLocationUpdates(LocationEngineCallback<LocationEngineResult> callback);
}

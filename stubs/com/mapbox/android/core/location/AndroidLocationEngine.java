// Stand-in for the location engine of Mapbox Android Core (com.mapbox.android.core.location), which the Maps SDK brings along and which isn't on the class path here.
package com.mapbox.android.core.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** A location engine on Android's LocationManager: GPS, or the network where only that is enabled. */
final class AndroidLocationEngine implements LocationEngine {

    private final LocationManager locationManager;
    private final Map<LocationEngineCallback<LocationEngineResult>, LocationListener> listeners = new HashMap<>();

    AndroidLocationEngine(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last known location of the enabled providers. */
    @Override
    public void getLastLocation(LocationEngineCallback<LocationEngineResult> callback) throws SecurityException {
        Location newest = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        if (newest != null) {
            callback.onSuccess(LocationEngineResult.create(newest));
        } else {
            callback.onFailure(new Exception("No last known location"));
        }
    }

    @Override
    public void requestLocationUpdates(LocationEngineRequest request, LocationEngineCallback<LocationEngineResult> callback,
            Looper looper) throws SecurityException {
        removeLocationUpdates(callback);
        LocationListener listener = location -> callback.onSuccess(LocationEngineResult.create(location));
        listeners.put(callback, listener);
        String provider = !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        // The minimum distance between updates is fixed at 0 m in this stub, whose request holds
        // only an interval; Mapbox's request also carries a displacement.
        locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, looper);
    }

    @Override
    public void removeLocationUpdates(LocationEngineCallback<LocationEngineResult> callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
    }
}

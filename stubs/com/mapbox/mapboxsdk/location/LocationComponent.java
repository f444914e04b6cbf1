// Stand-in for the Mapbox Maps Android SDK (com.mapbox.mapboxsdk), a native renderer that can't run here.
package com.mapbox.mapboxsdk.location;

import android.location.Location;
import android.os.Looper;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineProvider;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.location.LocationEngineResult;

/**
 * The user's location on the map. Once activated it has a location engine; while enabled it takes
 * the engine's location updates and keeps the latest. Nothing is drawn.
 */
public final class LocationComponent {

    private static final long UPDATE_INTERVAL_MS = 1000;

    private final LocationEngineCallback<LocationEngineResult> locationCallback = new LocationEngineCallback<LocationEngineResult>() {
        @Override
        public void onSuccess(LocationEngineResult result) {
            if (result.getLastLocation() != null) {
                lastKnownLocation = result.getLastLocation();
            }
        }

        @Override
        public void onFailure(Exception exception) {
        }
    };

    private LocationComponentActivationOptions options;
    private LocationEngine locationEngine;
    private boolean enabled;
    private int renderMode;
    private Location lastKnownLocation;

    public void activateLocationComponent(LocationComponentActivationOptions options) {
        this.options = options;
        this.locationEngine = LocationEngineProvider.getBestLocationEngine(options.context());
    }

    public boolean isLocationComponentActivated() {
        return options != null;
    }

    /** Starts or stops taking location updates; the component must be activated first. */
    public void setLocationComponentEnabled(boolean enabled) {
        if (options == null) {
            throw new IllegalStateException("The LocationComponent has to be activated before it is enabled");
        }
        if (enabled == this.enabled) {
            return;
        }
        this.enabled = enabled;
        if (enabled) {
            locationEngine.getLastLocation(locationCallback);
            locationEngine.requestLocationUpdates(new LocationEngineRequest.Builder(UPDATE_INTERVAL_MS).build(),
                    locationCallback, Looper.getMainLooper());
        } else {
            locationEngine.removeLocationUpdates(locationCallback);
        }
    }

    public boolean isLocationComponentEnabled() {
        return enabled;
    }

    /** One of RenderMode's values. */
    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public int getRenderMode() {
        return renderMode;
    }

    /** The latest location the engine gave, or null before the first. */
    public Location getLastKnownLocation() {
        return lastKnownLocation;
    }

    /** The engine given on activation, or null before. */
    public LocationEngine getLocationEngine() {
        return locationEngine;
    }
}

// Stand-in for the location engine of Mapbox Android Core (com.mapbox.android.core.location), which the Maps SDK brings along and which isn't on the class path here.
package com.mapbox.android.core.location;

/** How often location updates are wanted. */
public final class LocationEngineRequest {

    private final long interval;

    private LocationEngineRequest(Builder builder) {
        this.interval = builder.interval;
    }

    /** Milliseconds between updates. */
    public long getInterval() {
        return interval;
    }

    public static final class Builder {

        private final long interval;

        public Builder(long interval) {
            this.interval = interval;
        }

        public LocationEngineRequest build() {
            return new LocationEngineRequest(this);
        }
    }
}

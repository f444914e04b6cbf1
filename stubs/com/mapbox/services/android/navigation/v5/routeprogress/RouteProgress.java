// Stand-in for the Mapbox Navigation SDK (com.mapbox.services.android.navigation.v5), a navigation engine that no registry serves here.
package com.mapbox.services.android.navigation.v5.routeprogress;

/** How far along its route a navigation session is, after one location. */
public final class RouteProgress {

    private final double distanceRemaining;
    private final double durationRemaining;
    private final RouteProgressState currentState;

    private RouteProgress(Builder builder) {
        this.distanceRemaining = builder.distanceRemaining;
        this.durationRemaining = builder.durationRemaining;
        this.currentState = builder.currentState;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Meters to the end of the route. */
    public double distanceRemaining() {
        return distanceRemaining;
    }

    /** Seconds to the end of the route. */
    public double durationRemaining() {
        return durationRemaining;
    }

    /** Null while the user is off the route. */
    public RouteProgressState currentState() {
        return currentState;
    }

    public static final class Builder {

        private double distanceRemaining;
        private double durationRemaining;
        private RouteProgressState currentState;

        public Builder distanceRemaining(double distanceRemaining) {
            this.distanceRemaining = distanceRemaining;
            return this;
        }

        public Builder durationRemaining(double durationRemaining) {
            this.durationRemaining = durationRemaining;
            return this;
        }

        public Builder currentState(RouteProgressState currentState) {
            this.currentState = currentState;
            return this;
        }

        public RouteProgress build() {
            return new RouteProgress(this);
        }
    }
}

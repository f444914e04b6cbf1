// Stand-in for the Mapbox Navigation SDK (com.mapbox.services.android.navigation.v5), a navigation engine that no registry serves here.
package com.mapbox.services.android.navigation.v5.navigation;

import android.content.Context;

import com.mapbox.api.directions.v5.MapboxDirections;
import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.geojson.Point;

import retrofit2.Callback;

/**
 * A route request, handed on to the Mapbox Directions client. Routes come back with their full
 * geometry as a polyline of precision 6, as navigation reads them.
 */
public final class NavigationRoute {

    private final MapboxDirections mapboxDirections;

    private NavigationRoute(MapboxDirections mapboxDirections) {
        this.mapboxDirections = mapboxDirections;
    }

    public static Builder builder(Context context) {
        return new Builder();
    }

    /** Sends the request; the callback gets the Directions API's response. */
    public void getRoute(Callback<DirectionsResponse> callback) {
        mapboxDirections.enqueueCall(callback);
    }

    public static final class Builder {

        private final MapboxDirections.Builder directionsBuilder = MapboxDirections.builder()
                .geometries("polyline6")
                .overview("full");

        Builder() {
        }

        public Builder accessToken(String accessToken) {
            directionsBuilder.accessToken(accessToken);
            return this;
        }

        public Builder origin(Point origin) {
            directionsBuilder.origin(origin);
            return this;
        }

        public Builder destination(Point destination) {
            directionsBuilder.destination(destination);
            return this;
        }

        /** A Directions API profile, such as "walking". */
        public Builder profile(String profile) {
            directionsBuilder.profile(profile);
            return this;
        }

        public NavigationRoute build() {
            return new NavigationRoute(directionsBuilder.build());
        }
    }
}

// Stand-in for the Mapbox Navigation SDK (com.mapbox.services.android.navigation.v5), a navigation engine that no registry serves here.
package com.mapbox.services.android.navigation.v5.navigation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.api.ServiceUrls;

import com.mapbox.api.directions.v5.MapboxDirections;
import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.geojson.Point;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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

    /**
     * Sends the request; the callback gets the Directions API's response on the main thread, where
     * Retrofit delivers it on a device.
     */
    public void getRoute(Callback<DirectionsResponse> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        mapboxDirections.enqueueCall(new Callback<DirectionsResponse>() {
            @Override
            public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response) {
                main.post(() -> callback.onResponse(call, response));
            }

            @Override
            public void onFailure(Call<DirectionsResponse> call, Throwable t) {
                main.post(() -> callback.onFailure(call, t));
            }
        });
    }

    public static final class Builder {

        // The app's services setting (ServiceUrls) points the Directions API at this machine too.
        private final MapboxDirections.Builder directionsBuilder = MapboxDirections.builder()
                .baseUrl(ServiceUrls.of("https://api.mapbox.com/"))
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

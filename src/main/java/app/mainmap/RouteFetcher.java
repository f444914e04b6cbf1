/*
 * Requests a walking route between two locations from the Mapbox navigation service and passes the
 * first route of a response to a registered callback. requestRoute sends a request only while
 * ScreenTracker.isActive() returns true and both locations are non-null. All responses go to one
 * Retrofit callback built in the constructor, which reads the registered callback when the
 * response arrives. A callback set after a request but before its response therefore still
 * receives it. Failures, empty bodies and responses without routes produce no call.
 */
package app.mainmap;

import android.content.Context;
import android.location.Location;

import com.mapbox.geojson.Point;
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute;
import com.renrizo.app.R;
import com.renrizo.app.ui.mainmap.map.MapLocationListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.api.directions.v5.models.DirectionsRoute;

import app.util.ScreenTracker;

public final class RouteFetcher implements MapLocationListener {
    /**
     * One Callback object is shared by every request, so concurrent requests all report to the
     * same registered callback.
     */
    private final Callback<DirectionsResponse> routeCallback;
    /**
     * May be null, and a route arriving while it is null is discarded.
     */
    private MapLocationListener.LocationCallback callback;
    private final Context context;

    public RouteFetcher(final Context context) {
        super();
        this.context = context;
        this.routeCallback = new Callback<DirectionsResponse>() {
            @Override
            public void onResponse(final Call<DirectionsResponse> call, final Response<DirectionsResponse> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses, so those are dropped
                // here.
                if (response.body() != null) {
                    final DirectionsResponse body = response.body();
                    // Only the first route is used, and a response with zero routes is ignored.
                    if (body.routes().size() > 0) {
                        final DirectionsResponse body2 = response.body();
                        final DirectionsRoute directionsRoute = body2.routes().get(0);
                        final MapLocationListener.LocationCallback callback = getCallback(RouteFetcher.this);
                        if (callback != null) {
                            callback.onResult(directionsRoute);
                        }
                    }
                }
            }

            @Override
            public void onFailure(final Call<DirectionsResponse> call, final Throwable t) {
                // failed route requests are ignored
            }
        };
    }

    /**
     * The anonymous callback reads the field through this accessor at response time rather than
     * capturing it earlier.
     */
    public static final MapLocationListener.LocationCallback getCallback(final RouteFetcher routeFetcher) {
        return routeFetcher.callback;
    }

    @Override
    public void setRouteCallback(final MapLocationListener.LocationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void requestRoute(final Location location, final Location location2) {
        // The first location is the origin and the second the destination.
        if (ScreenTracker.isActive() && location != null && location2 != null) {
            // Point.fromLngLat takes longitude before latitude, and the access token is read from
            // a string resource.
            NavigationRoute.builder(this.context)
                    .accessToken(context.getString(R.string.mapbox_access_token))
                    .origin(Point.fromLngLat(location.getLongitude(), location.getLatitude()))
                    .destination(Point.fromLngLat(location2.getLongitude(), location2.getLatitude()))
                    .profile("walking")
                    .build()
                    .getRoute(this.routeCallback);
        }
    }
}

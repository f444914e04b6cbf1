/*
 * Finds a walking route from the location engine's last known position to a stored target, starts
 * Mapbox navigation on it, and publishes the route and each progress update through two
 * ClickCommand subjects. setLastLocation stores the target and queries the engine; the engine
 * callback sends the directions request, and the response callback publishes and navigates the
 * first route. While the lifecycle is started, off-route reports trigger a new request and
 * progress changes are forwarded; listeners are removed on stop and navigation is destroyed with
 * the lifecycle.
 */
package com.renrizo.app.ui.rental;

import android.content.Context;
import android.location.Location;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.mapbox.geojson.Point;
import com.mapbox.services.android.navigation.v5.navigation.MapboxNavigation;
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;
import com.renrizo.app.R;

import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.api.directions.v5.models.DirectionsRoute;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineResult;

import com.mapbox.services.android.navigation.v5.offroute.OffRouteListener;

import com.mapbox.services.android.navigation.v5.routeprogress.ProgressChangeListener;

import rx.serialized.ClickCommand;

import app.util.ScreenTracker;

public final class RentalNavigationManager implements LifecycleObserver {
    private final MapboxNavigation navigation;
    private final ClickCommand<RouteProgress> progressSubject;
    private final ClickCommand<DirectionsRoute> routeSubject;
    private final Context context;
    /**
     * Despite its name, this is the route's destination: the engine callback and the off-route
     * handler both pass it as the destination argument. It stays null until setLastLocation, and
     * while it is null no directions are requested.
     */
    private Location lastLocation;
    private final LocationEngineCallback<LocationEngineResult> routeCallback;
    private final Callback<DirectionsResponse> directionsCallback;
    private final OffRouteListener locationListener;
    private final ProgressChangeListener progressListener;

    public RentalNavigationManager(final Context context, final Lifecycle lifecycle) {
        this.context = context;
        navigation = new MapboxNavigation(context, context.getString(R.string.mapbox_access_token));

        routeSubject = ClickCommand.create();
        progressSubject = ClickCommand.create();
        // The engine's last location becomes the origin and the stored field the destination; a
        // failed lookup requests nothing.
        routeCallback = new LocationEngineCallback<LocationEngineResult>() {

            @Override
            public void onSuccess(LocationEngineResult response) {
                onRouteUpdate(response.getLastLocation(), lastLocation);
            }

            @Override
            public void onFailure(Exception exception) {
            }
        };

        // Publishes the first route before starting navigation on it, so subscribers receive the
        // route before any progress for it. Failed calls are not acted on.
        directionsCallback = new Callback<DirectionsResponse>() {
            @Override
            public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response) {
                DirectionsRoute route = getFirstDirectionRoute(response);
                if (route == null) {
                    return;
                }
                routeSubject.onNext(route);
                navigation.startNavigation(route);

            }

            @Override
            public void onFailure(Call<DirectionsResponse> call, Throwable t) {
            }

            // A missing body (Retrofit gives none for a non-2xx response), a null route list or an
            // empty one all yield null, which onResponse treats as nothing to do.
            private DirectionsRoute getFirstDirectionRoute(final Response<DirectionsResponse> response) {
                final DirectionsResponse directionsResponse = response.body();
                if (directionsResponse == null) {
                    return null;
                }
                List<DirectionsRoute> list = directionsResponse.routes();
                return (list == null || list.isEmpty()) ? null : list.get(0);
            }
        };
        // Rerouting: the position reported off the route becomes a new origin toward the same
        // stored destination.
        locationListener = this::onLocationChanged;
        progressListener = this::onRouteProgress;
        // Observed last: a lifecycle already started calls onStart from here, which needs the
        // fields above.
        lifecycle.addObserver(this);
    }

    public final ClickCommand<RouteProgress> getProgressSubject() {
        return progressSubject;
    }

    public final ClickCommand<DirectionsRoute> getRouteSubject() {
        return routeSubject;
    }

    public final Location getLastLocation() {
        return lastLocation;
    }

    /**
     * Each call triggers a new route request, whose result restarts navigation on the new route.
     */
    public final void setLastLocation(final Location lastLocation) {
        this.lastLocation = lastLocation;
        addRouteCallback();
    }

    private void onRouteUpdate(final Location origin, final Location destination) {
        requestDirections(origin, destination);
    }

    /**
     * Queries the engine only while ScreenTracker.isEnabled() returns true; otherwise nothing is
     * requested until the next call.
     */
    private void addRouteCallback() {
        if (ScreenTracker.isEnabled()) {
            navigation.getLocationEngine().getLastLocation(routeCallback);
        }
    }

    /**
     * Returns at once; the result arrives later in directionsCallback. A null end, such as before
     * any destination is set, skips the request.
     */
    private void requestDirections(final Location origin, final Location destination) {
        if (origin == null) {
            return;
        }
        if (destination == null) {
            return;
        }
        NavigationRoute.builder(context)
           .accessToken(context.getString(R.string.mapbox_access_token))
           .origin(toPoint(origin))
           .destination(toPoint(destination))
           .profile("walking")
           .build()
           .getRoute(directionsCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        navigation.onDestroy();
    }

    /**
     * The route request here also runs with no destination yet; requestDirections then returns
     * early.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onStart() {
        navigation.addOffRouteListener(locationListener);
        navigation.addProgressChangeListener(progressListener);
        addRouteCallback();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onStop() {
        navigation.removeOffRouteListener(locationListener);
        navigation.removeProgressChangeListener(progressListener);
    }

    private void onLocationChanged(final Location location) {
        requestDirections(location, lastLocation);
    }

    /**
     * Longitude comes first: latitude 52.5, longitude 13.4 becomes Point(13.4, 52.5).
     */
    private Point toPoint(final Location location) {
        return Point.fromLngLat(location.getLongitude(), location.getLatitude());
    }

    private void onRouteProgress(Location location, RouteProgress routeProgress) {
        progressSubject.onNext(routeProgress);
    }

}

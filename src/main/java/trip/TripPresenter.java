/*
 * Loads one trip by id, draws its path on a map, and sends formatted detail labels and the route
 * status to the view. start stores the id, shows the summary row ids and requests the trip;
 * onTripLoaded stores the route in trip, which the click handlers, refresh and onStatusChanged
 * read. attachMap creates the camera tracker that mapCallback adjusts when an animation is
 * cancelled, and releaseTracker destroys it. Toggling public state goes through the route
 * repository and replaces trip with the returned route.
 */
package trip;

import android.location.Location;

import units.DistanceUnit;
import app.domain.Rental;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.renrizo.app.uitopnotification.TopNotification;

import app.map.camera.CameraController;
import app.map.camera.CameraListenerAdapter;
import app.map.camera.MapCameraController;
import app.model.User;
import app.network.model.RentalRouteNetwork;
import app.network4.Network;
import app.route.Route;
import app.route2.RouteRepository;
import app.data.local.SessionRepository;
import app.util.CurrencyFormatter;
import app.util.DistanceFormatter;
import app.util.TimeFormatter;

import res.StringRes;

import tripdata.TripRepository;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import mvp.BasePresenter;

public class TripPresenter extends BasePresenter<TripView> {

    private RouteRepository favoriteRepository;
    private SessionRepository settingsProvider;
    private TripRepository tripRepository;
    private DistanceFormatter formatter;
    private TimeFormatter dateFormatter;
    private CurrencyFormatter numberFormatter;
    private CameraController tracker;
    private Route trip;
    /**
     * Set by start and reused by every loadTrip, including the retry in onResume.
     */
    private int tripId;

    private CameraController.CameraListener trackerListener = new CameraListenerAdapter() {
    };

    /**
     * Shared by the animateCamera and fitBounds calls; onCancel uses tracker, so attachMap must
     * have run before a map animation is cancelled.
     */
    private MapboxMap.CancelableCallback mapCallback = new MapboxMap.CancelableCallback() {
        @Override
        public void onCancel() {
            // Step the zoom limit down by one level while it stays positive
            double zoom = tracker.getZoom() - 1;

            // For example, zoom 3 sets a minimum of 2, while zoom 1 gives 0 and leaves the minimum
            // unchanged.
            if(zoom <= 0) {
                return;
            }

            tracker.setMinZoom(zoom);
        }

        @Override
        public void onFinish() {
        }
    };

    public TripPresenter(TripRepository tripRepository, RouteRepository favoriteRepository, SessionRepository settingsProvider, DistanceFormatter formatter, TimeFormatter dateFormatter, CurrencyFormatter numberFormatter) {
        this.tripRepository = tripRepository;
        this.favoriteRepository = favoriteRepository;
        this.settingsProvider = settingsProvider;
        this.formatter = formatter;
        this.dateFormatter = dateFormatter;
        this.numberFormatter = numberFormatter;
    }

    /**
     * Success path of onFavoriteClicked: the returned route replaces trip, so later clicks read
     * its new public flag, and the view's active state mirrors that flag.
     */
    private void onFavoriteUpdated(Route route) {
        trip = route;

        view.clearMap();
        view.setLoading(true);
        boolean isPublic = route.isPublic();
        view.setActive(isPublic);
    }

    private void onFavoriteFailed(Throwable e) {
        try {
            view.showNotification(new TopNotification.Builder().setType(22).build());
            view.setLoading(true);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The labels are keyed by the same string resource ids that showSummaryFields sends, so each
     * text row can find its value.
     */
    private void showTripDetails(Route route, Rental rental, Network network) {

        LinkedHashMap<Integer, String> details = buildDetailLabels(rental, route, network);
        boolean isPublic = route.isPublic();
        Route.RouteType routeType = route.getRouteType();
        view.showDetails(details, isPublic, routeType);
    }

    private void zoomToLocation(LatLng location) {
        view.animateCamera(location, 14.1f, mapCallback);
    }

    /**
     * Any exception while building the bounds or fitting the camera is printed, and the camera
     * stays where it is.
     */
    private void fitRoute(List<LatLng> locations) {
        try {
            LatLngBounds bounds = new LatLngBounds.Builder()
                    .includes(locations)
                    .build();
            view.fitBounds(bounds, mapCallback);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Two or more points fit the camera to their bounds, a single point animates to it at a fixed
     * zoom, and a route with no points moves nothing.
     */
    private void fitTripBounds(Route route) {
        if(route == null) {
            return;
        }

        List<LatLng> locations = new ArrayList<>();

        for(Location routeLocation: route.getRouteLocations()) {
            LatLng latLng = new LatLng(routeLocation);
            locations.add(latLng);
        }

        if(locations.size() > 1) {
            fitRoute(locations);
        } else
        if(locations.size() == 1) {
            LatLng firstPoint = locations.get(0);
            zoomToLocation(firstPoint);
        }
    }

    /**
     * With two or more points, the first and last mark the route ends and are drawn with the
     * holds, and the full point list is drawn as a path; a single point is only zoomed to.
     */
    private void showRoute(Route route) {
        if(route == null) {
            return;
        }

        List<LatLng> locations = new ArrayList<>();

        for(Location location: route.getRouteLocations()) {
            LatLng latLng = new LatLng(location);
            locations.add(latLng);
        }

        List<Route.Hold> holds = route.getHolds();

        if(locations.size() > 1) {
            LatLng firstPoint = locations.get(0);
            LatLng lastPoint = locations.get(locations.size() - 1);
            view.drawRoute(firstPoint, lastPoint, holds);
            view.drawPath(locations);
        } else if(locations.size() == 1) {
            LatLng firstPoint = locations.get(0);
            view.zoomToPoint(firstPoint);
        }
    }

    /**
     * Both callers pass a route time and the network's timezone string; the date and time parts
     * are formatted separately and joined with a comma.
     */
    private String formatDateTimeRange(String startDate, String endDate) {
        String date = dateFormatter.formatIsoString(TimeFormatter.TimeFormatType.DATE_SHORT, startDate, endDate);
        String time = dateFormatter.formatIsoString(TimeFormatter.TimeFormatType.TIME_SHORT, startDate, endDate);

        return date + ", " + time;
    }

    private String formatTimeSpan(String startTime, String endTime) {
        long durationMillis = dateFormatter.durationMillis(startTime, endTime);
        // Integer division truncates: 90,500 ms gives 90 seconds.
        int durationSeconds = (int)(durationMillis / 1000);
        return dateFormatter.formatDuration(durationSeconds, StringRes.duration_long_format, StringRes.duration_short_format);
    }

    private String formatElapsed(Rental rental) {
        String startTime = rental.getStartTime();
        String endTime = rental.getEndTime();
        return formatTimeSpan(startTime, endTime);
    }

    /**
     * Reads the network's details for the timezone and the currency, so network and its details
     * must be present. LinkedHashMap keeps the insertion order, which matches showSummaryFields.
     */
    private LinkedHashMap<Integer, String> buildDetailLabels(Rental rental, Route route, Network network) {
        String cost = formatCost(route);
        String timeSpan = formatTripTimeSpan(route);
        String elapsed = formatElapsed(rental);
        String distance = formatDistance(rental, network);
        String startDate = formatEndTime(route, network.getDetails().getTimezone());
        String endDate = formatArrivalTime(route, network.getDetails().getTimezone());

        LinkedHashMap<Integer, String> labels = new LinkedHashMap<>();
        labels.put(StringRes.trip_distance, cost);
        labels.put(StringRes.trip_duration, timeSpan);
        labels.put(StringRes.rental_duration, elapsed);
        labels.put(StringRes.trip_cost, distance);
        labels.put(StringRes.trip_start_time, startDate);
        labels.put(StringRes.trip_end_time, endDate);
        return labels;
    }

    /**
     * Converts the route's distance from miles to kilometres, scales it to meters and formats it
     * in the logged-in user's units; a logged user is required.
     */
    private String formatCost(Route route) {
        double mi = route.getDistance();
        User user = settingsProvider.getLoggedUser();
        return formatter.formatDistance(formatter.milesToKm(mi) * 1000, user.getUnitsOfMeasurement(), true);
    }

    /**
     * Duration of the route from its start time to its finish time.
     */
    private String formatTripTimeSpan(Route route) {
        String startTime = route.getStartTime();
        String endTime = route.getFinishTime();
        return formatTimeSpan(startTime, endTime);
    }

    /**
     * Formats the route's finish time.
     */
    private String formatArrivalTime(Route route, String timeZone) {
        return formatDateTimeRange(route.getFinishTime(), timeZone);
    }

    /**
     * Takes the absolute value of the rental charges, formats it with two fraction digits, and
     * appends a space and the network currency.
     */
    private String formatDistance(Rental rental, Network network) {
        double distance = Math.abs(rental.getCharges());
        return numberFormatter.formatFractionDigits(distance, 2) + " " + network.getDetails().getCurrency();
    }

    /**
     * Formats the route's start time.
     */
    private String formatEndTime(Route route, String timeZone) {
        return formatDateTimeRange(route.getStartTime(), timeZone);
    }

    /**
     * These ids must match the keys that buildDetailLabels produces, so every text row receives a
     * value in updateDetails.
     */
    private void showSummaryFields() {
        List<Integer> summaryFields = new ArrayList<>();
        summaryFields.add(StringRes.trip_distance);
        summaryFields.add(StringRes.trip_duration);
        summaryFields.add(StringRes.rental_duration);
        summaryFields.add(StringRes.trip_cost);
        summaryFields.add(StringRes.trip_start_time);
        summaryFields.add(StringRes.trip_end_time);

        view.showSummaryFields(summaryFields);
    }

    /**
     * The route is stored before drawing, so the click handlers work as soon as the response
     * arrives; the map is cleared first so a reload redraws from empty.
     */
    private void onTripLoaded(RentalRouteNetwork response) {
        Rental rental = response.getRental();
        Route route = response.getRoute();
        Network network = response.getNetwork();

        trip = route;

        view.clearMap();
        view.setRouteVisible(true);
        view.setLoading(true);

        showRoute(route);
        fitTripBounds(route);
        showTripDetails(route, rental, network);
    }

    private void onTripLoadFailed(Throwable e) {
        try {
            view.showNotification(new TopNotification.Builder().setType(21).build());
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Does nothing until a trip has loaded.
     */
    public void onStatusClicked() {
        if(trip != null) {
            Route.RouteType route = trip.getRouteType();
            int routeId = trip.getRouteId();
            view.showStatus(routeId, route);
        }
    }

    /**
     * Needs a loaded trip with a public URL; a public trip gets a share link and a private one
     * gets the placeholder.
     */
    public void onActionClicked() {
        if(trip == null || trip.getPublicUrl() == null) {
            return;
        }

        if(trip.isPublic()) {
            view.showActionLink(StringRes.share_trip_message, trip.getPublicUrl());
        } else {
            view.showPlaceholder();
        }
    }

    /**
     * Requests the opposite of the current public flag, so a public trip is sent false; the
     * outcome arrives in onFavoriteUpdated or onFavoriteFailed.
     */
    public void onFavoriteClicked() {
        if(trip == null) {
            return;
        }

        boolean visible = !trip.isPublic();
        view.setLoading(false);
        view.showNotification(new TopNotification.Builder().setType(11).build());

        favoriteRepository.updateRouteVisibility(trip.getRouteId(), visible)
                .subscribe((updatedRoute) -> this.onFavoriteUpdated(updatedRoute), (e) -> this.onFavoriteFailed(e));
    }

    /**
     * Re-fits the camera to the stored trip; does nothing before a load, because fitTripBounds
     * ignores null.
     */
    public void refresh() {
        fitTripBounds(trip);
    }

    /**
     * UNKNOWN is ignored; any other status is written into trip, so this expects a loaded trip.
     */
    public void onStatusChanged(Route.RouteType status) {
        if(status != Route.RouteType.UNKNOWN) {
            trip.setRouteType(status);
            view.updateStatus(status);
        }
    }

    /**
     * Shows a type-10 notification, then requests the trip; results go to onTripLoaded or
     * onTripLoadFailed.
     */
    public void loadTrip() {
        view.showNotification(new TopNotification.Builder().setType(10).build());

        tripRepository.getTrip(tripId)
                .subscribe((response) -> this.onTripLoaded(response), (e) -> this.onTripLoadFailed(e));
    }

    /**
     * Order matters: the id must be stored before loadTrip reads it.
     */
    public void start(int tripId) {
        this.tripId = tripId;
        showSummaryFields();
        loadTrip();
    }

    /**
     * Returns early when attachMap was never called; tracker is not cleared afterwards.
     */
    public void releaseTracker() {
        if(tracker == null) {
            return;
        }

        tracker.onDestroy();
    }

    public void attachMap(MapboxMap map) {
        tracker = new MapCameraController(map, trackerListener);
    }

    /**
     * Retries the load only when no trip has been stored yet, for example after a failed first
     * request.
     */
    public void onResume() {
        if(trip == null) {
            loadTrip();
        }
    }
}

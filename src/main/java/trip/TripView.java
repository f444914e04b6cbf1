/*
 * Contract the trip screen implements for its presenter and list adapter: map drawing and camera
 * moves, detail and summary rows, status, notifications, and click callbacks from the adapter
 * rows.
 */
package trip;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import app.route.Route;

import java.util.LinkedHashMap;
import java.util.List;

import mvp.BaseListView;

import notification.NotificationParams;

public interface TripView extends BaseListView {
    void showPlaceholder();
    void zoomToPoint(LatLng point);
    /**
     * Keys are the string resource ids of the detail rows, and values are their formatted text.
     */
    void showDetails(LinkedHashMap<Integer, String> params, boolean enabled, Route.RouteType type);
    void onPlaceholderClicked();
    void setActive(boolean active);
    void showNotification(NotificationParams params);
    void clearMap();
    void setRouteVisible(boolean visible);
    void showStatus(int id, Route.RouteType type);
    void showSummaryFields(List<Integer> items);
    void showActionLink(int message, String url);
    void drawRoute(LatLng start, LatLng end, List<Route.Hold> holds);
    void updateStatus(Route.RouteType trip);
    /**
     * The callback's onCancel lowers the tracker's minimum zoom in the presenter.
     */
    void animateCamera(LatLng target, float zoom, MapboxMap.CancelableCallback callback);
    void setLoading(boolean active);
    void fitBounds(LatLngBounds bounds, MapboxMap.CancelableCallback callback);
    void onMoreClicked();
    void drawPath(List<LatLng> points);
}

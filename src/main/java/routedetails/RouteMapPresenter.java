package routedetails;

import android.graphics.BitmapFactory;

import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.LineOptions;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;
import com.renrizo.app.R;

import java.util.ArrayList;
import java.util.List;

import maplines.RouteAnnotation;

/**
 * Draws one trip on the route details map: the ridden line, markers at its start, finish and
 * holds, and camera moves. initMap must run before any drawing call.
 */
public class RouteMapPresenter {
    private static final String START_ICON_ID = "RouteStartIcon";
    private static final String FINISH_ICON_ID = "RouteFinishIcon";
    private static final String HOLD_ICON_ID = "RouteHoldIcon";

    private MapboxMap mapboxMap;
    private LineManager lineManager;
    private SymbolManager symbolManager;

    /**
     * Registers the marker icons on the style and creates the line and marker layers; the markers
     * are added after the line, so they sit above it.
     */
    public void initMap(MapView mapView, MapboxMap mapboxMap, Style style) {
        this.mapboxMap = mapboxMap;
        style.addImage(START_ICON_ID, BitmapFactory.decodeResource(mapView.getResources(), R.drawable.ic_pin_free));
        style.addImage(FINISH_ICON_ID, BitmapFactory.decodeResource(mapView.getResources(), R.drawable.ic_pin_blocked));
        style.addImage(HOLD_ICON_ID, BitmapFactory.decodeResource(mapView.getResources(), R.drawable.map_ic_bike_on_hold));
        lineManager = new LineManager(mapView, mapboxMap, style);
        symbolManager = new SymbolManager(mapView, mapboxMap, style);
        symbolManager.setIconAllowOverlap(Boolean.TRUE);
        symbolManager.setIconIgnorePlacement(Boolean.TRUE);
    }

    /**
     * Centres the map on location without changing the zoom.
     */
    public void zoomTo(LatLng location) {
        mapboxMap.moveCamera(CameraUpdateFactory.newLatLng(location));
    }

    /**
     * Replaces the markers: one at the start, one at each hold in order, one at the finish.
     */
    public void drawRoute(LatLng start, LatLng finish, List<LatLng> waypoints) {
        List<SymbolOptions> markers = new ArrayList<>();
        markers.add(new SymbolOptions().withLatLng(start).withIconImage(START_ICON_ID));
        for (LatLng waypoint : waypoints) {
            markers.add(new SymbolOptions().withLatLng(waypoint).withIconImage(HOLD_ICON_ID));
        }
        markers.add(new SymbolOptions().withLatLng(finish).withIconImage(FINISH_ICON_ID));
        symbolManager.deleteAll();
        symbolManager.create(markers);
    }

    /**
     * Replaces the drawn line, so a reload does not leave the previous one on the map.
     */
    public void drawLine(RouteAnnotation routeAnnotation) {
        lineManager.deleteAll();
        lineManager.create(new LineOptions()
                .withGeometry(routeAnnotation.getGeometry())
                .withLineColor(routeAnnotation.getLineColor())
                .withLineWidth(routeAnnotation.getLineWidth()));
    }
}

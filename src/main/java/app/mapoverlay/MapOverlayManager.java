/*
 * Draws bike and route annotations on a Mapbox map and reports clicks on them. setup must run
 * first: it creates the line and symbol managers, registers the booked-bike icon image and sends
 * symbol clicks into locationSubject. showBikeLocation and drawRoute throw if setup has not run.
 * showBikeLocation adds a symbol with that icon, and drawRoute keeps a single Line in routeLine:
 * it creates the line once and afterwards only moves its geometry. Callers get clicked positions
 * by subscribing through getLocationSubject.
 */
package app.mapoverlay;

import android.graphics.BitmapFactory;
import android.location.Location;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import kotlin.jvm.internal.Intrinsics;

import com.mapbox.mapboxsdk.plugins.annotation.Line;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.LineOptions;
import com.mapbox.mapboxsdk.plugins.annotation.OnSymbolClickListener;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;

import maplines.RouteAnnotation;

import rx.serialized.ClickCommand;
import com.mapbox.mapboxsdk.plugins.annotation.AnnotationManager;

public final class MapOverlayManager {
    private SymbolManager symbolManager;
    private LineManager lineManager;

    private Line routeLine;

    /**
     * Emits the LatLng of each clicked symbol. It is created in the constructor, so it exists
     * before setup runs.
     */
    private final ClickCommand<LatLng> locationSubject;

    public MapOverlayManager() {
        this.locationSubject = ClickCommand.create();
    }

    public final ClickCommand<LatLng> getLocationSubject() {
        return this.locationSubject;
    }

    public final void setup(MapView mapView, MapboxMap mapboxMap, Style style) {
        Intrinsics.checkNotNullParameter(mapboxMap, "mapboxMap");
        Intrinsics.checkNotNullParameter(style, "style");

        this.lineManager = new LineManager(mapView, mapboxMap, style);

        SymbolManager symbols = new SymbolManager(mapView, mapboxMap, style);

        // Allowing overlap and ignoring placement keeps each bike icon drawn even when it collides
        // with other symbols or map labels.
        symbols.setIconAllowOverlap(Boolean.TRUE);
        symbols.setIconIgnorePlacement(Boolean.TRUE);

        this.symbolManager = symbols;

        // This name must match the one showBikeLocation passes to withIconImage.
        style.addImage("BikeBookedIcon", BitmapFactory.decodeResource(mapView.getResources(), 2131231035));

        AnnotationManager manager = this.symbolManager;

        // symbolManager was assigned just above, so this check cannot fail here.
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("symbolManager");
            throw null;
        }

        // Only symbols from this manager report clicks; no listener is added for lines drawn by
        // lineManager.
        manager.addClickListener((OnSymbolClickListener) symbol -> MapOverlayManager.emitSymbolClick(MapOverlayManager.this, symbol));

    }

    /**
     * Pushes the clicked symbol's position to locationSubject and returns true for every symbol.
     */
    private static final boolean emitSymbolClick(MapOverlayManager overlayManager, Symbol symbol) {
        Intrinsics.checkNotNullParameter(overlayManager, "this$0");

        overlayManager.getLocationSubject().onNext(symbol.getLatLng());
        return true;
    }

    public final void showBikeLocation(Location bikeLocation) {
        Intrinsics.checkNotNullParameter(bikeLocation, "bikeLocation");

        // Throws UninitializedPropertyAccessException if setup has not run yet.
        AnnotationManager manager = this.symbolManager;

        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("symbolManager");
            throw null;
        }

        // Each call creates another symbol at the given location, and this class keeps no
        // reference to it.
        manager.create(new SymbolOptions().withLatLng(new LatLng(bikeLocation)).withIconImage("BikeBookedIcon"));
    }

    public final void drawRoute(RouteAnnotation routeAnnotation) {
        Intrinsics.checkNotNullParameter(routeAnnotation, "routeAnnotation");

        // The first call builds the line from geometry, colour and width. Later calls reapply only
        // the geometry, so colour or width changes after creation do not show.
        if(this.routeLine == null) {
            createRouteLine(routeAnnotation);
        } else {
            updateRouteLine(routeAnnotation);
        }
    }

    private void createRouteLine(RouteAnnotation routeAnnotation) {
        AnnotationManager manager = this.lineManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineManager");
            throw null;
        }

        LineOptions options = new LineOptions()
                .withGeometry(routeAnnotation.getGeometry())
                .withLineColor(routeAnnotation.getLineColor())
                .withLineWidth(routeAnnotation.getLineWidth());

        // Stored so that later drawRoute calls update this same line instead of creating another.
        this.routeLine = (Line) manager.create(options);
    }

    private void updateRouteLine(RouteAnnotation routeAnnotation) {
        if(this.routeLine != null) {
            // This is true whenever the method is reached through drawRoute, which calls it only
            // after routeLine is set.
            this.routeLine.setGeometry(routeAnnotation.getGeometry());
        }

        AnnotationManager manager = this.lineManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineManager");
            throw null;
        }
        // Refreshes the line manager's source so that the new geometry is drawn.
        manager.updateSource();
    }
}

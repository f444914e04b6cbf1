package app.mapoverlay;

import android.graphics.BitmapFactory;
import android.location.Location;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import kj.i_2;

import p7.j_2;
import p7.l_2;
import p7.m_2;
import p7.q_2;
import p7.s_2;
import p7.u_2;
import p7.v_2;

import route.RouteAnnotation;

import rx.serialized.a_2;

/**
 * setup must run before any drawing call. Until then the managers are null, and those calls throw.
 */
public final class MapOverlayManager {
    private u_2 symbolManager;
    private l_2 lineManager;

    private j_2 routeLine;

    private final a_2<LatLng> locationSubject;

    public MapOverlayManager() {
        this.locationSubject = a_2.v0();
    }

    public final a_2<LatLng> getLocationSubject() {
        return this.locationSubject;
    }

    public final void setup(MapView mapView, MapboxMap mapboxMap, Style style) {
        i_2.e(mapboxMap, "mapboxMap");
        i_2.e(style, "style");

        this.lineManager = new l_2(mapView, mapboxMap, style);

        u_2 symbols = new u_2(mapView, mapboxMap, style);

        symbols.x(Boolean.TRUE);
        symbols.y(Boolean.TRUE);

        this.symbolManager = symbols;

        // Registered on the style under the same name that showBikeLocation gives its symbols.
        style.addImage("BikeBookedIcon", BitmapFactory.decodeResource(mapView.getResources(), 2131231035));

        p7.b_2 manager = this.symbolManager;

        if (manager == null) {
            i_2.q("symbolManager");
            throw null;
        }

        // Every symbol click is forwarded through emitSymbolClick to locationSubject.
        manager.f((q_2) symbol -> MapOverlayManager.emitSymbolClick(MapOverlayManager.this, symbol));

    }

    private static final boolean emitSymbolClick(MapOverlayManager overlayManager, s_2 symbol) {
        i_2.e(overlayManager, "this$0");

        overlayManager.getLocationSubject().g(symbol.m());
        return true;
    }

    public final void showBikeLocation(Location bikeLocation) {
        i_2.e(bikeLocation, "bikeLocation");

        p7.b_2 manager = this.symbolManager;

        if (manager == null) {
            i_2.q("symbolManager");
            throw null;
        }

        // Adds a new symbol on each call; earlier bike symbols are not removed here.
        manager.h(new v_2().f(new LatLng(bikeLocation)).e("BikeBookedIcon"));
    }

    public final void drawRoute(RouteAnnotation routeAnnotation) {
        i_2.e(routeAnnotation, "routeAnnotation");

        // The first call builds the line from a(), b() and c(). Later calls reapply only a(), so
        // changes to b() or c() after creation do not show.
        if(this.routeLine == null) {
            createRouteLine(routeAnnotation);
        } else {
            updateRouteLine(routeAnnotation);
        }
    }

    private void createRouteLine(RouteAnnotation routeAnnotation) {
        p7.b_2 manager = this.lineManager;
        if (manager == null) {
            i_2.q("lineManager");
            throw null;
        }

        m_2 options = new m_2()
                .d(routeAnnotation.a())
                .f(routeAnnotation.b())
                .g(routeAnnotation.c());

        this.routeLine = (j_2) manager.h(options);
    }

    private void updateRouteLine(RouteAnnotation routeAnnotation) {
        if(this.routeLine != null) {
            this.routeLine.j(routeAnnotation.a());
        }

        p7.b_2 manager = this.lineManager;
        if (manager == null) {
            i_2.q("lineManager");
            throw null;
        }
        manager.w();
    }
}

package app.annotation;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import app.zones.AnnotationMappersKt;
import zones.NetworkAreaAnnotation;
import app.zones.NetworkSpecialAreaAnnotation;
import app.zones.NetworkSpecialAreaAssets;

import java.util.ArrayList;
import java.util.List;

import p7.h_2;
import p7.l_2;
import p7.u_2;

import yi.q_2;

/**
 * All five managers are created in attach. Every update and clear method dereferences them, so
 * attach must run first.
 */
public final class AreaLayerManager {
  private h_2 fillManager;
  private l_2 lineManager;
  private l_2 specialAreaLineManager;
  private h_2 specialAreaFillManager;
  private u_2 specialAreaSymbolManager;

  // Registers the icon of every zone type that has both a name and an icon resource.
  private final void addSymbolImages(Style style, MapView mapView) {
    final NetworkSpecialAreaAssets.ZoneType[] zoneTypes = NetworkSpecialAreaAssets.ZoneType.values();
    final ArrayList<NetworkSpecialAreaAssets.ZoneType> iconZoneTypes = new ArrayList<>();
    for (NetworkSpecialAreaAssets.ZoneType zoneType : zoneTypes) {
      if (zoneType.getIconRes() != null && zoneType.getZoneName() != null) {
        iconZoneTypes.add(zoneType);
      }
    }
    final List<yi.l_2<String, Integer>> names = new ArrayList<>(zi.l_2.n(iconZoneTypes, 10));
    for (NetworkSpecialAreaAssets.ZoneType zoneType : iconZoneTypes) {
      names.add(q_2.a(zoneType.getZoneName(), zoneType.getIconRes()));
    }
    for (final yi.l_2<String, Integer> pair : names) {
      final Context context = mapView.getContext();
      // The image id is the zone name. Two zone types sharing a name register under the same id,
      // and the later image replaces the earlier one.
      final Drawable drawable = context.getDrawable(pair.d());
      style.addImage(pair.c(), drawable);
    }
  }

  public final void updateLines(List<NetworkAreaAnnotation> areaAnnotations) {
    // Only the network line manager is refreshed. Fills go through updateFills.
    lineManager.g(AnnotationMappersKt.toLineFeatures(areaAnnotations));
  }

  /**
   * Lines, fills and symbols are rebuilt from the same list, so the three stay in step.
   */
  public final void updateSpecialAreas(List<NetworkSpecialAreaAnnotation> areaAnnotations) {
    specialAreaLineManager.g(AnnotationMappersKt.toSpecialLineFeatures(areaAnnotations));
    specialAreaFillManager.g(AnnotationMappersKt.toSpecialFillFeatures(areaAnnotations));
    specialAreaSymbolManager.g(AnnotationMappersKt.toSymbolFeatures(areaAnnotations));
  }

  public final void updateFills(List<NetworkAreaAnnotation> areaAnnotations) {
    fillManager.g(AnnotationMappersKt.toFillFeatures(areaAnnotations));
  }

  public final void attach(MapView mapView, MapboxMap mapboxMap,
      Style style) {
    specialAreaLineManager = new l_2(mapView, mapboxMap, style);
    specialAreaFillManager = new h_2(mapView, mapboxMap, style);
    specialAreaSymbolManager = new u_2(mapView, mapboxMap, style);
    specialAreaSymbolManager.x(Boolean.TRUE);
    specialAreaSymbolManager.y(Boolean.TRUE);
    lineManager = new l_2(mapView, mapboxMap, style);
    fillManager = new h_2(mapView, mapboxMap, style);
    // Icons are registered only after every manager exists.
    addSymbolImages(style, mapView);
  }

  public final void clearFills() {
    // Only network fills are cleared. Lines and all special-area layers stay.
    fillManager.j();
  }
}

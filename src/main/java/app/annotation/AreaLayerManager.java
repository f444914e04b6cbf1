/*
 * Draws network areas and special zones on the map through the annotation plugin's fill, line and
 * symbol managers. All five managers are null until attach builds them from the map view, map and
 * style and registers the zone icons, so every update or clear call must come after attach. Plain
 * network areas use one line manager and one fill manager. Special areas get their own line, fill
 * and symbol managers, all fed from the same annotation list.
 */
package app.annotation;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import app.zones.AnnotationMappersKt;
import app.zones.NetworkArea;
import app.zones.NetworkSpecialAreaAnnotation;
import app.zones.NetworkSpecialAreaAssets;

import java.util.ArrayList;
import java.util.List;

import com.mapbox.mapboxsdk.plugins.annotation.FillManager;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;

import kotlin.TuplesKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class AreaLayerManager {
  /**
   * fillManager and lineManager hold plain network areas; the specialArea managers hold zone
   * annotations only.
   */
  private FillManager fillManager;
  private LineManager lineManager;
  private LineManager specialAreaLineManager;
  private FillManager specialAreaFillManager;
  private SymbolManager specialAreaSymbolManager;

  // Registers the icon of every zone type that has both a name and an icon resource.
  private final void addSymbolImages(Style style, MapView mapView) {
    final NetworkSpecialAreaAssets.ZoneType[] zoneTypes = NetworkSpecialAreaAssets.ZoneType.values();
    final ArrayList<NetworkSpecialAreaAssets.ZoneType> iconZoneTypes = new ArrayList<>();
    for (NetworkSpecialAreaAssets.ZoneType zoneType : zoneTypes) {
      if (zoneType.getIconRes() != null && zoneType.getZoneName() != null) {
        iconZoneTypes.add(zoneType);
      }
    }
    // Pairs each zone name with its drawable id; the name becomes the image id in the style, so a
    // symbol whose icon image equals that name draws this drawable.
    final List<Pair<String, Integer>> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iconZoneTypes, 10));
    for (NetworkSpecialAreaAssets.ZoneType zoneType : iconZoneTypes) {
      names.add(TuplesKt.to(zoneType.getZoneName(), zoneType.getIconRes()));
    }
    for (final Pair<String, Integer> pair : names) {
      final Context context = mapView.getContext();
      // One drawable is loaded through the map view's context for each zone type that passed the
      // filter.
      final Drawable drawable = context.getDrawable(pair.getSecond());
      style.addImage(pair.getFirst(), drawable);
    }
  }

  public final void updateLines(List<NetworkArea> areaAnnotations) {
    // create adds annotations next to those already present; this class removes no lines, so
    // earlier lines stay after repeated calls.
    lineManager.create(AnnotationMappersKt.toLineFeatures(areaAnnotations));
  }

  public final void updateSpecialAreas(List<NetworkSpecialAreaAnnotation> areaAnnotations) {
    // One annotation list feeds three separate feature lists: the zone outlines, the fills and the
    // icons.
    specialAreaLineManager.create(AnnotationMappersKt.toSpecialLineFeatures(areaAnnotations));
    specialAreaFillManager.create(AnnotationMappersKt.toSpecialFillFeatures(areaAnnotations));
    specialAreaSymbolManager.create(AnnotationMappersKt.toSymbolFeatures(areaAnnotations));
  }

  public final void updateFills(List<NetworkArea> areaAnnotations) {
    fillManager.create(AnnotationMappersKt.toFillFeatures(areaAnnotations));
  }

  public final void attach(MapView mapView, MapboxMap mapboxMap,
      Style style) {
    specialAreaLineManager = new LineManager(mapView, mapboxMap, style);
    specialAreaFillManager = new FillManager(mapView, mapboxMap, style);
    specialAreaSymbolManager = new SymbolManager(mapView, mapboxMap, style);
    // Zone icons are drawn even when they collide with other symbols, and they do not push other
    // symbols out of place.
    specialAreaSymbolManager.setIconAllowOverlap(Boolean.TRUE);
    specialAreaSymbolManager.setIconIgnorePlacement(Boolean.TRUE);
    lineManager = new LineManager(mapView, mapboxMap, style);
    fillManager = new FillManager(mapView, mapboxMap, style);
    addSymbolImages(style, mapView);
  }

  public final void clearFills() {
    // Removes only the plain network fills; lines and all special-area annotations stay.
    fillManager.deleteAll();
  }
}

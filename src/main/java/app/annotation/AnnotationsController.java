/*
 * Forwards map annotation work to three managers: network areas and special zones go to an
 * AreaLayerManager, racks (hubs) to an AnnotationManager, and vehicles to a
 * VehicleAnnotationsManager. Mapper functions turn domain lists into drawable shapes before
 * handing them over, so callers pass hubs, zones and vehicle symbols rather than map features. The
 * three manager fields start out null and are filled through the static setters in
 * AnnotationsControllerKt. Every method dereferences one of them, so those setters must run first.
 * attach must then run before any drawing call, since it hands the map and style to each manager.
 */
package app.annotation;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import ride.RideVehicleSymbol;

import app.map.MapArea;
import app.map.MapSymbol;
import app.map.MapMappingKt;
import app.mobility.model.Hub;
import app.network4.NetworkArea;
import app.network4.Zone;
import app.zones.AnnotationMappersKt;
import app.zones.NetworkSpecialAreaAssets;

import java.util.List;
import java.util.Map;
import io.reactivex.subjects.PublishSubject;
import rx.serialized.ClickCommand;

public final class AnnotationsController {
  /**
   * Public and unset here; it is assigned through
   * AnnotationsControllerKt.setNetworkAnnotationsManager, like the two fields below through their
   * own setters.
   */
  public AreaLayerManager networkAnnotationsManager;

  public AnnotationManager rackAnnotationsManager;

  public VehicleAnnotationsManager vehicleAnnotationsManager;

  public final void addNetworkAreas(List<NetworkArea> networkAreas,
      String lineColor, String fillColor) {
    // The mapped areas go to updateLines here, whereas updateNetworkAreas sends the same mapping
    // to updateFills; both build it from the same two colors.
    getNetworkAnnotationsManager().updateLines(
        AnnotationMappersKt.toNetworkAreas(networkAreas, lineColor, fillColor));
  }

  public final void addSpecialAreas(List<? extends Zone> specialAreas,
      NetworkSpecialAreaAssets assets) {
    getNetworkAnnotationsManager().updateSpecialAreas(
        AnnotationMappersKt.toSpecialAreas(specialAreas, assets));
  }

  public final void addRacks(List<Hub> racks,
      MapArea.AreaColors areaColors) {
    getRackAnnotationsManager().drawAreaAnnotations(MapMappingKt.toAreas(racks, areaColors));
  }

  public final void clearRacks() {
    // Delegates to redrawSymbols on the rack manager; clearRackSymbols is the method that calls
    // clearAreas.
    getRackAnnotationsManager().redrawSymbols();
  }

  public final void updateNetworkAreas(List<NetworkArea> networkAreas,
      String lineColor, String fillColor) {
    getNetworkAnnotationsManager().updateFills(
        AnnotationMappersKt.toNetworkAreas(networkAreas, lineColor, fillColor));
  }

  public final AreaLayerManager getNetworkAnnotationsManager() {
    return networkAnnotationsManager;
  }

  public final AnnotationManager getRackAnnotationsManager() {
    return rackAnnotationsManager;
  }

  public final ClickCommand<Integer> getRackClicks() {
    return getRackAnnotationsManager().getClicks();
  }

  public final String getRackLayerId() {
    return getRackAnnotationsManager().getLayerId();
  }

  public final PublishSubject<Integer> getVehicleClicks() {
    return getVehicleAnnotationsManager().getRentalIdClicks();
  }

  public final VehicleAnnotationsManager getVehicleAnnotationsManager() {
    return vehicleAnnotationsManager;
  }

  public final void attach(MapView mapView, MapboxMap mapboxMap,
      Style style) {
    // The vehicle and network managers receive the map through attach, while the rack manager is
    // set up through initialize with the same three arguments.
    getVehicleAnnotationsManager().attach(mapView, mapboxMap, style);
    getNetworkAnnotationsManager().attach(mapView, mapboxMap, style);
    getRackAnnotationsManager().initialize(mapView, mapboxMap, style);
  }

  public final void clearNetworkAreas() {
    getNetworkAnnotationsManager().clearFills();
  }

  public final void clearRackSymbols() {
    getRackAnnotationsManager().clearAreas();
  }

  public final void updateRackIcons(List<Hub> racks,
      Map<Integer, String> bigIconTextColors, MapSymbol.TextStyle bigIconTextStyle,
      String bigIconAnchor, boolean visible) {
    // visible is passed straight to replaceSymbols together with the hub symbols built from the
    // big-icon text colors, text style and anchor.
    getRackAnnotationsManager()
        .replaceSymbols(
            MapMappingKt.toHubSymbols(racks, bigIconTextColors, bigIconTextStyle, bigIconAnchor),
            visible);
  }

  public final void updateVehicles(List<RideVehicleSymbol> vehicleSymbols) {
    getVehicleAnnotationsManager().updateVehicles(vehicleSymbols);
  }

  public final void setRacksVisible(boolean visible) {
    // Rack visibility is expressed as the rack manager's small-icon flag.
    getRackAnnotationsManager().setSmallIcon(visible);
  }
}

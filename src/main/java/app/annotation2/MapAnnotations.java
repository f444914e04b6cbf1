/*
 * Keeps the map's annotations in step with incoming data by comparing the ids each manager already
 * shows against the ids in the new data. For bike symbols, hub symbols and hub areas it removes
 * ids that are gone and adds only ids not yet shown. For network lines, fills, special areas and
 * network symbols it only adds ids not yet shown. The work is split over three managers:
 * HubAnnotationManager for bikes and hubs, AnnotationLayers for network data and map clicks, and
 * RouteLayer for the route. bindMap hands the same map view, map and style to all three, and the
 * other methods delegate to them.
 */
package app.annotation2;

import app.map.MapArea;
import app.map.MapMappingKt;
import app.map.MapSymbol;
import app.map.bike.BikeSymbol;
import app.map.bike.BikeSymbolFactory;
import app.map.bike.BikeType;
import app.map.model.MapHubs;
import app.map.model.MapVehicles;
import app.mobility.model.Hub;
import app.mobility.model.Vehicle;
import app.network4.NetworkArea;
import app.network4.NetworkDetails;
import app.network4.Zone;
import maplines.RouteAnnotation;
import app.zones.AnnotationMappersKt;
import app.zones.NetworkSpecialAreaAssets;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import rx.serialized.ClickCommand;

public final class MapAnnotations {

    /**
     * Owns bike symbols, hub symbols and hub area lines. Its id sets are the baseline that both
     * diffs in showMapData compare against.
     */
    private final HubAnnotationManager bikesHubsManager;

    /**
     * Owns network area lines and fills, special areas and network symbols, and supplies map click
     * positions.
     */
    private final AnnotationLayers networksManager;

    private final RouteLayer routeManager;

    public MapAnnotations(HubAnnotationManager bikesHubsAnnotationsManager, AnnotationLayers networksAnnotationsManager, RouteLayer routeAnnotationManager) {
        Intrinsics.checkNotNullParameter(bikesHubsAnnotationsManager, "bikesHubsAnnotationsManager");
        Intrinsics.checkNotNullParameter(networksAnnotationsManager, "networksAnnotationsManager");
        Intrinsics.checkNotNullParameter(routeAnnotationManager, "routeAnnotationManager");
        bikesHubsManager = bikesHubsAnnotationsManager;
        networksManager = networksAnnotationsManager;
        routeManager = routeAnnotationManager;
    }

    /**
     * Diffs bike and hub symbols. Example: shown bike ids {1, 2}, free-floating [2, 3],
     * no-collapsed []; removedBikeSymbolIds becomes [1], a symbol is built only for 3, and 2 is
     * left untouched. Hub symbols follow the same rule, using getSymbolHubs against
     * getHubSymbolIds. Removal runs first, then the hub type and collapsed visibility are set,
     * then the new symbols are added.
     */
    private void updateVehicleMarkers(MapVehicles mapVehicles, MapHubs mapHubs, Map<Integer, String> hubIconTextColors, MapSymbol.TextStyle hubIconTextStyle, String bigIconAnchor, boolean noCollapsedHubVisible) {
        // Both id sets are read once, before any change, so every check below compares against
        // what was shown when the call began.
        Set<Integer> bikeSymbolIds = bikesHubsManager.getBikeSymbolIds();
        Set<Integer> hubSymbolIds = bikesHubsManager.getHubSymbolIds();
        List<Integer> vehicleIds = new ArrayList<>();
        Iterable<Vehicle> freeFloating = mapVehicles.getFreeFloating();
        // collectionSizeOrDefault gives the collection's size, or 10 when the Iterable is not a
        // Collection. It only sets the list's starting capacity.
        List<Integer> freeFloatingIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(freeFloating, 10));
        for (Vehicle vehicle : freeFloating) {
            freeFloatingIds.add(vehicle.getId());
        }
        // Both vehicle groups share one id list, so a bike symbol survives if its id appears in
        // either group.
        vehicleIds.addAll(freeFloatingIds);
        Iterable<Vehicle> noCollapsed = mapVehicles.getNoCollapsed();
        List<Integer> noCollapsedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(noCollapsed, 10));
        for (Vehicle vehicle : noCollapsed) {
            noCollapsedIds.add(vehicle.getId());
        }
        vehicleIds.addAll(noCollapsedIds);
        Iterable<Hub> symbolHubs = mapHubs.getSymbolHubs();
        List<Integer> mapSymbolIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(symbolHubs, 10));
        for (Hub hub : symbolHubs) {
            mapSymbolIds.add(hub.getId());
        }
        // Symbols currently shown whose vehicle or hub is no longer in the map data
        List<Integer> removedBikeSymbolIds = new ArrayList<>();
        for (Integer id : bikeSymbolIds) {
            if (!vehicleIds.contains(id)) {
                removedBikeSymbolIds.add(id);
            }
        }
        List<Integer> removedSymbolIds = new ArrayList<>();
        for (Integer id : hubSymbolIds) {
            if (!mapSymbolIds.contains(id)) {
                removedSymbolIds.add(id);
            }
        }
        // Only vehicles and hubs that are not shown yet get new symbols
        List<BikeSymbol> symbols = new ArrayList<>();
        List<Vehicle> newFreeFloating = new ArrayList<>();
        for (Vehicle vehicle : mapVehicles.getFreeFloating()) {
            // An id already shown gets no new symbol, so a vehicle that moves between the
            // free-floating and no-collapsed groups keeps its existing symbol.
            if (!bikeSymbolIds.contains(vehicle.getId())) {
                newFreeFloating.add(vehicle);
            }
        }
        symbols.addAll(BikeSymbolFactory.toBikeSymbols(newFreeFloating, BikeType.FREE_FLOATING, bigIconAnchor));
        List<Vehicle> newNoCollapsed = new ArrayList<>();
        for (Vehicle vehicle : mapVehicles.getNoCollapsed()) {
            if (!bikeSymbolIds.contains(vehicle.getId())) {
                newNoCollapsed.add(vehicle);
            }
        }
        // The no-collapsed group is built with BikeType.IN_HUB_NO_COLLAPSED and the free-floating
        // group above with FREE_FLOATING, both with the same icon anchor.
        symbols.addAll(BikeSymbolFactory.toBikeSymbols(newNoCollapsed, BikeType.IN_HUB_NO_COLLAPSED, bigIconAnchor));
        List<Hub> newHubs = new ArrayList<>();
        for (Hub hub : mapHubs.getSymbolHubs()) {
            if (!hubSymbolIds.contains(hub.getId())) {
                newHubs.add(hub);
            }
        }
        List<MapSymbol> hubSymbols = MapMappingKt.toHubSymbols(newHubs, hubIconTextColors, hubIconTextStyle, bigIconAnchor);
        // No id is both removed and added in one call: removals are shown ids absent from the
        // data, and additions are data ids absent from the shown set.
        bikesHubsManager.removeSymbols(removedBikeSymbolIds, removedSymbolIds);
        bikesHubsManager.setHubAnnotationTypeAndState(mapHubs.getType(), noCollapsedHubVisible);
        bikesHubsManager.addSymbols(symbols, hubSymbols, mapHubs.getType(), noCollapsedHubVisible);
    }

    /**
     * Diffs hub area lines against getHubLineIds. Example: shown {5}; area hubs 5, 6 with one
     * point, and 7 with three points. Nothing is removed, 6 and 7 are new, and the point filter
     * drops 6, so only 7 is drawn. Hub 6 stays unshown and is checked again on every call.
     */
    private void updateHubMarkers(MapHubs mapHubs, MapArea.AreaColors areaColors) {
        Set<Integer> lineSymbolIds = bikesHubsManager.getHubLineIds();
        Iterable<Hub> areaHubs = mapHubs.getAreaHubs();
        List<Integer> mapLineSymbolIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(areaHubs, 10));
        for (Hub hub : areaHubs) {
            mapLineSymbolIds.add(hub.getId());
        }
        List<Integer> removedLineHubIds = new ArrayList<>();
        for (Integer id : lineSymbolIds) {
            if (!mapLineSymbolIds.contains(id)) {
                removedLineHubIds.add(id);
            }
        }
        List<Hub> newAreaHubs = new ArrayList<>();
        for (Hub hub : mapHubs.getAreaHubs()) {
            if (!lineSymbolIds.contains(hub.getId())) {
                newAreaHubs.add(hub);
            }
        }
        // An area needs more than one point to be drawn
        List<Hub> multiAreaHubs = new ArrayList<>();
        for (Hub hub : newAreaHubs) {
            if (hub.getArea().size() > 1) {
                multiAreaHubs.add(hub);
            }
        }
        List<MapArea> hubAreas = MapMappingKt.toAreas(multiAreaHubs, areaColors);
        bikesHubsManager.removeHubs(removedLineHubIds);
        // The line type switch runs after removal and before adding, with the same type that
        // addHubAreas receives.
        bikesHubsManager.switchHubLineType(mapHubs.getType());
        bikesHubsManager.addHubAreas(hubAreas, mapHubs.getType());
    }

    /**
     * Adds lines only for areas whose id is not among the network line ids and that have more than
     * one point. Areas already shown are not passed on, and none are removed here. An empty list
     * sends an empty result to updateNetworkAreaLines.
     */
    public final void showAreas(List<NetworkArea> areas, String lineColor, String fillColor) {
        Intrinsics.checkNotNullParameter(areas, "areas");
        Intrinsics.checkNotNullParameter(lineColor, "lineColor");
        Intrinsics.checkNotNullParameter(fillColor, "fillColor");
        Set<Integer> lineIds = networksManager.getNetworkLineIds();
        AnnotationLayers annotationLayers = networksManager;
        List<NetworkArea> newAreas = new ArrayList<>();
        for (NetworkArea area : areas) {
            if (!lineIds.contains(area.getId())) {
                newAreas.add(area);
            }
        }
        List<NetworkArea> multiAreas = new ArrayList<>();
        for (NetworkArea area : newAreas) {
            if (area.getArea().size() > 1) {
                multiAreas.add(area);
            }
        }
        annotationLayers.updateNetworkAreaLines(AnnotationMappersKt.toNetworkAreas(multiAreas, lineColor, fillColor));
    }

    /**
     * Works like showAreas but diffs against the special line ids and has no point-count filter,
     * so a zone with any number of points is passed on if its id is new.
     */
    public final void showSpecialAreas(List<? extends Zone> specialAreas, NetworkSpecialAreaAssets assets) {
        Intrinsics.checkNotNullParameter(specialAreas, "specialAreas");
        Intrinsics.checkNotNullParameter(assets, "assets");
        Set<Integer> lineIds = networksManager.getSpecialLineIds();
        AnnotationLayers annotationLayers = networksManager;
        List<Zone> newZones = new ArrayList<>();
        for (Zone zone : specialAreas) {
            if (!lineIds.contains(zone.getId())) {
                newZones.add(zone);
            }
        }
        annotationLayers.updateSpecialAreas(AnnotationMappersKt.toSpecialAreas(newZones, assets));
    }

    /**
     * Icon URLs for every network, shown or not, go to addNetworkImages before updateSymbols runs.
     * Symbols are then built only for networks whose id is not in getSymbolIds.
     */
    public final void showNetworks(Style style, List<NetworkDetails> networks, String iconAnchor) {
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(networks, "networks");
        Intrinsics.checkNotNullParameter(iconAnchor, "iconAnchor");
        Set<Integer> symbolIds = networksManager.getSymbolIds();
        AnnotationLayers annotationLayers = networksManager;
        ArrayList<String> iconUrls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(networks, 10));
        for (NetworkDetails network : networks) {
            iconUrls.add(network.getIconUrl());
        }
        annotationLayers.addNetworkImages(style, iconUrls);
        AnnotationLayers annotationLayers2 = networksManager;
        List<NetworkDetails> newNetworks = new ArrayList<>();
        for (NetworkDetails network : networks) {
            if (!symbolIds.contains(network.getId())) {
                newNetworks.add(network);
            }
        }
        annotationLayers2.updateSymbols(AnnotationMappersKt.toNetworkSymbols(newNetworks, iconAnchor));
    }

    /**
     * Only the bike and hub manager is touched; network and route annotations are left as they
     * are.
     */
    public final void clearAnnotations() {
        bikesHubsManager.refreshSymbols();
    }

    /**
     * Uses the same diff as showAreas but against the network fill ids, and sends the result to
     * updateNetworkAreaFills. Lines and fills for one area are therefore tracked separately.
     */
    public final void showNoParkingAreas(List<NetworkArea> areas, String lineColor, String fillColor) {
        Intrinsics.checkNotNullParameter(areas, "areas");
        Intrinsics.checkNotNullParameter(lineColor, "lineColor");
        Intrinsics.checkNotNullParameter(fillColor, "fillColor");
        Set<Integer> fillIds = networksManager.getNetworkFillIds();
        AnnotationLayers annotationLayers = networksManager;
        List<NetworkArea> newAreas = new ArrayList<>();
        for (NetworkArea area : areas) {
            if (!fillIds.contains(area.getId())) {
                newAreas.add(area);
            }
        }
        List<NetworkArea> multiAreas = new ArrayList<>();
        for (NetworkArea area : newAreas) {
            if (area.getArea().size() > 1) {
                multiAreas.add(area);
            }
        }
        annotationLayers.updateNetworkAreaFills(AnnotationMappersKt.toNetworkAreas(multiAreas, lineColor, fillColor));
    }

    /**
     * Emits clicked bike symbols from the bike and hub manager.
     */
    public final ClickCommand<BikeSymbol> getAreaSelections() {
        return bikesHubsManager.getBikeSymbolSubject();
    }

    public final ClickCommand<MapSymbol> getHubSelections() {
        return bikesHubsManager.getHubSymbolSubject();
    }

    public final ClickCommand<LatLng> getMapClicks() {
        return networksManager.getLatLngs();
    }

    /**
     * Returns two layer ids in this order: the bike and hub layer, then the network symbol layer.
     */
    public final List<String> getSelectionLabels() {
        return CollectionsKt.listOf(new String[]{bikesHubsManager.getLayerId(), networksManager.getSymbolLayerId()});
    }

    /**
     * Managers are set up in the order route, then bikes and hubs, then networks, all with the
     * same map objects.
     */
    public final void bindMap(MapView mapView, MapboxMap mapboxMap, Style style) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        Intrinsics.checkNotNullParameter(mapboxMap, "mapboxMap");
        Intrinsics.checkNotNullParameter(style, "style");
        routeManager.initLineManager(mapView, mapboxMap, style);
        bikesHubsManager.initialize(mapView, mapboxMap, style);
        networksManager.initManagers(mapView, mapboxMap, style);
    }

    /**
     * Clears every annotation group through the hide methods, network symbols first and the route
     * last.
     */
    public final void refreshAll() {
        hideNetworkAreas();
        hideAreas();
        hideSpecialAreas();
        hideBikes();
        hideHubs();
        hideRouteAnnotations();
    }

    public final void hideBikes() {
        bikesHubsManager.clearSymbols();
    }

    public final void hideHubs() {
        bikesHubsManager.clearLines();
    }

    /**
     * Passes on only ids that are currently shown as network fills, keeping input order and
     * duplicates. Example: with shown fills {1, 2} and areaIds [2, 3, 2], removeNetworkFills gets
     * [2, 2].
     */
    public final void highlightAreas(List<Integer> areaIds) {
        Intrinsics.checkNotNullParameter(areaIds, "areaIds");
        AnnotationLayers annotationLayers = networksManager;
        List<Integer> shownIds = new ArrayList<>();
        for (Integer areaId : areaIds) {
            // Unboxing here throws NullPointerException if areaIds holds a null element.
            int id = areaId;
            if (networksManager.getNetworkFillIds().contains(id)) {
                shownIds.add(areaId);
            }
        }
        annotationLayers.removeNetworkFills(shownIds);
    }

    public final void hideAreas() {
        networksManager.clearNetworkAreas();
    }

    public final void hideSpecialAreas() {
        networksManager.clearSpecialAreas();
    }

    /**
     * Clears the network symbols through clearSymbols; refreshAll calls this first.
     */
    public final void hideNetworkAreas() {
        networksManager.clearSymbols();
    }

    public final void hideRouteAnnotations() {
        routeManager.clearRoute();
    }

    /**
     * Hands the id to deleteBikeSymbol on the bike and hub manager without checking whether it is
     * shown.
     */
    public final void selectBike(int bikeId) {
        bikesHubsManager.deleteBikeSymbol(bikeId);
    }

    public final void selectHub(int hubId) {
        bikesHubsManager.deleteHubSymbol(hubId);
    }

    /**
     * Checks the arguments, then runs the symbol diff, then the hub area diff, and last sets the
     * hub annotation type from mapHubs.
     */
    public final void showMapData(MapVehicles mapVehicles, MapHubs mapHubs, Map<Integer, String> hubIconTextColors, MapSymbol.TextStyle hubIconTextStyle, String bigIconAnchor, boolean noCollapsedHubVisible, MapArea.AreaColors areaColors) {
        Intrinsics.checkNotNullParameter(mapVehicles, "mapVehicles");
        Intrinsics.checkNotNullParameter(mapHubs, "mapHubs");
        Intrinsics.checkNotNullParameter(hubIconTextColors, "hubIconTextColors");
        Intrinsics.checkNotNullParameter(hubIconTextStyle, "hubIconTextStyle");
        Intrinsics.checkNotNullParameter(bigIconAnchor, "bigIconAnchor");
        Intrinsics.checkNotNullParameter(areaColors, "areaColors");
        updateVehicleMarkers(mapVehicles, mapHubs, hubIconTextColors, hubIconTextStyle, bigIconAnchor, noCollapsedHubVisible);
        updateHubMarkers(mapHubs, areaColors);
        bikesHubsManager.setHubAnnotationType(mapHubs.getType());
    }

    /**
     * Delegates to the route manager; this class keeps no route state of its own.
     */
    public final void showRouteAnnotation(RouteAnnotation routeAnnotation) {
        Intrinsics.checkNotNullParameter(routeAnnotation, "routeAnnotation");
        routeManager.showRoute(routeAnnotation);
    }
}

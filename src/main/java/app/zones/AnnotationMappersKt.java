/*
 * Converts network data models into option lists for the Mapbox annotation plugin. Network areas
 * become NetworkArea values, which then feed toFillFeatures and toLineFeatures. Zones become
 * NetworkSpecialAreaAnnotation values, styled through NetworkSpecialAreaAssets, which feed the
 * special fill, line and symbol mappers. Network details become NetworkSymbol values. Each mapper
 * walks its input once and keeps input order, and every fill and line option carries its area id
 * as JSON data. The special-area mappers read the nested area and symbol that toSpecialAreas
 * builds, so it must run before them.
 */
package app.zones;

import android.location.Location;

import com.google.gson.JsonPrimitive;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.mapbox.mapboxsdk.plugins.annotation.FillOptions;
import com.mapbox.mapboxsdk.plugins.annotation.LineOptions;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;

import kotlin.collections.CollectionsKt;

import app.network4.NetworkDetails;
import app.network4.Zone;

public final class AnnotationMappersKt {
    /**
     * Builds one NetworkArea per input area by converting each Location to a LatLng, and gives
     * every area the same line and fill colour strings. The result has as many entries as the
     * input, in the same order. An area with an empty location list yields an empty outline.
     */
    public static final List<NetworkArea> toNetworkAreas(List<app.network4.NetworkArea> networkAreas,
            String lineColor, String fillColor) {
        // Each non-null check throws before any work starts, so a null argument never produces a
        // partial list.
        Intrinsics.checkNotNullParameter((Object) networkAreas, "<this>");
        Intrinsics.checkNotNullParameter((Object) lineColor, "lineColor");
        Intrinsics.checkNotNullParameter((Object) fillColor, "fillColor");
        // collectionSizeOrDefault only sizes the backing array: it uses the list's size for a
        // Collection and 10 otherwise.
        ArrayList<NetworkArea> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(networkAreas, 10));
        Iterator<app.network4.NetworkArea> it = networkAreas.iterator();
        while (it.hasNext()) {
            app.network4.NetworkArea networkArea = it.next();
            int areaId = networkArea.getId();
            List<Location> locations = networkArea.getArea();
            ArrayList<LatLng> area = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locations, 10));
            for (Location location : locations) {
                area.add(new LatLng(location));
            }
            result.add(new NetworkArea(areaId, area, lineColor, fillColor));
        }
        return result;
    }

    /**
     * Produces one fill per area, at 0.5 opacity, in the area's fill colour.
     */
    public static final List<FillOptions> toFillFeatures(List<NetworkArea> areas) {
        Intrinsics.checkNotNullParameter((Object) areas, "<this>");
        ArrayList<FillOptions> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(areas, 10));
        Iterator<NetworkArea> it = areas.iterator();
        while (it.hasNext()) {
            NetworkArea networkArea = it.next();
            // withLatLngs takes a list of rings, so the single outline is wrapped in a one-element
            // list. That makes it the outer ring, with no holes.
            result.add(new FillOptions().withLatLngs(CollectionsKt.listOf(networkArea.getArea())).withFillColor(networkArea.getFillColor()).withData(new JsonPrimitive((Number) Integer.valueOf(networkArea.getAreaId()))).withFillOpacity(0.5F));
        }
        return result;
    }

    /**
     * Produces one outline per area, with width 3, in the area's line colour. Unlike the fill, the
     * points go in as a flat list, because a line takes a single path.
     */
    public static final List<LineOptions> toLineFeatures(List<NetworkArea> areas) {
        Intrinsics.checkNotNullParameter((Object) areas, "<this>");
        ArrayList<LineOptions> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(areas, 10));
        Iterator<NetworkArea> it = areas.iterator();
        while (it.hasNext()) {
            NetworkArea networkArea = it.next();
            result.add(new LineOptions().withLatLngs(networkArea.getArea()).withLineColor(networkArea.getLineColor()).withData(new JsonPrimitive((Number) Integer.valueOf(networkArea.getAreaId()))).withLineWidth(3.0F));
        }
        return result;
    }

    /**
     * Turns each zone into an annotation holding its id, its optional middle point, its outline,
     * and the colours and icon name the assets pick for its zone type. A zone without a middle
     * point, or whose type has no icon name, ends up with no symbol, so it is drawn as an area
     * only.
     */
    public static final List<NetworkSpecialAreaAnnotation> toSpecialAreas(List<? extends Zone> specialAreas,
            NetworkSpecialAreaAssets assets) {
        Intrinsics.checkNotNullParameter((Object) specialAreas, "<this>");
        Intrinsics.checkNotNullParameter((Object) assets, "assets");
        ArrayList<NetworkSpecialAreaAnnotation> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(specialAreas, 10));
        Iterator<? extends Zone> it = specialAreas.iterator();
        while (it.hasNext()) {
            Zone zone = it.next();
            int areaId = zone.getId();
            Location middlePoint = zone.getMiddlePointLocation();
            // The middle point is optional. A null value passes straight through instead of being
            // converted, and it later suppresses the symbol.
            LatLng location = middlePoint == null ? null : new LatLng(middlePoint);
            List<Location> locations = zone.getArea();
            ArrayList<LatLng> area = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locations, 10));
            for (Location areaLocation : locations) {
                area.add(new LatLng(areaLocation));
            }
            // Each asset lookup throws NoWhenBranchMatchedException for a zone type outside the
            // four it handles, which aborts the whole mapping.
            String iconName = assets.getZoneIconName(zone);
            String lineColor = assets.getZoneLineColor(zone);
            String fillColor = assets.getZoneFillColor(zone);
            result.add(new NetworkSpecialAreaAnnotation(areaId, location, area, iconName, lineColor, fillColor));
        }
        return result;
    }

    /**
     * Same shape as toFillFeatures, but it reads the nested area and uses 0.4 opacity instead of
     * 0.5.
     */
    public static final List<FillOptions> toSpecialFillFeatures(List<NetworkSpecialAreaAnnotation> annotations) {
        Intrinsics.checkNotNullParameter((Object) annotations, "<this>");
        ArrayList<FillOptions> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(annotations, 10));
        Iterator<NetworkSpecialAreaAnnotation> it = annotations.iterator();
        while (it.hasNext()) {
            NetworkSpecialAreaAnnotation networkSpecialAreaAnnotation = it.next();
            result.add(new FillOptions().withLatLngs(CollectionsKt.listOf(networkSpecialAreaAnnotation.getArea().getArea())).withFillColor(networkSpecialAreaAnnotation.getArea().getFillColor()).withData(new JsonPrimitive((Number) Integer.valueOf(networkSpecialAreaAnnotation.getAreaId()))).withFillOpacity(0.4F));
        }
        return result;
    }

    /**
     * Outlines special areas with width 1, thinner than the width 3 used for regular areas.
     */
    public static final List<LineOptions> toSpecialLineFeatures(List<NetworkSpecialAreaAnnotation> annotations) {
        Intrinsics.checkNotNullParameter((Object) annotations, "<this>");
        ArrayList<LineOptions> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(annotations, 10));
        Iterator<NetworkSpecialAreaAnnotation> it = annotations.iterator();
        while (it.hasNext()) {
            NetworkSpecialAreaAnnotation networkSpecialAreaAnnotation = it.next();
            result.add(new LineOptions().withLatLngs(networkSpecialAreaAnnotation.getArea().getArea()).withLineColor(networkSpecialAreaAnnotation.getArea().getLineColor()).withData(new JsonPrimitive((Number) Integer.valueOf(networkSpecialAreaAnnotation.getAreaId()))).withLineWidth(1.0F));
        }
        return result;
    }

    /**
     * Works in two passes: the first drops annotations whose symbol is null, and the second maps
     * the rest to icon options at each symbol's location. For example, three annotations where one
     * zone lacked a middle point give two SymbolOptions. The output therefore need not line up
     * index by index with the input, and these options carry no area-id data.
     */
    public static final List<SymbolOptions> toSymbolFeatures(List<NetworkSpecialAreaAnnotation> annotations) {
        Intrinsics.checkNotNullParameter((Object) annotations, "<this>");
        ArrayList<NetworkSpecialAreaAnnotation.SpecialAreaSymbol> symbols = new ArrayList<>();
        Iterator<NetworkSpecialAreaAnnotation> it = annotations.iterator();
        while (it.hasNext()) {
            NetworkSpecialAreaAnnotation.SpecialAreaSymbol symbol = it.next().getSymbol();
            if (symbol != null) {
                symbols.add(symbol);
            }
        }
        ArrayList<SymbolOptions> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(symbols, 10));
        Iterator<NetworkSpecialAreaAnnotation.SpecialAreaSymbol> symbolIterator = symbols.iterator();
        while (symbolIterator.hasNext()) {
            NetworkSpecialAreaAnnotation.SpecialAreaSymbol specialAreaSymbol = symbolIterator.next();
            // The icon image is a name that the map style must hold an image under, not a URL.
            result.add(new SymbolOptions().withLatLng(specialAreaSymbol.getLocation()).withIconImage(specialAreaSymbol.getIconImage()));
        }
        return result;
    }

    /**
     * Keeps only the networks that have a location and wraps each one in a NetworkSymbol sharing
     * the given anchor string.
     */
    public static final List<NetworkSymbol> toNetworkSymbols(List<NetworkDetails> networkDetailsList, String iconAnchor) {
        Intrinsics.checkNotNullParameter((Object) networkDetailsList, "<this>");
        Intrinsics.checkNotNullParameter((Object) iconAnchor, "iconAnchor");
        ArrayList<NetworkDetails> locatedNetworks = new ArrayList<>();
        Iterator<NetworkDetails> it = networkDetailsList.iterator();
        while (it.hasNext()) {
            NetworkDetails networkDetails = it.next();
            // This filter is required because the NetworkSymbol constructor turns the location
            // into a LatLng straight away.
            if (networkDetails.getLocation() != null) {
                locatedNetworks.add(networkDetails);
            }
        }
        ArrayList<NetworkSymbol> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locatedNetworks, 10));
        Iterator<NetworkDetails> locatedIterator = locatedNetworks.iterator();
        while (locatedIterator.hasNext()) {
            result.add(new NetworkSymbol(locatedIterator.next(), iconAnchor));
        }
        return result;
    }
}

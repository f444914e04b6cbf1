/*
 * Keeps a map's hub areas (outline lines and fills) and its bike and hub point symbols in three
 * Mapbox annotation managers. Each annotation stores its source object as JSON data, and a Gson
 * that tells bike from hub symbols by a "symbolType" field decodes it whenever it is restyled,
 * counted, matched or clicked. initialize must run before any call that touches the managers;
 * among those calls, only clearLines and clearSymbols check for null. Styling changes properties
 * in place and then calls updateSource, while the shared fields hubsEnabled and hubAnnotationType
 * choose small centred icons or big anchored ones, and hub or rack colours. A click publishes the
 * decoded symbol to the bike or hub ClickCommand and then gives the clicked symbol the big
 * selected style.
 */
package app.annotation2;

import app.map.bike.BikeSymbol;
import app.map.bike.BikeSymbolFactory;
import app.map.bike.MapImageLoader;

import androidx.collection.LongSparseArray;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mapbox.geojson.internal.typeadapters.RuntimeTypeAdapterFactory;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import app.map.AnnotationType;
import app.map.HubFillStyles;
import app.map.HubLineStyles;
import app.map.MapSymbol.SymbolIcons;
import app.map.MapArea;
import app.map.MapMappingKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import logging.Logger;

import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.OnSymbolClickListener;
import com.mapbox.mapboxsdk.plugins.annotation.Fill;
import com.mapbox.mapboxsdk.plugins.annotation.FillManager;
import com.mapbox.mapboxsdk.plugins.annotation.Line;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;

import rx.serialized.ClickCommand;

import app.pelretia.IconTypeKt;
import app.pelretia.MapSymbol;

public final class HubAnnotationManager {

    /**
     * Created in initialize and holds the hub outlines; each line's data is a MapArea in JSON
     * form.
     */
    private LineManager lineManager;

    /**
     * Created in initialize and holds the hub area fills, with the same MapArea data as the lines.
     */
    private FillManager fillManager;

    /**
     * Created in initialize and holds both bike and hub symbols, told apart only by the decoded
     * data type.
     */
    private SymbolManager symbolManager;

    /**
     * Built by initGson in the constructor, so it is ready before any manager exists.
     */
    private Gson gson;

    private final ClickCommand<BikeSymbol> bikeSymbolSubject;

    private final ClickCommand<app.map.MapSymbol> hubSymbolSubject;

    /**
     * Chooses hub or rack icon sets for restyled symbols; only setHubAnnotationType changes it.
     */
    private AnnotationType hubAnnotationType = AnnotationType.HUB;

    /**
     * Held in a field so the listener registered in initialize is a single fixed instance.
     */
    private final OnSymbolClickListener symbolClickListener = this::onSymbolClick;

    /**
     * Whether symbols show small centred icons (true) or big anchored ones (false); restyling
     * methods read it when resetting selected symbols.
     */
    private boolean hubsEnabled = true;

    public HubAnnotationManager() {
        bikeSymbolSubject = ClickCommand.create();
        hubSymbolSubject = ClickCommand.create();
        initGson();
    }

    public
    void setHubAnnotationType(AnnotationType hubAnnotationType) {
        this.hubAnnotationType = hubAnnotationType;
    }

    public
    void switchHubLineType(AnnotationType hubAnnotationType) {
        // The stored type is compared here but not updated, so calling this twice with the same
        // new type recolours twice.
        if (hubAnnotationType == this.hubAnnotationType) return;

        // line
        {
            LongSparseArray<Line> lines = lineManager.getAnnotations();
            for (int i = 0, count = lines.size(); i < count; i++) {
                lines.keyAt(i);
                Line line = lines.valueAt(i);
                // The MapArea data carries both hub and rack colour sets, and the requested type
                // picks one; any type other than HUB gets the rack colours.
                MapArea hubLine = gson.fromJson(line.getData(), MapArea.class);
                line.setLineColor((hubAnnotationType == AnnotationType.HUB
                              ? hubLine.getHubColors()
                              : hubLine.getRackColors()).getLine());
            }
        }

        // fill
        {
            LongSparseArray<Fill> fills = fillManager.getAnnotations();
            for (int i = 0, count = fills.size(); i < count; i++) {
                fills.keyAt(i);
                Fill fill = fills.valueAt(i);
                MapArea hubFill = gson.fromJson(fill.getData(), MapArea.class);
                fill.setFillColor((hubAnnotationType == AnnotationType.HUB
                              ? hubFill.getHubColors()
                              : hubFill.getRackColors()).getFill());
            }
        }

        // The colour setters only change the annotation objects; updateSource pushes them to the
        // map, once per manager after the loops.
        lineManager.updateSource();
        fillManager.updateSource();
    }

    public
    void setHubAnnotationTypeAndState(
            AnnotationType hubAnnotationType,
            boolean hubVisible) {
        // With hubsEnabled true and the stored type HUB, a call with (HUB, true) returns at once,
        // while (RACK, true) or (HUB, false) restyles every symbol.
        if (hubsEnabled == hubVisible && this.hubAnnotationType == hubAnnotationType) return;
        LongSparseArray<Symbol> symbols = symbolManager.getAnnotations();
        for (int i = 0, count = symbols.size(); i < count; i++) {
            symbols.keyAt(i);
            Symbol symbol = symbols.valueAt(i);
            // Keeps the current selection: when hubs are hidden, a selected symbol gets the big
            // selected image instead of the plain big one.
            boolean isSelectedIcon = IconTypeKt.isSelectedIcon(symbol);
            updateSymbolIcon(symbol, hubVisible, hubAnnotationType, isSelectedIcon, gson);
        }
        symbolManager.updateSource();
        // Stored after restyling, so later resets of selected symbols in updateSymbolType use the
        // new visibility.
        this.hubsEnabled = hubVisible;
    }

    public
    Set<Integer> getHubLineIds() {
        LongSparseArray<Line> lines = lineManager.getAnnotations();
        // Reads hub ids from lines only; fills are not consulted, and the set merges duplicates.
        return collectHubLineIds(lines, gson);
    }

    public
    Set<Integer> getBikeSymbolIds() {
        LongSparseArray<Symbol> symbols = symbolManager.getAnnotations();
        return collectBikeSymbolIds(symbols, gson);
    }

    public
    Set<Integer> getHubSymbolIds() {
        LongSparseArray<Symbol> symbols = symbolManager.getAnnotations();
        return collectHubSymbolIds(symbols, gson);
    }

    public
    void addHubAreas(
            List<MapArea> hubAnnotationAreas,
            AnnotationType hubAnnotationType) {
        // An empty list returns without touching the managers or logging.
        if (hubAnnotationAreas.isEmpty()) return;

        // line
        lineManager.create(MapMappingKt.toLineFeatures(hubAnnotationAreas, hubAnnotationType, gson));

        // fill
        fillManager.create(MapMappingKt.toFillFeatures(hubAnnotationAreas, hubAnnotationType, gson));

        Logger.info("Annotations - Hub Line: " + lineManager.getAnnotations().size()
                            + " Fill: " + fillManager.getAnnotations().size());
    }

    public
    void addSymbols(
            List<BikeSymbol> bikeAnnotationSymbols,
            List<app.map.MapSymbol> hubAnnotationSymbols,
            AnnotationType hubAnnotationType,
            boolean hubVisible) {
        if (bikeAnnotationSymbols.isEmpty() && hubAnnotationSymbols.isEmpty()) return;

        // Raw list because bike and hub option lists of different element types go into one create
        // call.
        List symbolOptions = new ArrayList<>();
        symbolOptions.addAll(BikeSymbolFactory.toSymbolOptionsList(bikeAnnotationSymbols, hubVisible, gson));
        symbolOptions.addAll(MapMappingKt.toHubFeatures(hubAnnotationSymbols, hubAnnotationType, hubVisible, gson));
        symbolManager.create(symbolOptions);

        // Set only when something was added; with both lists empty, hubsEnabled keeps its old
        // value.
        this.hubsEnabled = hubVisible;

        Logger.info("Annotations - Bike/Hub Symbol: "
                            + symbolManager.getAnnotations().size());
    }

    public
    void refreshSymbols() {
        // Returns every currently selected symbol to its unselected style without selecting
        // another one.
        updateAllSymbols(symbolManager, gson);
        symbolManager.updateSource();
    }

    public
    ClickCommand<BikeSymbol> getBikeSymbolSubject() {
        return bikeSymbolSubject;
    }

    public
    ClickCommand<app.map.MapSymbol> getHubSymbolSubject() {
        return hubSymbolSubject;
    }

    public
    String getLayerId() {
        return symbolManager.getLayerId();
    }

    public
    void initialize(MapView mapView, MapboxMap mapboxMap, Style style) {
        // Each call builds new managers, so calling again replaces the old ones and registers the
        // click listener on the new symbol manager.
        lineManager = new LineManager(mapView, mapboxMap, style);
        fillManager = new FillManager(mapView, mapboxMap, style);
        symbolManager = new SymbolManager(mapView, mapboxMap, style);

        // disable all collisions
        symbolManager.setIconAllowOverlap(true);
        symbolManager.setIconIgnorePlacement(true);
        symbolManager.setTextAllowOverlap(true);
        symbolManager.setTextIgnorePlacement(true);
        symbolManager.addClickListener(symbolClickListener);

        // add images to the map style
        MapImageLoader.Companion.addImagesToStyle(style, mapView.getResources());
        HubFillStyles.Companion.addImagesToStyle(style, mapView.getResources());
        HubLineStyles.Companion.addImagesToStyle(style, mapView.getResources());
    }

    private
    boolean onSymbolClick(Symbol symbol) {
        // The "symbolType" field decides whether the result is a BikeSymbol or a hub symbol.
        MapSymbol mapAnnotation = gson.fromJson(
                symbol.getData(),
                MapSymbol.class);
        // Bike is tested first, so a symbol that decodes as BikeSymbol goes only to the bike
        // subject.
        if (mapAnnotation instanceof BikeSymbol) {
            getBikeSymbolSubject().onNext((BikeSymbol) mapAnnotation);
        } else if (mapAnnotation instanceof app.map.MapSymbol) {
            getHubSymbolSubject().onNext((app.map.MapSymbol) mapAnnotation);
        }
        // Restyling comes after publishing: earlier selected symbols are reset, and the clicked
        // one gets the big selected icon.
        refreshSymbol(symbol);
        return true;
    }

    public
    void clearLines() {
        // Both managers are null until initialize, so this call is harmless before the map is
        // ready.
        if (lineManager == null || fillManager == null) return;
        lineManager.deleteAll();
        fillManager.deleteAll();
    }

    public
    void removeHubs(List<Integer> hubIds) {
        if (hubIds.isEmpty()) return;

        // Lines and fills are matched separately by the hub id in their own MapArea data, so a hub
        // that has only one of them still loses it.
        lineManager.delete(findLinesByHubIds(hubIds));
        fillManager.delete(findFillsByHubIds(hubIds));

        Logger.info("Annotations - Hub Lines/Fills (Remove): "
                            + lineManager.getAnnotations().size()
                            + "/"
                            + fillManager.getAnnotations().size());
    }

    public
    void clearSymbols() {
        if (symbolManager == null) return;
        symbolManager.deleteAll();
    }

    public
    void removeSymbols(List<Integer> bikeIds, List<Integer> hubIds) {
        // No empty check: with both lists empty, findSymbolsByIds still scans every symbol and an
        // empty list is passed to delete.
        symbolManager.delete(findSymbolsByIds(bikeIds, hubIds));
    }

    /**
     * Does not remove an annotation; it finds the first bike symbol with this id and runs
     * refreshSymbol on it, making it the selected one.
     */
    public
    void deleteBikeSymbol(int bikeId) {
        LongSparseArray<Symbol> symbols = symbolManager.getAnnotations();
        for (int i = 0, count = symbols.size(); i < count; i++) {
            symbols.keyAt(i);
            Symbol symbol = symbols.valueAt(i);
            MapSymbol mapAnnotation = gson.fromJson(
                    symbol.getData(),
                    MapSymbol.class);
            BikeSymbol bikeSymbol = mapAnnotation instanceof BikeSymbol
                                            ? (BikeSymbol) mapAnnotation
                                            : null;
            Integer annotationUid = bikeSymbol == null ? null : bikeSymbol.getBikeId();
            // The Integer is unboxed against the int, so ids compare by value; a hub symbol or a
            // null id is skipped.
            if (annotationUid == null || annotationUid != bikeId) continue;
            refreshSymbol(symbol);
            // Stops at the first match, so only one symbol is restyled even if several share the
            // bike id.
            break;
        }
    }

    /**
     * Same as deleteBikeSymbol but matches hub symbols by hub id; nothing is removed.
     */
    public
    void deleteHubSymbol(int hubId) {
        LongSparseArray<Symbol> symbols = symbolManager.getAnnotations();
        for (int i = 0, count = symbols.size(); i < count; i++) {
            symbols.keyAt(i);
            Symbol symbol = symbols.valueAt(i);
            MapSymbol mapAnnotation = gson.fromJson(
                    symbol.getData(),
                    MapSymbol.class);
            app.map.MapSymbol hubSymbol = mapAnnotation instanceof app.map.MapSymbol
                                          ? (app.map.MapSymbol) mapAnnotation
                                          : null;
            Integer annotationUid = hubSymbol == null ? null : hubSymbol.getHubId();
            if (annotationUid == null || annotationUid != hubId) continue;
            refreshSymbol(symbol);
            break;
        }
    }

    private
    void refreshSymbol(Symbol symbol) {
        // Order matters: all selected symbols are reset first, then this one is marked, so the
        // reset does not undo the new selection.
        updateAllSymbols(symbolManager, gson);
        // Passes false for visibility, so the chosen symbol always gets the big selected style,
        // even while hubs are shown as small icons.
        updateSymbolHubIcon(symbol, gson);
        symbolManager.updateSource();
    }

    private
    void updateAllSymbols(SymbolManager manager, Gson gson) {
        LongSparseArray<Symbol> symbols = manager.getAnnotations();
        for (int i = 0, count = symbols.size(); i < count; i++) {
            symbols.keyAt(i);
            Symbol symbol = symbols.valueAt(i);

            /* Only update selected symbols */
            if (!IconTypeKt.isSelectedIcon(symbol)) continue;
            // Reset with showBigIcon false: a small centred icon if hubs are enabled, otherwise
            // the plain big image.
            updateSymbolType(symbol, gson);
        }
    }

    private
    void updateSymbolType(Symbol symbol, Gson gson) {
        // With hubs enabled the icon goes back to small and centred. Otherwise it gets its
        // unselected big image.
        updateSymbolIcon(
                symbol,
                hubsEnabled,
                hubAnnotationType,
                false,
                gson);
    }

    private
    void updateSymbolHubIcon(Symbol symbol, Gson gson) {
        // false forces the big-icon branch of updateSymbolIcon, and true picks the selected image
        // and text colour.
        updateSymbolIcon(symbol, false, hubAnnotationType, true, gson);
    }

    private
    void updateSymbolIcon(
            Symbol symbol,
            boolean hubsEnabled,
            AnnotationType hubAnnotationType,
            boolean showBigIcon,
            Gson gson) {
        // Typed as Object because the style helpers test the concrete subtype themselves.
        Object obj = gson.fromJson(symbol.getData(), MapSymbol.class);
        // Uses the parameter, not the field of the same name, so callers can style for a
        // visibility that is not yet stored.
        if (hubsEnabled) {
            applyCenterAnchor(symbol, obj, hubAnnotationType);
        } else {
            applySymbolStyle(symbol, obj, hubAnnotationType, showBigIcon);
        }
    }

    private
    void applySymbolStyle(
            Symbol symbol,
            Object obj,
            AnnotationType hubAnnotationType,
            boolean showBigIcon) {
        // Data that decodes to neither subtype leaves the symbol unchanged.
        if (obj instanceof BikeSymbol) {
            applyBikeStyle(symbol, (BikeSymbol) obj, showBigIcon);
        } else if (obj instanceof app.map.MapSymbol) {
            applyHubStyle(symbol, (app.map.MapSymbol) obj, hubAnnotationType, showBigIcon);
        }
    }

    private
    void applyBikeStyle(Symbol symbol, BikeSymbol symbolObj, boolean showBigIcon) {
        symbol.setIconImage(showBigIcon
                                    ? symbolObj.getIcons().getBigSelectedIconImage()
                                    : symbolObj.getIcons().getBigIconImage());
        // The anchor comes from the bike's own icon set, so the big image sits at its chosen point
        // rather than centred.
        symbol.setIconAnchor(symbolObj.getIcons().getBigIconAnchor());
    }

    private
    void applyHubStyle(
            Symbol symbol,
            app.map.MapSymbol symbolObj,
            AnnotationType hubAnnotationType,
            boolean showBigIcon) {
        // Any type other than HUB uses the rack icon set.
        SymbolIcons icons = hubAnnotationType == AnnotationType.HUB
                                       ? symbolObj.getIconsHub()
                                       : symbolObj.getIconsRack();
        symbol.setIconImage(showBigIcon
                                    ? icons.getBigSelectedIconImage()
                                    : icons.getBigIconImage());
        symbol.setTextColor(showBigIcon
                                    ? icons.getBigSelectedIconTextColor()
                                    : icons.getBigIconTextColor());
        symbol.setIconAnchor(icons.getBigIconAnchor());
        // Hub symbols carry a text label in the big style, which setHubSymbolIcon clears again for
        // the small icon.
        symbol.setTextField(icons.getBigIconText());
    }

    private
    void applyCenterAnchor(Symbol symbol, Object mapAnnotation, AnnotationType type) {
        // The anchor is reset to centre for both kinds, replacing the big-icon anchor set by the
        // style helpers.
        symbol.setIconAnchor("center");
        if (mapAnnotation instanceof BikeSymbol) {
            symbol.setIconImage(((BikeSymbol) mapAnnotation).getIcons().getSmallIconImage());
        } else if (mapAnnotation instanceof app.map.MapSymbol) {
            setHubSymbolIcon(symbol, (app.map.MapSymbol) mapAnnotation, type);
        }
    }

    private
    void setHubSymbolIcon(
            Symbol symbol,
            app.map.MapSymbol hubSymbol,
            AnnotationType hubAnnotationType) {
        SymbolIcons hubSymbolIcons = hubAnnotationType == AnnotationType.HUB
                                                ? hubSymbol.getIconsHub()
                                                : hubSymbol.getIconsRack();
        symbol.setIconImage(hubSymbolIcons.getSmallIconImage());
        // Clears the big-style label so no text stays drawn over the small icon.
        symbol.setTextField(null);
    }

    private
    void initGson() {
        // Writes and reads a "symbolType" field: "Bike" maps to BikeSymbol and "Hub" to the hub
        // symbol class, which lets the methods above tell the two apart with instanceof.
        RuntimeTypeAdapterFactory<MapSymbol> symbolTypeAdapterFactory =
                RuntimeTypeAdapterFactory.of(
                                MapSymbol.class,
                                "symbolType", true)
                        .registerSubtype(
                                BikeSymbol.class,
                                "Bike")
                        .registerSubtype(
                                app.map.MapSymbol.class,
                                "Hub");
        Gson newGson = new GsonBuilder()
                               .registerTypeAdapterFactory(symbolTypeAdapterFactory)
                               .create();
        this.gson = newGson;
    }

    private
    Set<Integer> collectHubLineIds(
            LongSparseArray<Line> lines,
            Gson gson) {
        // A HashSet, so lines that share a hub id give that id once.
        Set<Integer> ids = new HashSet<>();
        for (int i = 0, count = lines.size(); i < count; i++) {
            lines.keyAt(i);
            Line line = lines.valueAt(i);
            MapArea mapArea = gson.fromJson(line.getData(), MapArea.class);
            ids.add(mapArea.getHubId());
        }
        return ids;
    }

    private
    Set<Integer> collectBikeSymbolIds(
            LongSparseArray<Symbol> symbols,
            Gson gson) {
        Set<Integer> ids = new HashSet<>();
        for (int i = 0, count = symbols.size(); i < count; i++) {
            symbols.keyAt(i);
            Symbol symbol = symbols.valueAt(i);
            MapSymbol mapAnnotation = gson.fromJson(
                    symbol.getData(),
                    MapSymbol.class);
            // Hub symbols and data of any other type are skipped.
            if (mapAnnotation instanceof BikeSymbol) {
                ids.add(((BikeSymbol) mapAnnotation).getBikeId());
            }
        }
        return ids;
    }

    private
    Set<Integer> collectHubSymbolIds(
            LongSparseArray<Symbol> symbols,
            Gson gson) {
        Set<Integer> ids = new HashSet<>();
        for (int i = 0, count = symbols.size(); i < count; i++) {
            symbols.keyAt(i);
            Symbol symbol = symbols.valueAt(i);
            MapSymbol mapAnnotation = gson.fromJson(
                    symbol.getData(),
                    MapSymbol.class);
            if (mapAnnotation instanceof app.map.MapSymbol) {
                ids.add(((app.map.MapSymbol) mapAnnotation).getHubId());
            }
        }
        return ids;
    }

    private
    List<Fill> findFillsByHubIds(List<Integer> hubIds) {
        List<Fill> hubFillsToRemove = new ArrayList<>();
        LongSparseArray<Fill> fillsList = fillManager.getAnnotations();
        for (int i = 0, count = fillsList.size(); i < count; i++) {
            fillsList.keyAt(i);
            Fill value = fillsList.valueAt(i);
            MapArea mapArea = gson.fromJson(value.getData(), MapArea.class);
            // Integer equality through contains, so ids match by value; the scan costs one decode
            // and one list search per fill.
            if (hubIds.contains(mapArea.getHubId())) {
                hubFillsToRemove.add(value);
            }
        }
        return hubFillsToRemove;
    }

    private
    List<Line> findLinesByHubIds(List<Integer> hubIds) {
        List<Line> hubLinesToRemove = new ArrayList<>();
        LongSparseArray<Line> linesList = lineManager.getAnnotations();
        for (int i = 0, count = linesList.size(); i < count; i++) {
            linesList.keyAt(i);
            Line value = linesList.valueAt(i);
            MapArea mapArea = gson.fromJson(value.getData(), MapArea.class);
            if (hubIds.contains(mapArea.getHubId())) {
                hubLinesToRemove.add(value);
            }
        }
        return hubLinesToRemove;
    }

    private
    List<Symbol> findSymbolsByIds(List<Integer> bikeIds, List<Integer> hubIds) {
        List<Symbol> symbolsToRemove = new ArrayList<>();
        LongSparseArray<Symbol> symbolsList = symbolManager.getAnnotations();
        for (int i = 0, count = symbolsList.size(); i < count; i++) {
            symbolsList.keyAt(i);
            Symbol value = symbolsList.valueAt(i);
            MapSymbol mapAnnotation = gson.fromJson(
                    value.getData(),
                    MapSymbol.class);
            // Bike ids are checked only against bike symbols and hub ids only against hub symbols,
            // so a bike and a hub with the same number stay separate.
            if (mapAnnotation instanceof BikeSymbol) {
                if (bikeIds.contains(((BikeSymbol) mapAnnotation).getBikeId())) {
                    symbolsToRemove.add(value);
                }
            } else if (mapAnnotation instanceof app.map.MapSymbol) {
                if (hubIds.contains(((app.map.MapSymbol) mapAnnotation).getHubId())) {
                    symbolsToRemove.add(value);
                }
            }
        }
        return symbolsToRemove;
    }
}

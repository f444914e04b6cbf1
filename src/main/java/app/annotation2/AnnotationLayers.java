/*
 * Manages the map's annotation layers through six Mapbox annotation managers: lines and fills for
 * network areas, lines, fills and symbols for special areas, and a symbol layer for network
 * points. initManagers must run first, because it creates every manager, registers the default and
 * zone icon images on the style, and hooks symbol clicks into the shared click command. The
 * update, get and remove methods use the managers directly, while the clear methods return early
 * if managers are missing. Network symbols and fills carry their numeric network id as annotation
 * data, which collectFeatureIds and indexAnnotationsById read back to report or remove features by
 * id.
 */
package app.annotation2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import com.mapbox.mapboxsdk.plugins.annotation.Annotation;
import com.mapbox.mapboxsdk.plugins.annotation.Fill;
import com.mapbox.mapboxsdk.plugins.annotation.FillManager;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.OnSymbolClickListener;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;

import androidx.collection.LongSparseArray;

import kotlin.collections.CollectionsKt;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;

import rx.serialized.ClickCommand;

import app.zones.AnnotationMappersKt;
import app.zones.IconLoader;
import app.zones.NetworkArea;
import app.zones.NetworkSpecialAreaAnnotation;
import app.zones.NetworkSpecialAreaAssets;
import app.zones.NetworkSymbol;

/**
 * Handles annotation layers on the map
 */
public final class AnnotationLayers {
    private LineManager networkAreaLineManager;
    private LineManager specialAreaLineManager;
    private SymbolManager specialAreaSymbolManager;
    private FillManager specialAreaFillManager;
    private SymbolManager symbolManager;
    private FillManager networkAreaFillManager;
    /**
     * Fetches network icon bitmaps by URL for addNetworkImages.
     */
    private final IconLoader annotationImages;
    /**
     * URLs whose bitmaps were added to the style; each URL doubles as its image id, so
     * updateSymbols checks this set to choose between the URL icon and the default one.
     */
    private final HashSet<String> loadedImageIds;
    /**
     * Receives the map position of each click on a network symbol; it is created once here and
     * exposed by getLatLngs.
     */
    private final ClickCommand<LatLng> latLngs;


    public AnnotationLayers(IconLoader annotationImages) {
        this.annotationImages = annotationImages;
        this.loadedImageIds = new HashSet<>();
        ClickCommand<LatLng> latLngs = ClickCommand.create();
        this.latLngs = latLngs;
    }

    /**
     * Registers one image per zone type on the style, keyed by the zone name, and skips types that
     * lack either an icon resource or a name.
     */
    private void addDefaultIcons(Style style, MapView mapView) {
        final NetworkSpecialAreaAssets.ZoneType[] values = NetworkSpecialAreaAssets.ZoneType.values();
        ArrayList<NetworkSpecialAreaAssets.ZoneType> zoneTypesFiltered = new ArrayList<>();
        for (NetworkSpecialAreaAssets.ZoneType it : values) {
            if (it.getIconRes() != null && it.getZoneName() != null) {
                zoneTypesFiltered.add(it);
            }
        }

        ArrayList<Pair> zoneAssets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(zoneTypesFiltered, 10));

        for (NetworkSpecialAreaAssets.ZoneType it : zoneTypesFiltered) {
            zoneAssets.add(TuplesKt.to(it.getZoneName(), it.getIconRes()));
        }

        for (Pair pair : zoneAssets) {
            String zone = (String) pair.getFirst();
            Objects.requireNonNull(zone);
            Integer iconRes = (Integer) pair.getSecond();
            Objects.requireNonNull(iconRes);
            // requireNonNull throws if the drawable cannot be resolved, so a bad icon resource
            // fails during initialisation instead of leaving the zone without an image.
            Drawable dr = mapView.getContext().getDrawable(iconRes);
            Objects.requireNonNull(dr);
            style.addImage(zone, dr);
        }
    }

    /**
     * Returns the set of integer ids stored as annotation data; annotations whose data is null or
     * not a JSON number are skipped, and equal ids collapse into one entry, so data 7, 7 and "x"
     * give {7}.
     */
    private final <T extends Annotation<?>> Set<Integer> collectFeatureIds(LongSparseArray<T> annotations) {
        HashSet<Integer> ids = new HashSet<>();
        int i = 0;
        int size = annotations.size();

        while (i < size) {
            annotations.keyAt(i);
            Annotation<?> ann = annotations.valueAt(i);
            JsonElement id = ann.getData();
            Boolean numeric = id == null ? null : isNumericId(id);
            if (numeric != null) {
                if (numeric) {
                    int idInt = id.getAsInt();
                    ids.add(idInt);
                }
            }
            ++i;
        }

        return ids;
    }

    private final boolean isNumericId(JsonElement id) {
        return id.isJsonPrimitive() && id.getAsJsonPrimitive().isNumber();
    }

    /**
     * Maps each annotation's integer data id to the annotation, skipping null or non-numeric data;
     * if two annotations share an id, the later one in the array replaces the earlier.
     */
    private <T extends Annotation<?>> SparseArray<T> indexAnnotationsById(LongSparseArray<T> annotations) {
        SparseArray<T> indexed = new SparseArray<>();
        int i = 0;
        int size = annotations.size();

        while (i < size) {
            annotations.keyAt(i);
            T ann = annotations.valueAt(i);
            JsonElement element = ann.getData();
            Boolean numeric = element == null ? null : isNumericId(element);
            if (numeric != null) {
                if (numeric) {
                    int id = element.getAsInt();
                    indexed.put(id, ann);
                }
            }
            ++i;
        }

        return indexed;
    }

    /**
     * create adds lines without removing earlier ones, so callers clear first with
     * clearNetworkAreas to replace them; an empty list does nothing.
     */
    public void updateNetworkAreaLines(List<NetworkArea> areaAnnotations) {
        if (areaAnnotations.isEmpty()) {
            return;
        }
        this.networkAreaLineManager.create(AnnotationMappersKt.toLineFeatures(areaAnnotations));
    }

    /**
     * Adds lines, fills and symbols for the same special areas in that order; unlike the other
     * update methods it does not return early on an empty list.
     */
    public void updateSpecialAreas(List<NetworkSpecialAreaAnnotation> areaAnnotations) {
        this.specialAreaLineManager.create(AnnotationMappersKt.toSpecialLineFeatures(areaAnnotations));
        this.specialAreaFillManager.create(AnnotationMappersKt.toSpecialFillFeatures(areaAnnotations));
        this.specialAreaSymbolManager.create(AnnotationMappersKt.toSymbolFeatures(areaAnnotations));
    }

    /**
     * Adds the network icon images that are not loaded yet to the style
     */
    public void addNetworkImages(Style style, List<String> iconUrls) {
        IconLoader loader = this.annotationImages;
        Iterable iterable = CollectionsKt.filterNotNull(iconUrls);
        ArrayList<String> uniqueUrls = new ArrayList<>();

        for (Object element : iterable) {
            String it = (String) element;
            // Null URLs were dropped above, and URLs already on the style are not fetched again.
            if (!this.loadedImageIds.contains(it)) {
                uniqueUrls.add(it);
            }
        }

        Map<String, Bitmap> images = loader.loadIcons(uniqueUrls);
        // Only URLs the loader returned bitmaps for are marked loaded, so a URL missing from the
        // result is requested again on the next call and shows the default image meanwhile.
        this.loadedImageIds.addAll(images.keySet());
        // The cast requires loadIcons to return a HashMap; its keys become the style image ids.
        style.addImages((HashMap) images);
    }

    /**
     * Adds one symbol per network, storing the network id as JSON data so getSymbolIds can read it
     * back; an empty list does nothing.
     */
    public void updateSymbols(List<NetworkSymbol> symbolAnnotations) {
        if (symbolAnnotations.isEmpty()) {
            return;
        }
        SymbolManager manager = this.symbolManager;
        ArrayList<SymbolOptions> symbols = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(symbolAnnotations, 10));

        for (NetworkSymbol symbolAnnotation : symbolAnnotations) {
            // The icon is the URL itself only if addNetworkImages already put it on the style,
            // otherwise it is the DefaultNetworkImage registered in initManagers; a symbol created
            // before its URL loads keeps the default icon, since nothing here changes it later.
            symbols.add(new SymbolOptions().withData(new JsonPrimitive(Integer.valueOf(symbolAnnotation.getNetworkId()))).withLatLng(symbolAnnotation.getLocation()).withIconAnchor(symbolAnnotation.getIconAnchor()).withIconImage(this.loadedImageIds.contains(symbolAnnotation.getIconUrl()) ? symbolAnnotation.getIconUrl() : "DefaultNetworkImage"));
        }

        manager.create(symbols);
    }

    public void updateNetworkAreaFills(List<NetworkArea> fillAnnotations) {
        if (fillAnnotations.isEmpty()) {
            return;
        }
        this.networkAreaFillManager.create(AnnotationMappersKt.toFillFeatures(fillAnnotations));
    }

    /**
     * Ids currently on the network fill layer, read from each fill's numeric data.
     */
    public Set<Integer> getNetworkFillIds() {
        LongSparseArray annotations = this.networkAreaFillManager.getAnnotations();
        return collectFeatureIds(annotations);
    }

    public ClickCommand<LatLng> getLatLngs() {
        return this.latLngs;
    }

    public String getSymbolLayerId() {
        String id = this.symbolManager.getLayerId();
        return id;
    }

    public Set<Integer> getNetworkLineIds() {
        LongSparseArray annotations = this.networkAreaLineManager.getAnnotations();
        return collectFeatureIds(annotations);
    }

    public Set<Integer> getSpecialLineIds() {
        LongSparseArray annotations = this.specialAreaLineManager.getAnnotations();
        return collectFeatureIds(annotations);
    }

    public Set<Integer> getSymbolIds() {
        LongSparseArray annotations = this.symbolManager.getAnnotations();
        return collectFeatureIds(annotations);
    }

    /**
     * Must run once the style is loaded and before any update, get or remove call. Both symbol
     * managers allow icon overlap and ignore placement, so their icons are drawn even where they
     * collide with other symbols.
     */
    public final void initManagers(MapView mapView, MapboxMap mapboxMap, Style style) {
        this.specialAreaLineManager = new LineManager(mapView, mapboxMap, style);
        this.specialAreaFillManager = new FillManager(mapView, mapboxMap, style);
        SymbolManager manager = new SymbolManager(mapView, mapboxMap, style);
        manager.setIconAllowOverlap(true);
        manager.setIconIgnorePlacement(true);
        this.specialAreaSymbolManager = manager;
        this.networkAreaLineManager = new LineManager(mapView, mapboxMap, style);
        this.networkAreaFillManager = new FillManager(mapView, mapboxMap, style);
        manager = new SymbolManager(mapView, mapboxMap, style);
        manager.setIconAllowOverlap(true);
        manager.setIconIgnorePlacement(true);
        this.symbolManager = manager;
        // Registers the fallback image under the id that updateSymbols uses for icons that are not
        // loaded yet.
        Drawable icon = mapView.getContext().getDrawable(2131231054);
        Objects.requireNonNull(icon);
        style.addImage("DefaultNetworkImage", icon);
        addDefaultIcons(style, mapView);
        // Forwards each tapped network symbol's position to the click command; returning true
        // marks the click as handled.
        this.symbolManager.addClickListener((OnSymbolClickListener) event -> {
            this.getLatLngs().onNext(event.getLatLng()); // push into clickcommand
            return true;
        });
    }

    /**
     * Looks up each requested id in an index built once from the current fills, then deletes the
     * matches in one call; ids with no fill are ignored, so removing [3, 9] when only 3 exists
     * deletes one fill.
     */
    public void removeNetworkFills(List<Integer> removedFillAreaIds) {
        LongSparseArray existing = this.networkAreaFillManager.getAnnotations();
        SparseArray indexed = this.indexAnnotationsById(existing);
        FillManager fillManager = this.networkAreaFillManager;
        ArrayList<Fill> toRemove = new ArrayList<>();
        Iterator<Integer> iterator = removedFillAreaIds.iterator();

        while (iterator.hasNext()) {
            int it = ((Number) iterator.next()).intValue();
            Fill fill = (Fill) indexed.get(it);
            if (fill != null) {
                toRemove.add(fill);
            }
        }

        fillManager.delete(toRemove);
    }

    /**
     * Removes all network lines and fills; before initManagers has created both managers it does
     * nothing.
     */
    public void clearNetworkAreas() {
        LineManager lineManager = this.networkAreaLineManager;
        if (lineManager == null || this.networkAreaFillManager == null) {
            return;
        }
        lineManager.deleteAll();
        this.networkAreaFillManager.deleteAll();
    }

    /**
     * Removes special-area lines, fills and symbols, and needs all three managers to exist before
     * it acts.
     */
    public void clearSpecialAreas() {
        LineManager lineManager = this.specialAreaLineManager;
        if (lineManager == null || this.specialAreaFillManager == null || this.specialAreaSymbolManager == null) {
            return;
        }
        lineManager.deleteAll();
        this.specialAreaFillManager.deleteAll();
        this.specialAreaSymbolManager.deleteAll();
    }

    public void clearSymbols() {
        SymbolManager manager = this.symbolManager;
        // Returns without effect before initManagers has created the symbol manager.
        if (manager == null) {
            return;
        } else {
            manager.deleteAll();
        }
    }
}

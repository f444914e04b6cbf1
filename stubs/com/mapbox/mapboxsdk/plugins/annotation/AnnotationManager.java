// Stand-in for the Mapbox annotation plugin (com.mapbox.mapboxsdk.plugins.annotation), which draws through the Maps SDK's native renderer that can't run here.
package com.mapbox.mapboxsdk.plugins.annotation;

import androidx.collection.LongSparseArray;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Keeps annotations of one kind in a GeoJSON source and a layer of their own, added to the style
 * on creation, and calls the click listeners when a map click hits one of them. Creating and
 * deleting update the source; changes to an annotation show after updateSource.
 */
public abstract class AnnotationManager<T extends Annotation<?>, S extends Options<T>, U extends OnAnnotationClickListener<T>> {

    private static final AtomicLong MANAGER_COUNT = new AtomicLong();

    protected final Layer layer;
    private final MapboxMap mapboxMap;
    private final GeoJsonSource geoJsonSource;
    private final LongSparseArray<T> annotations = new LongSparseArray<>();
    private final List<U> clickListeners = new ArrayList<>();
    private long nextId;

    AnnotationManager(MapboxMap mapboxMap, Style style, String kind) {
        this.mapboxMap = mapboxMap;
        long index = MANAGER_COUNT.incrementAndGet();
        String sourceId = kind + "-annotations-source-" + index;
        this.geoJsonSource = new GeoJsonSource(sourceId);
        this.layer = createLayer(kind + "-annotations-layer-" + index, sourceId);
        style.addSource(geoJsonSource);
        style.addLayer(layer);
        mapboxMap.addOnMapClickListener(this::onMapClick);
    }

    abstract Layer createLayer(String layerId, String sourceId);

    public T create(S options) {
        T annotation = options.build(nextId++);
        annotations.put(annotation.getId(), annotation);
        updateSource();
        return annotation;
    }

    public List<T> create(List<S> optionsList) {
        List<T> created = new ArrayList<>();
        for (S options : optionsList) {
            T annotation = options.build(nextId++);
            annotations.put(annotation.getId(), annotation);
            created.add(annotation);
        }
        updateSource();
        return created;
    }

    public void delete(List<T> annotationList) {
        for (T annotation : annotationList) {
            annotations.remove(annotation.getId());
        }
        updateSource();
    }

    public void deleteAll() {
        annotations.clear();
        updateSource();
    }

    /** The annotations by id. */
    public LongSparseArray<T> getAnnotations() {
        return annotations;
    }

    public String getLayerId() {
        return layer.getId();
    }

    public void addClickListener(U listener) {
        clickListeners.add(listener);
    }

    /** Puts every annotation, as it is now, into the source. */
    public void updateSource() {
        List<Feature> features = new ArrayList<>();
        for (int i = 0; i < annotations.size(); i++) {
            features.add(annotations.valueAt(i).toFeature());
        }
        geoJsonSource.setGeoJson(FeatureCollection.fromFeatures(features));
    }

    private boolean onMapClick(LatLng point) {
        if (clickListeners.isEmpty()) {
            return false;
        }
        List<Feature> features = mapboxMap.queryRenderedFeatures(mapboxMap.getProjection().toScreenLocation(point), layer.getId());
        if (features.isEmpty()) {
            return false;
        }
        T annotation = annotations.get(features.get(0).getNumberProperty(Annotation.ID_KEY).longValue());
        if (annotation == null) {
            return false;
        }
        for (U listener : new ArrayList<>(clickListeners)) {
            if (listener.onAnnotationClick(annotation)) {
                return true;
            }
        }
        return false;
    }
}

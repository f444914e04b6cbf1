// Stand-in for the Mapbox Maps Android SDK (com.mapbox.mapboxsdk), a native renderer that can't run here.
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.ArrayList;
import java.util.List;

/** A source that holds GeoJSON features; each setGeoJson replaces them all. */
public class GeoJsonSource extends Source {

    private List<Feature> features = new ArrayList<>();

    public GeoJsonSource(String id) {
        super(id);
    }

    public void setGeoJson(FeatureCollection featureCollection) {
        List<Feature> newFeatures = featureCollection.features();
        features = newFeatures != null ? new ArrayList<>(newFeatures) : new ArrayList<>();
    }

    /** The features the source holds. Filters are not evaluated here, so filter must be null. */
    public List<Feature> querySourceFeatures(Expression filter) {
        if (filter != null) {
            throw new UnsupportedOperationException("This stand-in does not evaluate filters");
        }
        return new ArrayList<>(features);
    }
}

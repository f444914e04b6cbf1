// Stand-in for the Mapbox annotation plugin (com.mapbox.mapboxsdk.plugins.annotation), which draws through the Maps SDK's native renderer that can't run here.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;

/**
 * One annotation of a manager: its id, geometry, and the properties it is drawn with, kept as the
 * properties of the GeoJSON feature the manager puts in its source. Changes show once the manager
 * updates its source.
 */
public abstract class Annotation<T extends Geometry> {

    static final String ID_KEY = "id";
    private static final String DATA_KEY = "custom_data";

    protected final JsonObject jsonObject;
    protected T geometry;
    private final long id;

    Annotation(long id, JsonObject jsonObject, T geometry) {
        this.id = id;
        this.jsonObject = jsonObject;
        this.geometry = geometry;
        jsonObject.addProperty(ID_KEY, id);
    }

    public long getId() {
        return id;
    }

    public T getGeometry() {
        return geometry;
    }

    public void setGeometry(T geometry) {
        this.geometry = geometry;
    }

    /** The app's own data given with the options, or null. */
    public JsonElement getData() {
        return jsonObject.get(DATA_KEY);
    }

    public void setData(JsonElement data) {
        if (data != null) {
            jsonObject.add(DATA_KEY, data);
        } else {
            jsonObject.remove(DATA_KEY);
        }
    }

    String getStringProperty(String name) {
        JsonElement value = jsonObject.get(name);
        return value != null && !value.isJsonNull() ? value.getAsString() : null;
    }

    Feature toFeature() {
        return Feature.fromGeometry(geometry, jsonObject.deepCopy());
    }
}

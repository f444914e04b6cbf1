/*
 * A Gson deserializer that turns a GeoJSON element back into text and hands it to the GeoJSON
 * library's parser, so fields typed GeoJSONObject get the parser's object.
 */
package app.data.local;

import com.cocoahero.android.geojson.GeoJSON;
import com.cocoahero.android.geojson.GeoJSONObject;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.json.JSONException;

/**
 * Reads a GeoJSON value (a point, a polygon ...) into its GeoJSONObject.
 */
public final class GeoJsonDeserializer implements JsonDeserializer<GeoJSONObject> {

    @Override
    public GeoJSONObject deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            // Goes through a string because the parser takes JSON text, not Gson trees.
            return GeoJSON.parse(json.toString());
        } catch (JSONException e) {
            // Rethrown as JsonParseException, the unchecked exception Gson expects from a
            // deserializer.
            throw new JsonParseException(e);
        }
    }
}

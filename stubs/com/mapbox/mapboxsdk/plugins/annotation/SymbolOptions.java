// Stand-in for the Mapbox annotation plugin (com.mapbox.mapboxsdk.plugins.annotation), which draws through the Maps SDK's native renderer that can't run here.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

/** Builds a Symbol; a position is required. */
public class SymbolOptions extends Options<Symbol> {

    static final String PROPERTY_ICON_IMAGE = "icon-image";
    static final String PROPERTY_ICON_ANCHOR = "icon-anchor";
    static final String PROPERTY_TEXT_FIELD = "text-field";
    static final String PROPERTY_TEXT_COLOR = "text-color";

    private final JsonObject jsonObject = new JsonObject();
    private Point geometry;
    private JsonElement data;

    public SymbolOptions withLatLng(LatLng latLng) {
        geometry = Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
        return this;
    }

    public SymbolOptions withIconImage(String iconImage) {
        jsonObject.addProperty(PROPERTY_ICON_IMAGE, iconImage);
        return this;
    }

    public SymbolOptions withIconAnchor(String iconAnchor) {
        jsonObject.addProperty(PROPERTY_ICON_ANCHOR, iconAnchor);
        return this;
    }

    public SymbolOptions withTextField(String textField) {
        jsonObject.addProperty(PROPERTY_TEXT_FIELD, textField);
        return this;
    }

    public SymbolOptions withTextColor(String textColor) {
        jsonObject.addProperty(PROPERTY_TEXT_COLOR, textColor);
        return this;
    }

    public SymbolOptions withTextSize(Float textSize) {
        jsonObject.addProperty("text-size", textSize);
        return this;
    }

    public SymbolOptions withTextAnchor(String textAnchor) {
        jsonObject.addProperty("text-anchor", textAnchor);
        return this;
    }

    public SymbolOptions withTextOffset(Float[] textOffset) {
        JsonArray offset = new JsonArray();
        for (Float value : textOffset) {
            offset.add(value);
        }
        jsonObject.add("text-offset", offset);
        return this;
    }

    public SymbolOptions withData(JsonElement data) {
        this.data = data;
        return this;
    }

    /**
     * Builds with no drag setting and no manager reference, unlike the plugin's build, which also
     * takes the manager and sets whether the symbol is draggable.
     */
    @Override
    Symbol build(long id) {
        if (geometry == null) {
            throw new RuntimeException("geometry field is required");
        }
        Symbol symbol = new Symbol(id, jsonObject.deepCopy(), geometry);
        symbol.setData(data);
        return symbol;
    }
}

/*
 * Converts hubs into map data and map data into Mapbox annotation options. Hubs become MapArea
 * polygons through toAreas, or MapSymbol markers through toHubSymbols. Those lists then become
 * fill, line or symbol options, where an AnnotationType picks the hub or rack colors and icons.
 * Each converter returns a new list in input order and attaches the source object, serialized by
 * the given Gson, as the annotation's data.
 */
package app.map;

import com.google.gson.Gson;
import com.mapbox.mapboxsdk.plugins.annotation.FillOptions;
import com.mapbox.mapboxsdk.plugins.annotation.LineOptions;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.mobility.model.Hub;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MapMappingKt {
  /**
   * Every hub yields one area. Mask 12 gives each area the default line width 1.0 and fill opacity
   * 0.5, regardless of the 0.0 arguments.
   */
  public static final List<MapArea> toAreas(List<Hub> list, MapArea.AreaColors areaColors) {
    Intrinsics.checkNotNullParameter(list, "<this>");
    Intrinsics.checkNotNullParameter(areaColors, "areaColors");
    List<MapArea> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
    for (Hub item : list) {
      destination.add(new MapArea(item, areaColors, 0.0f, 0.0f, 12, null));
    }
    return destination;
  }

  public static final List<FillOptions> toFillFeatures(List<MapArea> list, AnnotationType type, Gson gson) {
    Intrinsics.checkNotNullParameter(list, "<this>");
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(gson, "gson");
    List<FillOptions> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
    for (MapArea area : list) {
      // FillOptions takes a list of rings, so the single vertex list is wrapped in a one-element
      // list. HUB selects the hub fill color, and any other type selects the rack fill color. The
      // whole MapArea is serialized as the fill's data.
      destination.add(new FillOptions().withLatLngs(CollectionsKt.listOf(area.getArea())).withFillColor((type == AnnotationType.HUB ? area.getHubColors() : area.getRackColors()).getFill()).withFillOpacity(area.getFillOpacity()).withData(gson.toJsonTree(area, MapArea.class)));
    }
    return destination;
  }

  public static final List<LineOptions> toLineFeatures(List<MapArea> list, AnnotationType type, Gson gson) {
    Intrinsics.checkNotNullParameter(list, "<this>");
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(gson, "gson");
    List<LineOptions> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
    for (MapArea area : list) {
      // Lines take the vertex list directly, with the line color chosen the same way as for fills
      // and the area's own width. The same MapArea JSON is attached as data.
      destination.add(new LineOptions().withLatLngs(area.getArea()).withLineColor((type == AnnotationType.HUB ? area.getHubColors() : area.getRackColors()).getLine()).withLineWidth(area.getLineWidth()).withData(gson.toJsonTree(area, MapArea.class)));
    }
    return destination;
  }

  public static final List<MapSymbol> toHubSymbols(List<Hub> list, Map<Integer, String> textColors, MapSymbol.TextStyle textStyle, String bigIconAnchor) {
    Intrinsics.checkNotNullParameter(list, "<this>");
    Intrinsics.checkNotNullParameter(textColors, "textColors");
    Intrinsics.checkNotNullParameter(textStyle, "textStyle");
    Intrinsics.checkNotNullParameter(bigIconAnchor, "bigIconAnchor");
    List<Hub> filtered = new ArrayList<>();
    for (Hub it : list) {
      // Keeps only hubs that collapse vehicles and have a location. The location check matters
      // because MapSymbol's Hub constructor builds a LatLng from it. The list may shrink, so the
      // output can be shorter than the input.
      if ((it.isCollapseVehicles() && it.getLocation() != null ? 1 : 0) != 0) {
        filtered.add(it);
      }
    }
    List<MapSymbol> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filtered, 10));
    for (Hub it : filtered) {
      destination.add(new MapSymbol(it, textColors, textStyle, bigIconAnchor));
    }
    return destination;
  }

  public static final List<SymbolOptions> toHubFeatures(List<MapSymbol> list, AnnotationType hubAnnotationType, boolean selected, Gson gson) {
    MapSymbol.SymbolIcons icon;
    Intrinsics.checkNotNullParameter(list, "<this>");
    Intrinsics.checkNotNullParameter(hubAnnotationType, "hubAnnotationType");
    Intrinsics.checkNotNullParameter(gson, "gson");
    List<SymbolOptions> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
    for (MapSymbol symbol : list) {
      // Position, text size, text anchor and vertical text offset come from each symbol regardless
      // of selection, and the horizontal offset is always 0. The symbol itself is serialized as
      // the data.
      SymbolOptions symbolOptions = new SymbolOptions().withLatLng(symbol.getLocation()).withTextSize(symbol.getTextStyle().getSize()).withTextOffset(new Float[]{0.0f, symbol.getTextStyle().getOffsetVertical()}).withTextAnchor(symbol.getTextStyle().getAnchor()).withData(gson.toJsonTree(symbol, MapSymbol.class));
      if (hubAnnotationType == AnnotationType.HUB) {
        icon = symbol.getIconsHub();
      } else {
        icon = symbol.getIconsRack();
      }
      MapSymbol.SymbolIcons icons = icon;
      // When selected is true, only the small icon image is set, with no text, text color or icon
      // anchor. Otherwise the big icon image, its anchor, its text color and the count text are
      // applied from the icon set chosen by the annotation type.
      if (selected) {
        symbolOptions.withIconImage(icons.getSmallIconImage());
      } else {
        symbolOptions.withIconImage(icons.getBigIconImage());
        symbolOptions.withIconAnchor(icons.getBigIconAnchor());
        symbolOptions.withTextColor(icons.getBigIconTextColor());
        symbolOptions.withTextField(icons.getBigIconText());
      }
      destination.add(symbolOptions);
    }
    return destination;
  }
}

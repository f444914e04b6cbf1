/*
 * Converts vehicles into bike map symbols and those symbols into Mapbox SymbolOptions.
 * toBikeSymbols drops vehicles without a location and gives each remaining one the same type and
 * icon anchor; toSymbolOptionsList then maps each symbol through toSymbolOptions, which stores the
 * symbol as JSON data and picks the small or big image.
 */
package app.map.bike;

import app.mobility.model.Vehicle;

import com.google.gson.Gson;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BikeSymbolFactory {

	public static final List<BikeSymbol> toBikeSymbols(List<Vehicle> vehicles, BikeType type, String iconAnchor) {
		Intrinsics.checkNotNullParameter(vehicles, "<this>");
		Intrinsics.checkNotNullParameter(type, "type");
		Intrinsics.checkNotNullParameter(iconAnchor, "iconAnchor");
		// Vehicles without a location get no symbol
		ArrayList arrayList = new ArrayList();
		Iterator iterator = vehicles.iterator();
		while (iterator.hasNext()) {
			Object object = iterator.next();
			if (!(((Vehicle)object).getLocation() == null)) {
				arrayList.add(object);
			}
		}
		ArrayList arrayList2 = arrayList;
		// Sized to the filtered count, since collectionSizeOrDefault uses the default of 10 only
		// for iterables that are not collections.
		ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable<?>)arrayList2, 10));
		Iterator iterator2 = arrayList2.iterator();
		while (iterator2.hasNext()) {
			Vehicle vehicle = (Vehicle)iterator2.next();
			// Input order is kept: vehicles [A without location, B, C] give symbols [B, C].
			arrayList3.add(new BikeSymbol(vehicle, type, iconAnchor));
		}
		return arrayList3;
	}

	public static final List<SymbolOptions> toSymbolOptionsList(List<BikeSymbol> symbols, boolean isSmallIcon, Gson gson) {
		Intrinsics.checkNotNullParameter(symbols, "<this>");
		Intrinsics.checkNotNullParameter(gson, "gson");
		// One SymbolOptions per symbol, in the same order; an empty list gives an empty list.
		ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable<?>)symbols, 10));
		Iterator iterator = symbols.iterator();
		while (iterator.hasNext()) {
			BikeSymbol bikeSymbol = (BikeSymbol)iterator.next();
			arrayList.add(toSymbolOptions(bikeSymbol, isSmallIcon, gson));
		}
		return arrayList;
	}

	public static final SymbolOptions toSymbolOptions(BikeSymbol bikeSymbol, boolean isSmallIcon, Gson gson) {
		Intrinsics.checkNotNullParameter(bikeSymbol, "<this>");
		Intrinsics.checkNotNullParameter(gson, "gson");
		// The whole symbol, serialized by Gson as a BikeSymbol, becomes the annotation's data
		// alongside its position.
		SymbolOptions symbolOptions = new SymbolOptions().withLatLng(bikeSymbol.getLocation()).withData(gson.toJsonTree(bikeSymbol, BikeSymbol.class));
		String iconImage;
		// Small icons are drawn without setting an anchor; only the big image uses the anchor held
		// in BikeIcons.
		if (isSmallIcon) {
			iconImage = bikeSymbol.getIcons().getSmallIconImage();
		} else {
			symbolOptions.withIconAnchor(bikeSymbol.getIcons().getBigIconAnchor());
			iconImage = bikeSymbol.getIcons().getBigIconImage();
		}
		symbolOptions.withIconImage(iconImage);
		// Asserts the built options are non-null; the long text is only the message used if that
		// check fails.
		Intrinsics.checkNotNullExpressionValue(symbolOptions, "SymbolOptions()\n                .withLatLng(location)\n                .withData(gson.toJsonTree(this, BikeAnnotation.Symbol::class.java))\n                .apply {\n                    if (isSmallIcon) {\n                        withIconImage(icons.smallIconImage)\n                    } else {\n                        withIconAnchor(icons.bigIconAnchor)\n                        withIconImage(icons.bigIconImage)\n                    }\n                }");
		return symbolOptions;
	}
}

/*
 * Renders rental vehicles as map icons through one GeoJSON source and two symbol layers, and
 * reports taps on them as rental ids. attach adds the source, the five bike bitmaps and the layers
 * to the style and installs a click listener. updateVehicles then rebuilds every feature and
 * replaces the source data in one call. Each feature carries its rental and vehicle ids, a main
 * icon chosen from selection and hold state, and a rotation, plus a foreground icon when the
 * vehicle is selected and not on hold. The selection from the previous update is kept so the next
 * update can turn that vehicle's icon toward its new position.
 */
package app.annotation;

import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconIgnorePlacement;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconRotate;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import ride.RideVehicleSymbol;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.TuplesKt;

import routing.BearingCalculator;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import io.reactivex.subjects.PublishSubject;
import com.mapbox.mapboxsdk.style.expressions.Expression;

public final class VehicleAnnotationsManager {
  private static final String VEHICLES_SOURCE_ID = "VehiclesSource";
  private static final String MAIN_LAYER_ID = "VehicleMainLayer";
  private static final String FOREGROUND_LAYER_ID = "VehicleForegroundLayer";
  /**
   * Property keys written by createFeature and read back by the layer expressions and the click
   * handler.
   */
  private static final String PROPERTY_KEY_RENTAL_ID = "rental_id";
  private static final String PROPERTY_KEY_VEHICLE_ID = "vehicle_id";
  private static final String PROPERTY_KEY_MAIN_ICON = "main_icon";
  private static final String PROPERTY_KEY_MAIN_ICON_ROTATE = "main_icon_rotate";
  private static final String PROPERTY_KEY_FOREGROUND_ICON = "foreground_icon";
  /**
   * Style image ids: addBikeIcons registers bitmaps under these names, and features name them in
   * their icon properties.
   */
  private static final String BIKE_ICON_ID = "BikeIcon";
  private static final String BIKE_ON_HOLD_ICON_ID = "BikeOnHoldIcon";
  private static final String BIKE_SELECTED_BACKGROUND_ICON_ID = "BikeSelectedBackgroundIcon";
  private static final String BIKE_SELECTED_FOREGROUND_ICON_ID = "BikeSelectedForegroundIcon";
  private static final String BIKE_SELECTED_ON_HOLD_ICON_ID = "BikeSelectedOnHoldIcon";

  /**
   * Hot subject: a subscriber only sees clicks made after it subscribes.
   */
  private final PublishSubject<Integer> rentalIdClicks;

  private final GeoJsonSource vehiclesSource;
  /**
   * Selection from the previous updateVehicles call; null before the first call or when that call
   * had no selected vehicle.
   */
  private RideVehicleSymbol selectedVehicleSymbol;

  public VehicleAnnotationsManager() {
    this.rentalIdClicks = PublishSubject.create();
    // The source exists from construction but stays empty and off any style until attach adds it.
    this.vehiclesSource = new GeoJsonSource(VEHICLES_SOURCE_ID);
  }

  private final Feature createFeature(final RideVehicleSymbol vehicleSymbol,
      RideVehicleSymbol selectedVehicleSymbol) {
    // GeoJSON points take longitude first, so the order of the two coordinates matters.
    Feature feature = Feature
        .fromGeometry(Point.fromLngLat(vehicleSymbol.getLocation().getLongitude(),
            vehicleSymbol.getLocation().getLatitude()));
    feature.addNumberProperty(PROPERTY_KEY_RENTAL_ID, vehicleSymbol.getRentalId());
    feature.addNumberProperty(PROPERTY_KEY_VEHICLE_ID, vehicleSymbol.getVehicleId());
    feature.addStringProperty(PROPERTY_KEY_MAIN_ICON, getMainIcon(vehicleSymbol));
    feature.addNumberProperty(PROPERTY_KEY_MAIN_ICON_ROTATE,
        getIconRotation(vehicleSymbol, selectedVehicleSymbol));
    // A selected vehicle on hold gets no foreground property, so the foreground layer draws
    // nothing for it and only the selected-on-hold main icon shows.
    if (vehicleSymbol.isSelected() && !vehicleSymbol.isOnHold()) {
      feature.addStringProperty(PROPERTY_KEY_FOREGROUND_ICON, BIKE_SELECTED_FOREGROUND_ICON_ID);
    }
    return feature;
  }

  // Points the icon along the movement of the selected vehicle once it moved more than 3 units.
  private final float getIconRotation(RideVehicleSymbol vehicleSymbol,
      RideVehicleSymbol selectedVehicleSymbol) {
    // With no earlier selection, every vehicle keeps rotation 0.
    if (selectedVehicleSymbol == null) {
      return 0.0f;
    }
    // Only the vehicle with the same id as the earlier selection can rotate, and the bearing runs
    // from its earlier location to its current one. For example, if vehicle 7 was selected and is
    // now 10 units away, its icon turns by that bearing; at 2 units it stays at 0.
    if (selectedVehicleSymbol.getVehicleId() == vehicleSymbol.getVehicleId()
        && selectedVehicleSymbol.getLocation().distanceTo(vehicleSymbol.getLocation()) > 3.0) {
      return BearingCalculator
          .bearingBetween(selectedVehicleSymbol.getLocation(), vehicleSymbol.getLocation());
    }
    return 0.0f;
  }

  // The numbers are drawable resource ids.
  private final void addBikeIcons(Resources resources, Style style) {
    // All five bitmaps are registered in one addImages call, before the layers that name them are
    // added.
    style.addImages(MapsKt.hashMapOf(
        TuplesKt.to(BIKE_ICON_ID,
            BitmapFactory.decodeResource(resources, 2131231070)),
        TuplesKt.to(BIKE_ON_HOLD_ICON_ID,
            BitmapFactory.decodeResource(resources, 2131231071)),
        TuplesKt.to(BIKE_SELECTED_BACKGROUND_ICON_ID,
            BitmapFactory.decodeResource(resources, 2131231068)),
        TuplesKt.to(BIKE_SELECTED_FOREGROUND_ICON_ID,
            BitmapFactory.decodeResource(resources, 2131231069)),
        TuplesKt.to(BIKE_SELECTED_ON_HOLD_ICON_ID,
            BitmapFactory.decodeResource(resources, 2131231072))));
  }

  private final void addVehicleLayers(Style style) {
    // The {main_icon} token makes each feature pick its own image from its property, and
    // iconRotate reads each feature's angle; overlap and ignore-placement keep every vehicle drawn
    // even when icons collide.
    style.addLayer(new SymbolLayer(MAIN_LAYER_ID, VEHICLES_SOURCE_ID)
        .withProperties(iconImage("{" + PROPERTY_KEY_MAIN_ICON + '}'),
            iconRotate(Expression.get(PROPERTY_KEY_MAIN_ICON_ROTATE)),
            iconIgnorePlacement(Boolean.TRUE), iconAllowOverlap(Boolean.TRUE)));
    // Added after the main layer, so it draws on top of it; features without the foreground
    // property show nothing here.
    style.addLayer(new SymbolLayer(FOREGROUND_LAYER_ID, VEHICLES_SOURCE_ID).withProperties(
        iconImage("{" + PROPERTY_KEY_FOREGROUND_ICON + '}'), iconIgnorePlacement(Boolean.TRUE),
        iconAllowOverlap(Boolean.TRUE)));
  }

  private final String getMainIcon(RideVehicleSymbol vehicleSymbol) {
    boolean isSelected = vehicleSymbol.isSelected();
    boolean isOnHold = vehicleSymbol.isOnHold();
    // Selection picks the pair of icons and hold state picks within it: selected and on hold gives
    // BikeSelectedOnHoldIcon, selected only gives BikeSelectedBackgroundIcon, on hold only gives
    // BikeOnHoldIcon, and neither gives BikeIcon.
    return (isSelected) ? (isOnHold) ? BIKE_SELECTED_ON_HOLD_ICON_ID
        : BIKE_SELECTED_BACKGROUND_ICON_ID :
        (isOnHold) ? BIKE_ON_HOLD_ICON_ID : BIKE_ICON_ID;
  }

  private final void setMapClickListener(final MapboxMap mapboxMap) {
    mapboxMap.addOnMapClickListener((LatLng latLng) -> {
      // The tap is converted to a screen point, and only features rendered in the main layer are
      // queried.
      List<Feature> featuresAtClick = mapboxMap.queryRenderedFeatures(
          mapboxMap.getProjection().toScreenLocation(latLng),
          MAIN_LAYER_ID, MAIN_LAYER_ID);
      if (!featuresAtClick.isEmpty()) {
        // When several vehicles overlap at the tap, the first returned feature wins; its rental id
        // is stored as a number and narrowed to int.
        int rentalId = featuresAtClick.get(0).getNumberProperty(PROPERTY_KEY_RENTAL_ID).intValue();
        getRentalIdClicks().onNext(rentalId);
      }
      // Returning false leaves the click unconsumed, so other map click listeners still receive
      // it.
      return false;
    });
  }

  public final PublishSubject<Integer> getRentalIdClicks() {
    return rentalIdClicks;
  }

  public final void attach(MapView mapView, MapboxMap mapboxMap, Style style) {
    // The source goes on first, then the images and layers; the layers refer to the source id and
    // to the icon ids registered here.
    style.addSource(vehiclesSource);
    Resources resources = mapView.getResources();
    addBikeIcons(resources, style);
    addVehicleLayers(style);
    setMapClickListener(mapboxMap);
  }

  public final void updateVehicles(List<RideVehicleSymbol> vehicleSymbols) {
    ArrayList<Feature> features = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(vehicleSymbols, 10));
    for (RideVehicleSymbol vehicleSymbol : vehicleSymbols) {
      // Rotation uses the selection stored by the previous call, so it must be read before being
      // replaced below.
      features.add(createFeature(vehicleSymbol, selectedVehicleSymbol));
    }
    Iterator<RideVehicleSymbol> iterator = vehicleSymbols.iterator();
    RideVehicleSymbol vehicleSymbol = null;
    // Finds the first selected symbol. If several are selected, only the first is kept; if none
    // is, the stored selection becomes null and the next update draws no rotation.
    while (true) {
      if (!iterator.hasNext()) break;
      Object item = iterator.next();
      if (((RideVehicleSymbol) item).isSelected()) {
        vehicleSymbol = (RideVehicleSymbol) item;
        break;
      }
    }
    selectedVehicleSymbol = vehicleSymbol;
    // Replaces all features in the source at once, so vehicles missing from the list disappear
    // from the map.
    vehiclesSource.setGeoJson(FeatureCollection.fromFeatures(features));
  }
}

/*
 * Holds one special area from JSON and converts it into one of four Zone subtypes. toModel picks
 * the subtype from the flags in a fixed order: no-parking first, then no-go, then a non-null speed
 * limit, and otherwise a plain special area. Every branch builds the shared parts the same way.
 * The middle Location comes from the middle_point Point. The list of Locations comes from the
 * polygon's first ring and is empty when the polygon cannot be read. name is used by equals,
 * hashCode and toString but is not passed to any Zone.
 */
package app.network;

import android.location.Location;

import com.cocoahero.android.geojson.GeoJSONObject;
import com.cocoahero.android.geojson.Polygon;
import com.cocoahero.android.geojson.Ring;
import com.cocoahero.android.geojson.PositionList;
import com.cocoahero.android.geojson.Position;
import com.cocoahero.android.geojson.Point;

import app.network4.Zone;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkSpecialAreaEntity {

  @SerializedName("id")
  private int id;

  @SerializedName("name")
  private String name;

  @SerializedName("network_id")
  private int networkId;

  @SerializedName("show_on_map")
  private boolean showOnMap;

  /**
   * Boxed, so a missing key stays null. Only a non-null value selects SpeedLimitZone, and an area
   * that is also flagged no-go or no-parking never becomes a speed-limit zone.
   */
  @SerializedName("speed_limit")
  private Double speedLimit;

  @SerializedName("no_go_zone")
  private boolean noGoZone;

  @SerializedName("no_parking_zone")
  private boolean noParkingZone;

  /**
   * Expected to be a GeoJSON Point; any other type gives the zone a null middle point.
   */
  @SerializedName("middle_point")
  private GeoJSONObject middlePoint;

  @SerializedName("polygon")
  private GeoJSONObject polygon;

  // Reads the polygon field; the argument itself is not used
  private List<Location> polygonToLocations(GeoJSONObject polygon) {
    GeoJSONObject polygonTmp = this.polygon;
    // A polygon that is null or not a Polygon yields null rather than an empty list.
    List<Ring> lineRings;
    if (polygonTmp instanceof Polygon) {
      lineRings = ((Polygon) polygonTmp).getRings();
    } else {
      lineRings = null;
    }

    PositionList firstPolygonTmp;
    if (lineRings != null) {
      // An empty ring list leaves the result null. So does a first ring whose positions are null,
      // as checked below.
      firstPolygonTmp = CollectionsKt.firstOrNull(lineRings);
    } else {
      firstPolygonTmp = null;
    }

    List<Location> polygonLocations = null;
    if (firstPolygonTmp != null) {
      List<Position> fixes = firstPolygonTmp.getPositions();
      if (fixes != null) {
        polygonLocations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fixes, 10));
        for (Position locationFix : fixes) {
          // Only latitude and longitude are copied, under the provider name "GeoJSON", the same as
          // in NetworkAreaEntity.
          Location location = new Location("GeoJSON");
          location.setLatitude(locationFix.getLatitude());
          location.setLongitude(locationFix.getLongitude());
          polygonLocations.add(location);
        }
      }
    }

    return polygonLocations;
  }

  // Reads the middle point field; the argument itself is not used
  private Location middlePointToLocation(GeoJSONObject middlePoint) {
    GeoJSONObject middlePointTmp = this.middlePoint;
    Point middlePointObjectPosition;
    if (middlePointTmp instanceof Point) {
      middlePointObjectPosition = (Point) middlePointTmp;
    } else {
      middlePointObjectPosition = null;
    }
    // Stays null if the middle point is absent, is not a Point, or has no fix; the Zone
    // then gets a null middle point.
    Location location = null;
    if (middlePointObjectPosition != null) {
      Position middlePointFix = middlePointObjectPosition.getPosition();
      if (middlePointFix != null) {
        location = middlePointFix.toLocation();
      }
    }
    return location;
  }

  public final Double getSpeedLimit() {
    return speedLimit;
  }

  public final boolean isNoGoZone() {
    return noGoZone;
  }

  public final boolean isNoParkingZone() {
    return noParkingZone;
  }

  public final Zone toModel() {
    Zone zone;
    List<Location> polygonLocations = null;
    // When flags overlap, this order decides the result. An area with both noParkingZone and
    // noGoZone true becomes a NoParkingZone. An area with noGoZone true and speedLimit 30.0
    // becomes a NoGoZone, and the limit is dropped.
    if (noParkingZone) {
      int id = this.id;
      int networkId = this.networkId;
      boolean showOnMap = this.showOnMap;

      Location middlePoint = middlePointToLocation(this.middlePoint);
      GeoJSONObject polygonObject = this.polygon;
      // polygonToLocations also returns null for a missing polygon. Either way, the next check
      // turns null into an empty list.
      if (polygonObject != null) {
        polygonLocations = polygonToLocations(polygonObject);
      }
      if (polygonLocations == null) {
        // Every branch ends with a non-null, possibly empty, location list for the zone.
        polygonLocations = CollectionsKt.emptyList();
      }
      zone = new Zone.NoParkingZone(id, networkId, showOnMap, middlePoint, polygonLocations);
    } else if (noGoZone) {
      int id = this.id;
      int networkId = this.networkId;
      boolean showOnMap = this.showOnMap;

      Location middlePoint = middlePointToLocation(this.middlePoint);
      GeoJSONObject polygonObject = this.polygon;
      if (polygonObject != null) {
        polygonLocations = polygonToLocations(polygonObject);
      }
      if (polygonLocations == null) {
        polygonLocations = CollectionsKt.emptyList();
      }
      zone = new Zone.NoGoZone(id, networkId, showOnMap, middlePoint, polygonLocations);
    } else if (speedLimit != null) {
      int id = this.id;
      int networkId = this.networkId;
      boolean showOnMap = this.showOnMap;

      Location middlePoint = middlePointToLocation(this.middlePoint);
      GeoJSONObject polygonObject = this.polygon;
      if (polygonObject != null) {
        polygonLocations = polygonToLocations(polygonObject);
      }
      if (polygonLocations == null) {
        polygonLocations = CollectionsKt.emptyList();
      }
      // This branch runs only when speedLimit is non-null, so a SpeedLimitZone always receives a
      // value.
      zone = new Zone.SpeedLimitZone(id, networkId, showOnMap, middlePoint, polygonLocations, speedLimit);
    } else {
      int id = this.id;
      int networkId = this.networkId;
      boolean showOnMap = this.showOnMap;

      Location middlePoint = middlePointToLocation(this.middlePoint);
      GeoJSONObject polygonObject = this.polygon;
      if (polygonObject != null) {
        polygonLocations = polygonToLocations(polygonObject);
      }
      if (polygonLocations == null) {
        polygonLocations = CollectionsKt.emptyList();
      }
      // Reached when neither flag is set and speedLimit is null.
      zone = new Zone.SpecialAreaZone(id, networkId, showOnMap, middlePoint, polygonLocations);
    }
    return zone;
  }

  /**
   * Compares all nine fields, including name, which no Zone carries.
   */
  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof NetworkSpecialAreaEntity)) {
      return false;
    }

    NetworkSpecialAreaEntity that = (NetworkSpecialAreaEntity) other;

    if (id != that.id) {
      return false;
    }

    if (!Intrinsics.areEqual(name, that.name)) {
      return false;
    }

    if (networkId != that.networkId) {
      return false;
    }

    if (showOnMap != that.showOnMap) {
      return false;
    }

    if (!Intrinsics.areEqual(speedLimit, that.speedLimit)) {
      return false;
    }

    if (noGoZone != that.noGoZone) {
      return false;
    }

    if (noParkingZone != that.noParkingZone) {
      return false;
    }

    if (!Intrinsics.areEqual(middlePoint, that.middlePoint)) {
      return false;
    }

    if (!Intrinsics.areEqual(polygon, that.polygon)) {
      return false;
    }

    return true;
  }

  @Override public int hashCode() {
    // Hashes the same nine fields as equals. Nulls count as 0 and booleans as 1 or 0.
    int result = id;
    result = 31 * result + (name == null ? 0 : name.hashCode());
    result = 31 * result + networkId;
    result = 31 * result + (showOnMap ? 1 : 0);
    result = 31 * result + (speedLimit == null ? 0 : speedLimit.hashCode());
    result = 31 * result + (noGoZone ? 1 : 0);
    result = 31 * result + (noParkingZone ? 1 : 0);
    result = 31 * result + (middlePoint == null ? 0 : middlePoint.hashCode());
    result = 31 * result + (polygon == null ? 0 : polygon.hashCode());
    return result;
  }

  @Override public String toString() {
    return "NetworkSpecialAreaEntity(id=" + id + ", name=" + name + ", networkId=" + networkId
        + ", isVisibleOnMap=" + showOnMap + ", speedLimit=" + speedLimit + ", isNoGoZone="
        + noGoZone + ", isNoParkingZone=" + noParkingZone + ", middlePoint=" + middlePoint
        + ", areaPolygon=" + polygon + ")";
  }
}

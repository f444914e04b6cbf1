/*
 * Converts a network area read from JSON into the NetworkArea model, keeping id and networkId and
 * turning the GeoJSON polygon into a list of Locations. toModel reads the polygon's first ring and
 * builds one Location per position. When the value is not a Polygon, has no rings or has no
 * positions, toModel returns an empty list instead of failing. name is not passed to the model,
 * but equals, hashCode and toString still cover it along with the other three fields.
 */
package app.network;

import android.location.Location;

import com.cocoahero.android.geojson.GeoJSONObject;
import com.cocoahero.android.geojson.Polygon;
import com.cocoahero.android.geojson.Ring;
import com.cocoahero.android.geojson.PositionList;
import com.cocoahero.android.geojson.Position;

import app.network4.NetworkArea;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkAreaEntity {

  @SerializedName("id")
  private int id;

  @SerializedName("network_id")
  private int networkId;

  @SerializedName("name")
  private String name;

  @SerializedName("polygon")
  private GeoJSONObject polygon;

  public final int getNetworkId() {
    return networkId;
  }

  public final NetworkArea toModel() {
    int id = this.id;
    int networkId = this.networkId;

    GeoJSONObject polygon = this.polygon;

    Polygon polygonTmp;
    // A polygon that is null or not a Polygon is not an error; it ends in an empty location
    // list.
    if (polygon instanceof Polygon) {
      polygonTmp = (Polygon) polygon;
    } else {
      polygonTmp = null;
    }

    List<Ring> lineRings;
    if (polygonTmp != null) {
      lineRings = polygonTmp.getRings();
    } else {
      lineRings = null;
    }

    // Only the first ring of the polygon is used
    PositionList firstPolygonTmp;
    if (lineRings != null) {
      // firstOrNull gives null for an empty ring list, so a polygon with no rings ends the same
      // way as a missing polygon.
      firstPolygonTmp = CollectionsKt.firstOrNull(lineRings);
    } else {
      firstPolygonTmp = null;
    }

    List<Location> polygonLocations = null;
    if (firstPolygonTmp != null) {
      List<Position> fixes = firstPolygonTmp.getPositions();
      if (fixes != null) {
        // The list is presized to the number of positions; collectionSizeOrDefault uses 10 only
        // for iterables that are not collections. Each Location gets the provider name "GeoJSON"
        // and only latitude and longitude are copied from the position.
        polygonLocations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fixes, 10));
        for (Position locationFix : fixes) {
          Location location = new Location("GeoJSON");
          location.setLatitude(locationFix.getLatitude());
          location.setLongitude(locationFix.getLongitude());
          polygonLocations.add(location);
        }
      }
    }
    if (polygonLocations == null) {
      // This catches every null path above, so NetworkArea always receives a non-null, possibly
      // empty, list.
      polygonLocations = CollectionsKt.emptyList();
    }
    return new NetworkArea(id, networkId, polygonLocations);
  }

  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof NetworkAreaEntity)) {
      return false;
    }

    NetworkAreaEntity that = (NetworkAreaEntity) other;

    if (id != that.id) {
      return false;
    }

    if (networkId != that.networkId) {
      return false;
    }

    if (!Intrinsics.areEqual(name, that.name)) {
      return false;
    }

    if (!Intrinsics.areEqual(polygon, that.polygon)) {
      return false;
    }

    return true;
  }

  @Override public int hashCode() {
    // Combines the fields with the usual multiplier of 31. A null name or polygon adds 0, which
    // keeps hashCode consistent with equals, since equals treats two nulls as equal.
    int result = id;
    result = 31 * result + networkId;
    result = 31 * result + (name == null ? 0 : name.hashCode());
    result = 31 * result + (polygon == null ? 0 : polygon.hashCode());
    return result;
  }

  @Override public String toString() {
    return "NetworkAreaEntity(id=" + id + ", networkId=" + networkId + ", name=" + name
        + ", areaPolygon=" + polygon + ")";
  }
}

package app.network;

import android.location.Location;

import app.geojson.GeoJsonObject;
import app.geojson.LineManager;
import app.geojson.LineRing;
import app.geojson.LineString;
import app.geojson.LocationFix;

import app.network4.NetworkArea;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Gson-mapped network area. toModel keeps the id, the network id and the first polygon ring; name
 * is read only by equals, hashCode and toString.
 */
public final class NetworkAreaEntity {

  @SerializedName("id")
  private int id;

  @SerializedName("network_id")
  private int networkId;

  @SerializedName("name")
  private String name;

  @SerializedName("polygon")
  private GeoJsonObject polygon;

  public final int getNetworkId() {
    return networkId;
  }

  public final NetworkArea toModel() {
    int id = this.id;
    int networkId = this.networkId;

    GeoJsonObject polygon = this.polygon;

    LineManager polygonTmp;
    // A polygon that is null or not a LineManager is not an error; it ends in an empty location
    // list.
    if (polygon instanceof LineManager) {
      polygonTmp = (LineManager) polygon;
    } else {
      polygonTmp = null;
    }

    List<LineRing> lineRings;
    if (polygonTmp != null) {
      lineRings = polygonTmp.c();
    } else {
      lineRings = null;
    }

    // Only the first ring of the polygon is used
    LineString firstPolygonTmp;
    if (lineRings != null) {
      firstPolygonTmp = CollectionsKt.firstOrNull(lineRings);
    } else {
      firstPolygonTmp = null;
    }

    List<Location> polygonLocations = null;
    if (firstPolygonTmp != null) {
      List<LocationFix> fixes = firstPolygonTmp.a();
      if (fixes != null) {
        // Sized from the fix count; the 10 is only a fallback for inputs that are not collections.
        polygonLocations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fixes, 10));
        for (LocationFix locationFix : fixes) {
          Location location = new Location("GeoJSON");
          location.setLatitude(locationFix.b());
          location.setLongitude(locationFix.c());
          polygonLocations.add(location);
        }
      }
    }
    // Any missing step (no polygon, no ring, no fixes) gives an empty list, so NetworkArea never
    // receives null.
    if (polygonLocations == null) {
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

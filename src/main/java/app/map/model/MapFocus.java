/*
 * Value types for what the map should focus on: either a single location with an optional zoom, or
 * an area given by a list of locations. The private constructor means only the two nested classes
 * can extend MapFocus, so callers branch on exactly these two cases. Both compare and hash by
 * content.
 */
package app.map.model;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class MapFocus {
  private MapFocus() {
  }

  public static final class Location extends MapFocus {
    private final LatLng location;
    /**
     * Nullable; a null zoom still takes part in equals and adds 0 to the hash.
     */
    private final Double zoom;

    public Location(LatLng location, Double zoom) {
      this.location = location;
      this.zoom = zoom;
    }

    public final LatLng getLocation() {
      return location;
    }

    public final Double getZoom() {
      return zoom;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof Location)) {
        return false;
      }
      final Location that = (Location) o;
      if (!Intrinsics.areEqual(location, that.location)) {
        return false;
      }
      return Intrinsics.areEqual(zoom, that.zoom);
    }

    @Override
    public int hashCode() {
      // location must not be null here, or hashing throws.
      return location.hashCode() * 31 + (zoom == null ? 0 : zoom.hashCode());
    }

    @Override
    public String toString() {
      return "Location(location=" + location + ", zoom=" + zoom + ")";
    }
  }

  public static final class Area extends MapFocus {
    private final List<LatLng> locations;

    public Area(List<? extends LatLng> locations) {
      // Unchecked cast of the wildcard list; the same list object is stored without a copy, so
      // later changes to it change this focus and its equality.
      this.locations = (List<LatLng>) locations;
    }

    public final List<LatLng> getLocations() {
      return locations;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof Area)) {
        return false;
      }
      final Area that = (Area) o;
      return Intrinsics.areEqual(locations, that.locations);
    }

    @Override
    public int hashCode() {
      return locations.hashCode();
    }

    @Override
    public String toString() {
      return "Area(locations=" + locations + ")";
    }
  }
}

/*
 * Value object describing one hub's polygon on the map, with its outline width, fill opacity and
 * two color pairs: one for hub styling and one for rack styling. It is built either from explicit
 * values or from a Hub. In the Hub case, the Location points become LatLng vertices, and the
 * vehicle and free-rack state pick colors from an AreaColors palette. Colors and AreaColors are
 * the nested palette types. MapArea, Colors and AreaColors each compare, hash and print by every
 * field.
 */
package app.map;

import android.location.Location;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.mobility.model.Hub;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable class to encapsulate all map area related details:
 *
 * - [hubId] - the id of the hub for which the area was created
 * - [area] - list of consecutive points with latitude and longitude
 * - [lineWidth] - the width of the area line
 * - [fillOpacity] - the fill opacity of the area's inner area (0 = transparent, 1 = opaque)
 * - [hubColors] - area line and fill color for the hub styling
 * - [rackColors] - area line and fill color for the rack styling
 */
public final class MapArea {
  private final int hubId;
  /**
   * Vertices in order. MapMappingKt wraps them as a single ring for fills and passes them directly
   * for lines.
   */
  private final List<LatLng> area;
  private final float lineWidth;
  private final float fillOpacity;
  private final Colors hubColors;
  private final Colors rackColors;

  public static final class Companion {
    private Companion() {}
    public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
  static {
    new Companion(null);
  }

  /**
   * The list is stored as passed; the cast only narrows its declared element type. Only the area
   * and the two color objects are null-checked, and width and opacity are taken without range
   * checks.
   */
  public MapArea(int hubId, List<? extends LatLng> area, float lineWidth, float fillOpacity, final Colors hubColors, final Colors rackColors) {
    Intrinsics.checkNotNullParameter(area, "area");
    Intrinsics.checkNotNullParameter(hubColors, "hubColors");
    Intrinsics.checkNotNullParameter(rackColors, "rackColors");
    this.hubId = hubId;
    this.area = (List<LatLng>) area;
    this.lineWidth = lineWidth;
    this.fillOpacity = fillOpacity;
    this.hubColors = hubColors;
    this.rackColors = rackColors;
  }

  /**
   * Each hub Location is converted to a LatLng in iteration order. The initial capacity is the
   * collection's size, or 10 when the iterable is not a Collection.
   */
  public MapArea(Hub hub, AreaColors areaColors, float lineWidth, float fillOpacity) {
    Intrinsics.checkNotNullParameter(hub, "hub");
    Intrinsics.checkNotNullParameter(areaColors, "areaColors");
    int id = hub.getId();
    Iterable<Location> iterable = hub.getArea();
    List<LatLng> area = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
    Iterator<Location> iterator = iterable.iterator();
    while(iterator.hasNext()) {
      Location it = iterator.next();
      area.add(new LatLng(it));
    }
    this.hubId = id;
    this.area = area;
    this.lineWidth = lineWidth;
    this.fillOpacity = fillOpacity;
    // Hub colors follow vehicle availability and rack colors follow free racks, independently of
    // each other. A hub with vehicles but no free racks gets hubAvailableColors and
    // rackUnavailableColors.
    Colors hubAreaColors = hub.getHasAvailableVehicles() ? areaColors.getHubAvailableColors() : areaColors.getHubUnavailableColors();
    hubColors = hubAreaColors;
    Colors rackAreaColors = hub.getHasFreeRacks() ? areaColors.getRackAvailableColors() : areaColors.getRackUnavailableColors();
    rackColors = rackAreaColors;
  }

  /**
   * Mask bit 4 replaces lineWidth with 1.0 and bit 8 replaces fillOpacity with 0.5. toAreas passes
   * 12 (4 | 8), so its 0.0 arguments become width 1.0 and opacity 0.5. A mask of 0 keeps both
   * given values.
   */
  public /* synthetic */ MapArea(Hub hub, AreaColors areaColors, float f, float f2, int i, DefaultConstructorMarker defaultConstructorMarker) {
    this(hub, areaColors, (i & 4) != 0 ? 1.0f : f, (i & 8) != 0 ? 0.5f : f2);
  }

  public final List<LatLng> getArea() {
    return area;
  }

  public final float getFillOpacity() {
    return fillOpacity;
  }

  public final Colors getHubColors() {
    return hubColors;
  }

  public final int getHubId() {
    return hubId;
  }

  public final float getLineWidth() {
    return lineWidth;
  }

  public final Colors getRackColors() {
    return rackColors;
  }

  public String toString() {
    return "Area(hubId=" + this.hubId + ", area=" + this.area + ", lineWidth=" + this.lineWidth + ", fillOpacity=" + this.fillOpacity + ", hubColors=" + this.hubColors + ", rackColors=" + this.rackColors + ")";
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (!(o instanceof MapArea)){ return false;}
    MapArea other = (MapArea) o;
    if (!(hubId == other.hubId)){ return false;}
    if (!Intrinsics.areEqual(area, other.area)) { return false;}
    // Floats are compared as boxed Float, so NaN equals NaN and 0.0 differs from -0.0. This
    // matches Float.hashCode in hashCode, which keeps equal objects hashing alike.
    if (!Intrinsics.areEqual((Object) lineWidth, (Object) other.lineWidth)) { return false;}
    if (!Intrinsics.areEqual((Object) fillOpacity, (Object) other.fillOpacity)) { return false;}
    if (!Intrinsics.areEqual(hubColors, other.hubColors)) { return false;}
    if (!Intrinsics.areEqual(rackColors, other.rackColors)) { return false;}
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the usual 31-multiplier chain over the same six fields that equals checks. Hashing the
    // area walks every vertex, so the cost grows with polygon size.
    int result = this.hubId;
    result = 31 * result + this.area.hashCode();
    result = 31 * result + Float.hashCode(this.lineWidth);
    result = 31 * result + Float.hashCode(this.fillOpacity);
    result = 31 * result + this.hubColors.hashCode();
    result = 31 * result + this.rackColors.hashCode();
    return result;
  }

  /**
   * Immutable class to encapsulate the line and inner fill colors of a map area
   * - [line] - the color for the area's line
   * - [fill] - the color for the area's fill color
   */
  public static final class Colors {

    private final String lineColor;
    private final String fillColor;

    /**
     * Line and fill are color strings that MapMappingKt hands unchanged to the Mapbox line and
     * fill options. Both must be non-null.
     */
    public Colors(String line, String fill){
      Intrinsics.checkNotNullParameter(line, "line");
      Intrinsics.checkNotNullParameter(fill, "fill");
      this.lineColor = line;
      this.fillColor = fill;
    }

      public final String getFill () {
        return fillColor;
      }

      public final String getLine () {
        return lineColor;
      }
    @Override
    public String toString() {
      return "Colors(line=" + this.lineColor + ", fill=" + this.fillColor + ")";
    }
    @Override
    public boolean equals(final Object o) {
      if (this == o) return true;
      if (!(o instanceof Colors)){ return false;}
      Colors other = (Colors) o;
      // Two palettes are equal only when both strings match exactly, so differently written forms
      // of the same color compare unequal.
      if (!Intrinsics.areEqual(lineColor, other.lineColor)) { return false;}
      if (!Intrinsics.areEqual(fillColor, other.fillColor)) { return false;}
      return true;
    }
    @Override
    public int hashCode() {
      // Hashes line then fill with the 31-multiplier chain, consistent with equals.
      int result = this.lineColor.hashCode();
      result = 31 * result + this.fillColor.hashCode();
      return result;
    }
  }

  /**
   * Immutable class to encapsulate the colors for hub availability and rack free racks states
   */
  public static final class AreaColors {

    /**
     * Two hub and two rack color pairs. MapArea's Hub constructor takes one from each pair, based
     * on vehicle availability and free racks.
     */
    private final Colors hubAvailableColors;
    private final Colors hubUnavailableColors;
    private final Colors rackAvailableColors;
    private final Colors rackUnavailableColors;

    /**
     * All four pairs are required, so every Hub-built area always gets non-null hub and rack
     * colors.
     */
    public AreaColors(Colors hubAvailableColors, Colors hubUnavailableColors, Colors rackAvailableColors, Colors rackUnavailableColors){
      Intrinsics.checkNotNullParameter(hubAvailableColors, "hubAvailableColors");
      Intrinsics.checkNotNullParameter(hubUnavailableColors, "hubUnavailableColors");
      Intrinsics.checkNotNullParameter(rackAvailableColors, "rackAvailableColors");
      Intrinsics.checkNotNullParameter(rackUnavailableColors, "rackUnavailableColors");
      this.hubAvailableColors = hubAvailableColors;
      this.hubUnavailableColors = hubUnavailableColors;
      this.rackAvailableColors = rackAvailableColors;
      this.rackUnavailableColors = rackUnavailableColors;
    }

      public final Colors getHubAvailableColors () {
        return hubAvailableColors;
      }

      public final Colors getHubUnavailableColors () {
        return hubUnavailableColors;
      }

      public final Colors getRackAvailableColors () {
        return rackAvailableColors;
      }

      public final Colors getRackUnavailableColors () {
        return rackUnavailableColors;
      }
    @Override
    public String toString() {
      return "AreaColors(hubAvailableColors=" + this.hubAvailableColors + ", hubUnavailableColors=" + this.hubUnavailableColors + ", rackAvailableColors=" + this.rackAvailableColors + ", rackUnavailableColors=" + this.rackUnavailableColors + ")";
    }
    @Override
    public boolean equals(final Object o) {
      if (this == o) return true;
      if (!(o instanceof AreaColors)){ return false;}
      AreaColors other = (AreaColors) o;
      if (!Intrinsics.areEqual(hubAvailableColors, other.hubAvailableColors)) { return false;}
      if (!Intrinsics.areEqual(hubUnavailableColors, other.hubUnavailableColors)) { return false;}
      if (!Intrinsics.areEqual(rackAvailableColors, other.rackAvailableColors)) { return false;}
      if (!Intrinsics.areEqual(rackUnavailableColors, other.rackUnavailableColors)) { return false;}
      return true;
    }
    @Override
    public int hashCode() {
      // Combines the four pairs in declaration order, matching the fields equals compares.
      int result = this.hubAvailableColors.hashCode();
      result = 31 * result + this.hubUnavailableColors.hashCode();
      result = 31 * result + this.rackAvailableColors.hashCode();
      result = 31 * result + this.rackUnavailableColors.hashCode();
      return result;
    }
  }
}

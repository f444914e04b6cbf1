/*
 * Immutable pair of vehicle lists, free-floating and not collapsed, compared and hashed by
 * content.
 */
package app.map.model;

import java.util.List;

import app.mobility.model.Vehicle;
import kotlin.jvm.internal.Intrinsics;

public final class MapVehicles {
  private final List<Vehicle> freeFloating;
  private final List<Vehicle> noCollapsed;

  public MapVehicles(List<Vehicle> freeFloating, List<Vehicle> noCollapsed) {
    this.freeFloating = freeFloating;
    this.noCollapsed = noCollapsed;
  }

  public final List<Vehicle> getFreeFloating() {
    return freeFloating;
  }

  public final List<Vehicle> getNoCollapsed() {
    return noCollapsed;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MapVehicles)) {
      return false;
    }
    final MapVehicles that = (MapVehicles) o;
    if (!Intrinsics.areEqual(freeFloating, that.freeFloating)) {
      return false;
    }
    return Intrinsics.areEqual(noCollapsed, that.noCollapsed);
  }

  @Override
  public int hashCode() {
    // Both lists must be non-null for hashing, although equals accepts nulls through
    // Intrinsics.areEqual.
    return freeFloating.hashCode() * 31 + noCollapsed.hashCode();
  }

  @Override
  public String toString() {
    return "MapVehicles(freeFloating=" + freeFloating + ", noCollapsed=" + noCollapsed + ")";
  }
}

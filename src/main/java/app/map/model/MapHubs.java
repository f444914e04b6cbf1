/*
 * Immutable holder that pairs hubs drawn as symbols with hubs drawn as areas, plus the annotation
 * type that applies to them. Equality and hashing cover all three fields, so two instances built
 * from equal lists and the same type are interchangeable.
 */
package app.map.model;

import java.util.List;

import app.map.AnnotationType;
import app.mobility.model.Hub;
import kotlin.jvm.internal.Intrinsics;

public final class MapHubs {
  private final List<Hub> symbolHubs;
  private final List<Hub> areaHubs;
  private final AnnotationType type;

  public MapHubs(List<Hub> symbolHubs, List<Hub> areaHubs,
      AnnotationType type) {
    this.symbolHubs = symbolHubs;
    this.areaHubs = areaHubs;
    this.type = type;
  }

  public final List<Hub> getAreaHubs() {
    return areaHubs;
  }

  public final List<Hub> getSymbolHubs() {
    return symbolHubs;
  }

  public final AnnotationType getType() {
    return type;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MapHubs)) {
      return false;
    }
    final MapHubs that = (MapHubs) o;
    if (!Intrinsics.areEqual(symbolHubs, that.symbolHubs)) {
      return false;
    }
    if (!Intrinsics.areEqual(areaHubs, that.areaHubs)) {
      return false;
    }
    // The type is compared by reference, not with equals.
    return type == that.type;
  }

  @Override
  public int hashCode() {
    // Combines the three hashes as (symbols*31 + areas)*31 + type; any null field makes this
    // throw.
    return (symbolHubs.hashCode() * 31 + areaHubs.hashCode()) * 31 + type.hashCode();
  }

  @Override
  public String toString() {
    return "MapHubs(symbolHubs=" + symbolHubs + ", areaHubs=" + areaHubs + ", type=" + type + ")";
  }
}

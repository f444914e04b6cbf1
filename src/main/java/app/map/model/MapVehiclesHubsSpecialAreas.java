/*
 * Immutable bundle of what one map refresh shows: two vehicle lists, two hub lists split by
 * whether their vehicles collapse, and the network special areas. equals compares all five lists
 * by content in declaration order and returns at the first difference. hashCode mixes the same
 * five lists in the same order, so equal bundles hash alike.
 */
package app.map.model;

import java.util.List;

import app.mobility.model.Hub;
import app.mobility.model.Vehicle;
import app.network4.Zone;
import kotlin.jvm.internal.Intrinsics;

public final class MapVehiclesHubsSpecialAreas {
  private final List<Vehicle> freeFloatingVehicles;
  private final List<Vehicle> noCollapsedVehicles;
  private final List<Hub> collapseVehicleHubs;
  private final List<Hub> noCollapseVehicleHubs;
  private final List<Zone> networkSpecialAreas;

  public MapVehiclesHubsSpecialAreas(List<Vehicle> freeFloatingVehicles,
      List<Vehicle> noCollapsedVehicles, List<Hub> collapseVehicleHubs,
      List<Hub> noCollapseVehicleHubs, List<? extends Zone> networkSpecialAreas) {
    this.freeFloatingVehicles = freeFloatingVehicles;
    this.noCollapsedVehicles = noCollapsedVehicles;
    this.collapseVehicleHubs = collapseVehicleHubs;
    this.noCollapseVehicleHubs = noCollapseVehicleHubs;
    // Unchecked cast from the wildcard list; the list object itself is kept, not copied, so later
    // changes to it show through the getter and in equality.
    this.networkSpecialAreas = (List<Zone>) networkSpecialAreas;
  }

  public final List<Hub> getCollapseVehicleHubs() {
    return collapseVehicleHubs;
  }

  public final List<Vehicle> getFreeFloatingVehicles() {
    return freeFloatingVehicles;
  }

  public final List<Zone> getNetworkSpecialAreas() {
    return networkSpecialAreas;
  }

  public final List<Hub> getNoCollapseVehicleHubs() {
    return noCollapseVehicleHubs;
  }

  public final List<Vehicle> getNoCollapsedVehicles() {
    return noCollapsedVehicles;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MapVehiclesHubsSpecialAreas)) {
      return false;
    }
    final MapVehiclesHubsSpecialAreas that = (MapVehiclesHubsSpecialAreas) o;
    if (!Intrinsics.areEqual(freeFloatingVehicles, that.freeFloatingVehicles)) {
      return false;
    }
    if (!Intrinsics.areEqual(noCollapsedVehicles, that.noCollapsedVehicles)) {
      return false;
    }
    if (!Intrinsics.areEqual(collapseVehicleHubs, that.collapseVehicleHubs)) {
      return false;
    }
    if (!Intrinsics.areEqual(noCollapseVehicleHubs, that.noCollapseVehicleHubs)) {
      return false;
    }
    return Intrinsics.areEqual(networkSpecialAreas, that.networkSpecialAreas);
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running hash by 31 and adds the next list's hash, wrapping on int
    // overflow. With list hashes 1, 2, 3, 4 and 5 the running value goes 33, 1026, 31810 and ends
    // at 986115. Any null list makes it throw.
    return ((((freeFloatingVehicles.hashCode() * 31 + noCollapsedVehicles.hashCode()) * 31
        + collapseVehicleHubs.hashCode()) * 31 + noCollapseVehicleHubs.hashCode()) * 31
        + networkSpecialAreas.hashCode());
  }

  @Override
  public String toString() {
    return "MapVehiclesHubsSpecialAreas(freeFloatingVehicles=" + freeFloatingVehicles
        + ", noCollapsedVehicles=" + noCollapsedVehicles + ", collapseVehicleHubs="
        + collapseVehicleHubs + ", noCollapseVehicleHubs=" + noCollapseVehicleHubs
        + ", networkSpecialAreas=" + networkSpecialAreas + ")";
  }
}

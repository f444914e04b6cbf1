/*
 * Holds one network's id together with its vehicles, hubs and special-area zones as a single
 * immutable value, so the four can be passed around and compared as a unit. The constructor
 * rejects any null list through Kotlin's parameter checks and keeps each list reference exactly as
 * given. Later changes made through the caller's lists therefore show through the getters and also
 * change equals and hashCode.
 */
package app.network.model;

import app.mobility.model.Hub;
import app.mobility.model.Vehicle;
import app.network4.Zone;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkIdVehiclesHubsSpecialAreas {

  private final int networkId;
  private final List<Vehicle> vehicles;
  private final List<Hub> hubs;
  private final List<Zone> specialAreas;

  public NetworkIdVehiclesHubsSpecialAreas(int networkId, List<Vehicle> vehicles, List<Hub> hubs, List<? extends Zone> specialAreas) {
    Intrinsics.checkNotNullParameter(vehicles, "vehicles");
    Intrinsics.checkNotNullParameter(hubs, "hubs");
    Intrinsics.checkNotNullParameter(specialAreas, "specialAreas");
    this.networkId = networkId;
    this.vehicles = vehicles;
    this.hubs = hubs;
    // The parameter type List<? extends Zone> lets callers pass lists of any Zone subtype; the
    // unchecked cast only retypes the same list object for storage.
    this.specialAreas = (List<Zone>) specialAreas;
  }

  public List<Hub> getHubs() {
    return hubs;
  }

  public int getNetworkId() {
    return networkId;
  }

  public List<Zone> getSpecialAreas() {
    return specialAreas;
  }

  public List<Vehicle> getVehicles() {
    return vehicles;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof NetworkIdVehiclesHubsSpecialAreas)) return false;
    NetworkIdVehiclesHubsSpecialAreas that = (NetworkIdVehiclesHubsSpecialAreas) obj;
    if (networkId != that.networkId) return false;
    if (!Intrinsics.areEqual(vehicles, that.vehicles)) return false;
    if (!Intrinsics.areEqual(hubs, that.hubs)) return false;
    if (!Intrinsics.areEqual(specialAreas, that.specialAreas)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds the next field. With networkId 1 and three empty lists
    // (each hashing to 1), the result goes 32, then 993, then 30784.
    int result = networkId * 31 + vehicles.hashCode();
    result = result * 31 + hubs.hashCode();
    result = result * 31 + specialAreas.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "NetworkIdVehiclesHubsSpecialAreas(networkId=" + networkId + ", vehicles=" + vehicles + ", hubs=" + hubs + ", specialAreas=" + specialAreas + ")";
  }
}

/*
 * Gathers one network's details, areas, special areas and optional gateway subscription, and
 * converts them together into a Network model. The constructor takes the details, copies their id
 * and starts both area lists empty. Callers fill areas, special areas and gateway through the
 * setters before calling toModel. toModel then maps each part with its own toModel or
 * toNetworkSubscription. Equality, hash and string form depend only on the details.
 */
package app.network;

import java.util.ArrayList;
import java.util.List;

import app.network4.Network;
import app.network4.NetworkArea;
import app.network4.NetworkDetails;
import app.network4.NetworkSubscription;
import app.network4.Zone;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkDataEntity {

  private final NetworkDetailsEntity networkDetails;

  private final int id;

  /**
   * toModel maps these to NetworkArea.
   */
  private List<NetworkAreaEntity> areas;

  private List<NetworkSpecialAreaEntity> specialAreas;

  private NetworkSubscriptionEntity gateway;

  public NetworkDataEntity(NetworkDetailsEntity networkDetails) {
    Intrinsics.checkNotNullParameter(networkDetails, "networkDetails");
    this.networkDetails = networkDetails;

    // id is copied from the details once, at construction, and getId returns this copy.
    id = networkDetails.getId();
    // These empty defaults let toModel run before any setter has been called.
    areas = CollectionsKt.emptyList();
    specialAreas = CollectionsKt.emptyList();
  }

  public final int getId() {
    return id;
  }

  public final NetworkDetailsEntity getNetworkDetails() {
    return networkDetails;
  }

  public final Network toModel() {
    NetworkDetails details = networkDetails.toModel();

    List<NetworkAreaEntity> areas = this.areas;
    // Each entity maps to one model, and the output keeps the input's list order.
    List<NetworkArea> mappedAreas = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(areas, 10));
    for (NetworkAreaEntity area : areas) {
      mappedAreas.add(area.toModel());
    }

    List<NetworkSpecialAreaEntity> specialAreas = this.specialAreas;
    List<Zone> mappedSpecialAreas = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(specialAreas, 10));
    for (NetworkSpecialAreaEntity specialArea : specialAreas) {
      mappedSpecialAreas.add(specialArea.toModel());
    }

    NetworkSubscriptionEntity gateway = this.gateway;
    // A gateway that was never set, or was set to null, leaves the Network with a null
    // subscription.
    NetworkSubscription networkSubscription =
        gateway == null ? null : gateway.toNetworkSubscription();

    return new Network(details, mappedAreas, mappedSpecialAreas, networkSubscription);
  }

  public final void setAreas(List<NetworkAreaEntity> areas) {
    // Both list setters reject null with an exception from checkNotNullParameter, so the list
    // fields are never null. setGateway has no such check.
    Intrinsics.checkNotNullParameter(areas, "<set-?>");
    this.areas = areas;
  }

  public final void setSpecialAreas(List<NetworkSpecialAreaEntity> specialAreas) {
    Intrinsics.checkNotNullParameter(specialAreas, "<set-?>");
    this.specialAreas = specialAreas;
  }

  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof NetworkDataEntity)) {
      return false;
    }

    NetworkDataEntity that = (NetworkDataEntity) other;

    // Only networkDetails decides equality. Two instances with the same details but different
    // areas or gateway compare equal, consistent with hashCode.
    if (!Intrinsics.areEqual(networkDetails, that.networkDetails)) {
      return false;
    }

    return true;
  }

  public final void setGateway(NetworkSubscriptionEntity networkSubscriptionEntity) {
    this.gateway = networkSubscriptionEntity;
  }

  @Override public int hashCode() {
    return networkDetails.hashCode();
  }

  @Override public String toString() {
    return "NetworkDataEntity(networkDetails=" + networkDetails + ")";
  }
}

/*
 * Wraps a network and precomputes one bounding box per network area, so a point can be tested
 * against the network without walking the area outlines. The boxes are built once in the
 * constructor. Equality and hashing use only the network, since the boxes follow from it.
 */
package app.map.model;

import android.location.Location;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import app.network4.Network;
import app.network4.NetworkArea;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class NetworkUI {
  private final Network network;
  private final List<LatLngBounds> networkBounds;

  public NetworkUI(Network network) {
    this.network = network;
    final List<NetworkArea> areas = network.getAreas();
    // Each area's location points are converted to LatLng and fed into a builder, giving the
    // smallest box that contains them.
    final ArrayList<LatLngBounds> areaBounds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(areas, 10));
    for (NetworkArea area : areas) {
      final LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
      final List<Location> points = area.getArea();
      final ArrayList<LatLng> latLngs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(points, 10));
      for (Location location : points) {
        latLngs.add(new LatLng(location));
      }
      areaBounds.add(boundsBuilder.includes(latLngs).build());
    }
    this.networkBounds = areaBounds;
  }

  public final Network getNetwork() {
    return network;
  }

  /**
   * Returns true as soon as any box contains the point, so a point inside a box but outside the
   * area's real outline still counts; with no areas the result is always false.
   */
  public final boolean containsLatLng(final LatLng latLng) {
    for (LatLngBounds bounds : networkBounds) {
      if (bounds.contains(latLng)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof NetworkUI)) {
      return false;
    }
    final NetworkUI that = (NetworkUI) o;
    return Intrinsics.areEqual(network, that.network);
  }

  @Override
  public int hashCode() {
    return network.hashCode();
  }

  @Override
  public String toString() {
    return "NetworkUI(network=" + network + ")";
  }
}

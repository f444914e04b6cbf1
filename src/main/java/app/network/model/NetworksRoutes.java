/*
 * Pairs a list of networks with a list of routes as one immutable value. Both lists must be
 * non-null at construction and are stored without copying, so the holder reflects later changes
 * made through the caller's references. Equality and hashing combine the two lists, networks
 * first.
 */
package app.network.model;

import app.network4.Network;
import app.route.Route;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NetworksRoutes {

  private final List<Network> networks;
  private final List<Route> routes;

  public NetworksRoutes(List<Network> networks, List<Route> routes) {
    Intrinsics.checkNotNullParameter(networks, "networks");
    Intrinsics.checkNotNullParameter(routes, "routes");
    this.networks = networks;
    this.routes = routes;
  }

  public List<Network> getNetworks() {
    return networks;
  }

  public List<Route> getRoutes() {
    return routes;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof NetworksRoutes)) return false;
    NetworksRoutes that = (NetworksRoutes) obj;
    if (!Intrinsics.areEqual(networks, that.networks)) return false;
    if (!Intrinsics.areEqual(routes, that.routes)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Two empty lists hash to 1 each, which gives 1 * 31 + 1 = 32.
    int result = networks.hashCode() * 31 + routes.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "NetworksRoutes(networks=" + networks + ", routes=" + routes + ")";
  }
}

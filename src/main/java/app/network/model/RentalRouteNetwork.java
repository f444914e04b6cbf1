/*
 * Groups one rental with its route and its network into a single immutable value. Each constructor
 * parameter is checked for null before any field is assigned, so a failed check leaves no partly
 * built object. equals compares rental, route and network in that order and stops at the first
 * mismatch.
 */
package app.network.model;

import app.network4.Network;
import app.domain.Rental;
import app.route.Route;

import kotlin.jvm.internal.Intrinsics;

public final class RentalRouteNetwork {

  private final Rental rental;
  private final Route route;
  private final Network network;

  public RentalRouteNetwork(Rental rental, Route route, Network network) {
    Intrinsics.checkNotNullParameter(rental, "rental");
    Intrinsics.checkNotNullParameter(route, "route");
    Intrinsics.checkNotNullParameter(network, "network");
    this.rental = rental;
    this.route = route;
    this.network = network;
  }

  public Network getNetwork() {
    return network;
  }

  public Rental getRental() {
    return rental;
  }

  public Route getRoute() {
    return route;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof RentalRouteNetwork)) return false;
    RentalRouteNetwork that = (RentalRouteNetwork) obj;
    if (!Intrinsics.areEqual(rental, that.rental)) return false;
    if (!Intrinsics.areEqual(route, that.route)) return false;
    if (!Intrinsics.areEqual(network, that.network)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // The result works out to rental's hash times 961, plus route's hash times 31, plus network's
    // hash, all in wrapping int arithmetic.
    int result = rental.hashCode() * 31 + route.hashCode();
    result = result * 31 + network.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "RentalRouteNetwork(rental=" + rental + ", route=" + route + ", network=" + network + ")";
  }
}

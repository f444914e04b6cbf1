/*
 * Pairs a list of networks with a list of invoices as one immutable value. Both lists must be
 * non-null and are kept as the references the caller passed. Two values are equal only when both
 * lists are equal element by element and in order.
 */
package app.network.model;

import billing.invoice.Invoice;
import app.network4.Network;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NetworksInvoices {

  private final List<Network> networks;
  private final List<Invoice> invoices;

  public NetworksInvoices(List<Network> networks, List<Invoice> invoices) {
    Intrinsics.checkNotNullParameter(networks, "networks");
    Intrinsics.checkNotNullParameter(invoices, "invoices");
    this.networks = networks;
    this.invoices = invoices;
  }

  public List<Invoice> getInvoices() {
    return invoices;
  }

  public List<Network> getNetworks() {
    return networks;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof NetworksInvoices)) return false;
    NetworksInvoices that = (NetworksInvoices) obj;
    if (!Intrinsics.areEqual(networks, that.networks)) return false;
    if (!Intrinsics.areEqual(invoices, that.invoices)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // The order of the lists matters. If networks hashes to 2 and invoices to 1, the result is 63;
    // with the two swapped it is 33.
    int result = networks.hashCode() * 31 + invoices.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "NetworksInvoices(networks=" + networks + ", invoices=" + invoices + ")";
  }
}

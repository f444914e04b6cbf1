/*
 * Bundles a network, its list of payment plans and one payment-plan id into a single immutable
 * value. A null network or plan list is rejected at construction by Kotlin's parameter checks. The
 * constructor does not check that the id matches any plan in the list. Equality compares all three
 * fields, and hashCode folds them in the same order.
 */
package app.network.model;

import app.network4.Network;
import app.payment.PaymentPlan;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkPaymentPlansPaymentPlanId {

  private final Network network;
  private final List<PaymentPlan> paymentPlans;
  private final int paymentPlanId;

  public NetworkPaymentPlansPaymentPlanId(Network network, List<PaymentPlan> paymentPlans, int paymentPlanId) {
    Intrinsics.checkNotNullParameter(network, "network");
    Intrinsics.checkNotNullParameter(paymentPlans, "paymentPlans");
    this.network = network;
    this.paymentPlans = paymentPlans;
    this.paymentPlanId = paymentPlanId;
  }

  public Network getNetwork() {
    return network;
  }

  public int getPaymentPlanId() {
    return paymentPlanId;
  }

  public List<PaymentPlan> getPaymentPlans() {
    return paymentPlans;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof NetworkPaymentPlansPaymentPlanId)) return false;
    NetworkPaymentPlansPaymentPlanId that = (NetworkPaymentPlansPaymentPlanId) obj;
    if (!Intrinsics.areEqual(network, that.network)) return false;
    if (!Intrinsics.areEqual(paymentPlans, that.paymentPlans)) return false;
    if (paymentPlanId != that.paymentPlanId) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = network.hashCode() * 31 + paymentPlans.hashCode();
    // The id is added as its plain int value. Two values that differ only in id therefore have
    // hashes that differ by exactly that amount, with int wraparound.
    result = result * 31 + paymentPlanId;
    return result;
  }

  @Override
  public String toString() {
    return "NetworkPaymentPlansPaymentPlanId(network=" + network + ", paymentPlans=" + paymentPlans + ", paymentPlanId=" + paymentPlanId + ")";
  }
}

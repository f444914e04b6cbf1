/*
 * Callbacks that MembershipItemsBuilder invokes when a membership row is tapped or its
 * auto-renewal checkbox changes; each receives the Network the row belongs to.
 */
package app.memberships2;

import app.network4.Network;

import app.payment.PaymentPlan;

import java.util.HashMap;

/**
 * Actions a user can initiate from Memberships page
 */

public interface MembershipActions {
    void openChangePlan(Network network, int currentPlanId, HashMap<String, String> customFields);

    void resubscribe(Network network);

    void setAutoRenewal(boolean isAutoRenewal, Network network);

    void reactivate(Network network);

    void openRates(Network network);

    void unsubscribe(Network network, PaymentPlan currentPlan);
}

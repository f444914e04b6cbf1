/*
 * Screen contract driven by MembershipPresenter: membership summaries and details, filter results,
 * pages and update confirmations; title, progress, notification and snackbar calls come through
 * ProfileView.
 */
package app.memberships2;

import app.network4.Network;
import app.network4.NetworkSubscription;

import app.profile.ProfileView;

import app.payment.PaymentPlan;

import java.util.HashMap;

/**
 * Display user's network memberships
 */

public interface MembershipView extends ProfileView {
    void setSubscription(int networkId, PaymentPlan plan);

    void showMembershipDetails(Network network);

    void showNetwork(int networkId);

    void showAddedMembership(Network network);

    void showMembershipSummary(Network network, PaymentPlan plan, NetworkSubscription networkSubscription);

    void showFilteredResults(int filterType, int statusCode, HashMap<String, String> filterValues);

    void showUpdated();

    void showPage(int page);
}

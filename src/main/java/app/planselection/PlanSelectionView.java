/*
 * Screen contract for plan selection that adds plan-list display calls to SettingsView.
 */
package app.planselection;

import java.util.List;

import app.network4.Network;
import app.options.SettingsView;

import app.payment.PaymentPlan;

public interface PlanSelectionView extends SettingsView {
    void showLoading2();
    void showNetworkPlans(Network network, List<PaymentPlan> plans);
    void showNoPlans();
    void showPlanDetails(PaymentPlan plan);
}

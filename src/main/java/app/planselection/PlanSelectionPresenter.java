/*
 * Loads a network's payment plans, shows them through PlanSelectionView and records choices in the
 * AccountProvider session. loadPlans takes the network id from the session or the saved bundle and
 * asks the repository for that network together with the saved plan id. onPlansLoaded then filters
 * the plans, stores the network and language, shows the plans and reselects the saved plan.
 * restoreState reuses a network and plans the caller already has, and loads only when either of
 * them is null.
 */
package app.planselection;

import android.os.Bundle;

import app.network4.Network;
import app.repository.AppRepository;
import app.util.AccountProvider;

import com.renrizo.app.uitopnotification.TopNotification;

import app.network.model.NetworkPaymentPlansPaymentPlanId;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.payment.PaymentPlan;

import mvp.BasePresenter;

public class PlanSelectionPresenter extends BasePresenter<PlanSelectionView> {

    private AppRepository planRepository;
    private AccountProvider bookingSession;

    public PlanSelectionPresenter(AppRepository planRepository, AccountProvider bookingSession) {
        this.planRepository = planRepository;
        this.bookingSession = bookingSession;
    }

    /**
     * In booking state 4 with a current plan id set, this removes that plan from the list in place
     * and records it as the current plan. Example: id 7 with plans 5, 7 and 9 leaves 5 and 9. In
     * any other state the list is returned unchanged.
     */
    private List<PaymentPlan> filterPlans(List<PaymentPlan> plans) {
        int bookingState = this.bookingSession.getState();
        Integer selectedPlanId = this.bookingSession.getCurrentPlanId();

        if (bookingState == 4 && selectedPlanId != null) {
            Iterator<PaymentPlan> iterator = plans.iterator();

            while (iterator.hasNext()) {
                PaymentPlan plan = iterator.next();

                if (plan.getId() == selectedPlanId) {
                    this.bookingSession.setCurrentPlan(plan);
                    iterator.remove();
                }
            }
        }

        return plans;
    }

    /**
     * The session network comes first, then the saved "NetworkId", else -1. Example: with no
     * session network, a bundle holding 12 gives 12, and no bundle gives -1.
     */
    private int resolveNetworkId(AccountProvider bookingSession, Bundle savedInstanceState) {
        Network network = bookingSession.getNetwork();
        return network != null ? network.getNetworkId()
                : savedInstanceState != null ? savedInstanceState.getInt("NetworkId", -1) : -1;
    }

    private int resolvePaymentPlanId(Bundle savedInstanceState) {
        return savedInstanceState != null ? savedInstanceState.getInt("PaymentPlanId", -1) : -1;
    }

    private void onPlansLoaded(NetworkPaymentPlansPaymentPlanId networkPaymentPlan) {
        final Network network = networkPaymentPlan.getNetwork();
        List<PaymentPlan> paymentPlans = networkPaymentPlan.getPaymentPlans();
        int paymentPlanId = networkPaymentPlan.getPaymentPlanId();
        List<PaymentPlan> filteredPaymentPlans = this.filterPlans(paymentPlans);

        this.view.showLoading();
        this.view.hideEmptyState();

        // When no plans are left, the session's network and language are not updated.
        if (filteredPaymentPlans.size() == 0) {
            this.view.showNoPlans();
            return;
        }

        this.bookingSession.setNetwork(network);
        this.bookingSession.setLanguage(Locale.getDefault().getLanguage());
        this.view.showLoading2();
        ((PlanSelectionView)this.view).showNetworkPlans(network, filteredPaymentPlans);

        // -1 means no saved plan; otherwise the first plan with that id is selected. A plan that
        // filterPlans removed cannot be matched here.
        if (paymentPlanId != -1) {
            Iterator<PaymentPlan> iterator = filteredPaymentPlans.iterator();

            while(iterator.hasNext()) {
                PaymentPlan plan = iterator.next();

                if (plan.getId() == paymentPlanId) {
                    this.selectPlan(plan);
                    break;
                }
            }
        }
    }

    /**
     * Shows notification type 21. An exception thrown by the view is printed and not rethrown.
     */
    private void onPlansError(Throwable e) {
        try {
            view.showOption(new TopNotification.Builder().setType(21).build());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void restoreState(Bundle savedInstanceState, Network network, List<PaymentPlan> plans) {
        // The session is marked active on both paths, before plans are shown or loaded.
        this.bookingSession.setActive(true);

        if(network != null && plans != null) {
            view.showNetworkPlans(network, plans);
        } else {
            this.loadPlans(savedInstanceState);
        }
    }

    public void loadPlans(Bundle savedInstanceState) {
        final int networkId = this.resolveNetworkId(this.bookingSession, savedInstanceState);
        final int paymentPlanId = this.resolvePaymentPlanId(savedInstanceState);

        // Notification type 10 is shown before the request starts.
        view.showOption(new TopNotification.Builder().setType(10).build());

        this.planRepository.getNetworkDetailsWithPaymentPlans(networkId, paymentPlanId)
                .subscribe(this::onPlansLoaded,
                        this::onPlansError);
    }

    /**
     * Stores the plan as the session's selection; onPlansLoaded also calls this for a saved plan
     * id.
     */
    public void selectPlan(PaymentPlan plan) {
        this.bookingSession.setSelectedPlan(plan);
        this.view.showEmptyState();
    }
}

/*
 * Presents a user's memberships, mostly by forwarding selections straight to MembershipView
 * methods. The one network call is loadInvoices, which changes a network's auto-renewal through
 * AppRepository. On success it hides progress and signals the update. On failure it shows a
 * notification, plus a snackbar message when the error is a WebServiceException.
 */
package app.memberships2;

import app.api.ErrorHelper;

import app.error.WebServiceException;

import app.network4.Network;
import app.network4.NetworkSubscription;

import app.repository.AppRepository;

import com.renrizo.app.app.App;
import com.renrizo.app.uitopnotification.TopNotification;

import java.util.HashMap;

import app.payment.PaymentPlan;

import mvp.BasePresenter;

/**
 * Presenter to display a user membership
 */

public class MembershipPresenter extends BasePresenter<MembershipView> {
    private AppRepository membershipRepository;

    public MembershipPresenter(AppRepository membershipRepository) {
        this.membershipRepository = membershipRepository;
    }

    /**
     * The returned subscription is not read; the view is only told that the update happened.
     */
    private void onUpdateSuccess(NetworkSubscription updatedSubscription) {
        view.hideProgress();
        view.showUpdated();
    }

    /**
     * A WebServiceException gets notification type 13 and a message built by ErrorHelper with the
     * application context; any other error gets type 22 only. Exceptions thrown here are printed
     * so the error callback does not throw.
     */
    private void onUpdateError(Throwable error) {
        try {
            if (error instanceof WebServiceException) {
                String message = ErrorHelper.getErrorMessage(App.getAppContext(),
                        (WebServiceException) error);
                view.showTopNotification(new TopNotification.Builder()
                        .setType(13)
                        .build());
                view.showSnackbarMessage(message);
            } else {
                view.showTopNotification(new TopNotification.Builder()
                        .setType(22)
                        .build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateFilters(Network network, int statusCode, HashMap<String, String> filterValues) {
        // The network id is passed as the view's filterType argument.
        view.showFilteredResults(network.getNetworkId(), statusCode, filterValues);
    }

    public void loadPage(int networkId) {
        view.showPage(networkId);
    }

    public void onMembershipSelected(Network network) {
        // Needs a network whose details hold a payment plan, and a subscription; otherwise nothing
        // is shown. getDetails() must be non-null, since only the plan inside it is checked.
        if (network != null
                && network.getDetails().getPaymentPlan() != null
                && network.getSubscription() != null) {
            view.setTitleText(network.getDetails().getPaymentPlan().getName());
            view.showMembershipSummary(network,
                    network.getDetails().getPaymentPlan(),
                    network.getSubscription());
        }
    }

    public void onMembershipClicked(Network network) {
        view.showMembershipDetails(network);
    }

    public void onNetworkSelected(Network selectedNetwork) {
        view.showNetwork(selectedNetwork.getNetworkId());
    }

    public void onSubscriptionChanged(Network network, PaymentPlan plan){
        view.setSubscription(network.getNetworkId(), plan);
    }

    /**
     * Shows notification type 10, then asks the repository to set this network's auto-renewal to
     * the given value.
     */
    public void loadInvoices(boolean autoRenewal, Network network){
        view.showTopNotification(new TopNotification.Builder()
                .setType(10)
                .build());

        MembershipPresenter presenter = this;

        membershipRepository.changeAutoRenewal(network.getNetworkId(), autoRenewal)
                .subscribe(updatedSubscription -> presenter.onUpdateSuccess(updatedSubscription),
                        error -> presenter.onUpdateError(error));
    }

    public void onSubscribe(Network network) {
        view.showAddedMembership(network);
    }
}

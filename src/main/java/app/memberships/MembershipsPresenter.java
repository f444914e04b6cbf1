/*
 * Drives the memberships screen by requesting data over the global EventBus and passing results or
 * user actions to MembershipsView. onStart registers and posts ProfileRequestEvent, whose answer
 * arrives as MarkersAddedEvent. selectNetwork records an id and posts GetNetwork, which is
 * answered by ResultNetwork. Both answers go through updateNetworkDetails. onStop must follow
 * onStart, since events only arrive while the presenter is registered.
 */
package app.memberships;

import android.location.Location;

import app.network2.GetNetwork;
import app.network2.MarkersAddedEvent;
import app.network2.ProfileRequestEvent;
import app.network2.ResultNetwork;
import app.network4.Network;
import app.network4.NetworkSubscription;
import app.payment.PaymentPlan;
import mvp.BasePresenter;
import app.repository.AppRepository;

import com.renrizo.app.R;
import com.renrizo.app.uitopnotification.TopNotification;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MembershipsPresenter extends BasePresenter<MembershipsView> {

    private AppRepository membershipRepository;
    /**
     * Network chosen by selectNetwork. It is 0 until then, so before any selection
     * MarkersAddedEvent can only update the view for a network whose id is 0.
     */
    private int selectedNetworkId;

    public MembershipsPresenter(AppRepository managementRepository) {
        this.membershipRepository = managementRepository;
    }

    public void onMembershipRemoved(NetworkSubscription networkSubscription) {
        view.showNetworkRemoved(networkSubscription.getId());
    }

    public void selectNetwork(int networkId) {
        selectedNetworkId = networkId;
        EventBus.getDefault().post(new GetNetwork(networkId));
    }

    public void onLocationChanged(Location location) {
        view.showLocation(location);
    }

    public void onStart() {
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new ProfileRequestEvent());
        view.setToolbarTitle(R.string.memberships);
    }

    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    public void onNetworkDetailsRequested(Network network) {
        view.showNetwork(network);
    }

    /**
     * Delivered on the main thread. The network is null when the id is not stored, and
     * updateNetworkDetails ignores that case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultNetwork event) {
        updateNetworkDetails(event.getNetwork());
    }

    /**
     * Updates the view only from the first network in the event whose id matches the selected one.
     * With no match, the view stays unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MarkersAddedEvent event) {

        for (Network network : event.getNetworks()) {
            if (network.getNetworkId() == selectedNetworkId) {
                updateNetworkDetails(network);
                break;
            }
        }
    }

    /**
     * Shows a top notification, then removes the card for the subscription. Success hides progress
     * and shows a confirmation, and failure shows a different notification type.
     */
    public void removePaymentMethod(int subscriptionId) {
        view.showTopNotification(new TopNotification.Builder()
                .setType(11)
                .build());
        membershipRepository.removeCreditCard2(subscriptionId)
                            .subscribe(this::onPaymentMethodRemoved, this::onPaymentMethodRemoveFailed);
    }

    private void onPaymentMethodRemoved() {
        view.hideProgress();
        view.showMessage(R.string.payment_method_has_been_removed);
    }

    /**
     * Errors thrown while building or showing the failure notification are printed and swallowed,
     * so they do not escape the error callback.
     */
    private void onPaymentMethodRemoveFailed(Throwable throwable) {
        try {
            view.showTopNotification(new TopNotification.Builder()
                    .setType(13)
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a network, its plan and its subscription, and the view keeps its previous content when
     * any of them is missing. The plan name becomes the title before the details are shown.
     */
    private void updateNetworkDetails(Network network) {
        if (network == null || network.getDetails().getPaymentPlan() == null || network.getSubscription() == null) {
            return;
        }
        view.setTitleText(network.getDetails().getPaymentPlan().getName());
        view.showNetworkDetails(network,
                network.getDetails().getPaymentPlan(),
                network.getSubscription());
    }

    public void onErrorMessage(int errorMessageResId) {
        view.showErrorMessage(errorMessageResId);
    }

    public void onNetworkRemoveRequested(Network network) {
        view.showNetworkJoined(network.getNetworkId());
    }

    public void onStatusRequested(int messageResId) {
        view.showAlert(messageResId);
    }

    public void onNetworkUnsubscribed(Network network) {
        view.showUnsubscribed(network.getNetworkId());
    }

    public void onRentalUnsubscribeRequested(Network network, PaymentPlan paymentPlan) {
        view.showRentalUpdated(network.getNetworkId(), paymentPlan);
    }
}

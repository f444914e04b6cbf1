/*
 * Operations the memberships presenter calls on its screen, on top of those from ProfileView:
 * messages and alerts by string resource, network details and location, and the results of
 * unsubscribe, removal, join and rental changes, each keyed by network id.
 */
package app.memberships;

import android.location.Location;

import app.network4.Network;
import app.network4.NetworkSubscription;
import app.payment.PaymentPlan;
import app.profile.ProfileView;

public interface MembershipsView extends ProfileView {

    void showMessage(int messageResId);

    void showErrorMessage(int errorMessageResId);

    void showAlert(int messageResId);

    void showNetworkDetails(Network network, PaymentPlan paymentPlan, NetworkSubscription subscription);

    void showNetwork(Network network);

    void showLocation(Location location);

    void showUnsubscribed(int networkId);

    void showNetworkRemoved(int networkId);

    void showNetworkJoined(int networkId);

    void showRentalUpdated(int networkId, PaymentPlan paymentPlan);
}

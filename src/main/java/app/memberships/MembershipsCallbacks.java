/*
 * Declares the actions a membership details screen reports to its host: balance and membership
 * taps, promo codes, adding and removing cards, subscription changes and joining another network.
 * MembershipsItemsPresenter calls these from its click handlers.
 */
package app.memberships;

import app.list.ItemListAdapter;
import app.network4.Network;
import app.network4.NetworkSubscription;
import app.payment.PaymentPlan;

public interface MembershipsCallbacks {

    void onBalanceClicked(Network network);

    void onAddPromoCode(NetworkSubscription networkSubscription);

    void onResubscribe(Network network);

    void onUnsubscribe(Network network, PaymentPlan paymentPlan);

    void onReactivate(Network network);

    void onJoinOtherNetwork();

    void onRemoveCard(int subscriptionId);

    void onMembershipClicked();

    void onPaymentMethodSelected(ItemListAdapter.InfoViewHolder holder, Network network);
}

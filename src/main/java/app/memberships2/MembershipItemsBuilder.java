/*
 * Builds the list rows for one membership from its plan and subscription state, and routes taps on
 * them to a MembershipActions listener. populateItems adds rows in a fixed order: the plan name,
 * an auto-renewal checkbox when allowed, rates and fees, change plan for some states, then one
 * state-specific action. Header rows carry item ids that onItemClick maps to listener calls, and
 * the checkbox is built with 1, which onCheckChanged matches. The ids used here and in both
 * switches must therefore stay in step.
 */
package app.memberships2;

import android.content.Context;

import app.list.ActionItem;
import app.list.CheckboxItem;
import app.list.HeaderItem;
import app.list.InfoItem;
import app.list.ItemListAdapter;
import app.list.ListItem;

import app.network4.Network;
import app.network4.NetworkSubscription;

import com.renrizo.app.R;

import java.util.List;

import app.payment.PaymentPlan;

/**
 * Items Builder to build all the options available on Memberships page based on the user subscription state
 */

public class MembershipItemsBuilder extends ItemListAdapter {
    private MembershipActions listener;

    public MembershipItemsBuilder(MembershipActions listener) {
        this.listener = listener;
    }

    /**
     * The checkbox appears only for a SUBSCRIPTION plan whose auto-renewal change is not disabled,
     * and only while the subscription is ACTIVE or FROZEN. A PENDING subscription on such a plan
     * gets no checkbox.
     */
    private void addSubscriptionItems(List<ListItem> items, PaymentPlan plan, NetworkSubscription subscription) {
        if (!plan.isAutoRenewChangeDisabled() && plan.getType() == PaymentPlan.PlanType.SUBSCRIPTION)
            if (subscription.getState() == NetworkSubscription.SubscriptionState.ACTIVE || subscription.getState() == NetworkSubscription.SubscriptionState.FROZEN) {
                items.add(new ActionItem());
                items.add(new CheckboxItem(1,
                        R.string.auto_renewal, subscription.isAutoRenewal()));
            }
    }

    /**
     * Change plan is offered for ACTIVE, PENDING and EXPIRED, but not for FROZEN or DELETED.
     */
    private void addChangePlanItem(List<ListItem> items, NetworkSubscription.SubscriptionState subscriptionState) {
        if (subscriptionState == NetworkSubscription.SubscriptionState.ACTIVE
                || subscriptionState == NetworkSubscription.SubscriptionState.PENDING
                || subscriptionState == NetworkSubscription.SubscriptionState.EXPIRED) {
            items.add(new HeaderItem(2, R.string.change_plan,
                    R.color.memberships_text_default));
        }
    }

    /**
     * A null state, or any state outside the switch, adds nothing. FROZEN gets unsubscribe (id 3),
     * EXPIRED gets reactivate (5), and DELETED gets resubscribe (4).
     */
    private void addStateActions(List<ListItem> items, NetworkSubscription.SubscriptionState subscriptionState) {
        if (subscriptionState == null)
            return;

        switch (subscriptionState) {
            case ACTIVE:
            case FROZEN:
            case PENDING:
                items.add(new HeaderItem(3, R.string.unsubscribe, R.color.memberships_text_unsubscribe));
                break;
            case EXPIRED:
                items.add(new HeaderItem(5, R.string.reactivate, R.color.memberships_text_default));
                break;
            case DELETED:
                items.add(new HeaderItem(4, R.string.resubscribe, R.color.memberships_text_default));
                break;
        }
    }

    /**
     * Example for an ACTIVE subscription on a changeable SUBSCRIPTION plan: plan name, action
     * item, checkbox, action item, rates and fees, change plan, action item, unsubscribe.
     */
    @Override
    protected void populateItems(Context context, List<ListItem> items, Network network, PaymentPlan plan, NetworkSubscription subscription) {
        items.add(new InfoItem.Builder()
                .setItemId(1)
                .setTextResId(R.string.your_plan)
                .setSecondaryText(plan.getName())
                .build());

        addSubscriptionItems(items, plan, subscription);

        items.add(new ActionItem());

        items.add(new HeaderItem(1, R.string.view_rates_and_fees,
                R.color.memberships_text_default));



        addChangePlanItem(items, subscription.getState());

        items.add(new ActionItem());

        addStateActions(items, subscription.getState());
    }

    // Item ids: 1 rates, 2 change plan, 3 unsubscribe, 4 resubscribe, 5 reactivate
    @Override
    protected void onItemClick(int itemId, Network network, PaymentPlan plan, NetworkSubscription subscription, ItemViewHolder holder) {
        // Change plan receives the current plan's id and the subscription's custom fields, and
        // unsubscribe receives the whole plan. Unknown ids are ignored.
        switch (itemId) {
            case 1:
                listener.openRates(network);
                break;
            case 2:
                listener.openChangePlan(network, plan.getId(), subscription.getCustomFields());
                break;
            case 5:
                listener.reactivate(network);
                break;
            case 4:
                listener.resubscribe(network);
                break;
            case 3:
                listener.unsubscribe(network, plan);
                break;
        }
    }

    @Override
    protected void onCheckChanged(int itemIndex, boolean isChecked, Network network, PaymentPlan plan, NetworkSubscription subscription) {
        // Only the checkbox built with 1 is handled, and isChecked is forwarded as the new
        // auto-renewal value.
        switch (itemIndex) {
            case 1:
                listener.setAutoRenewal(isChecked, network);
                break;
        }
    }
}

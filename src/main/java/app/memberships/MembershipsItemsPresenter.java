/*
 * Builds the rows of a membership details list for one network, plan and subscription, and turns
 * taps on those rows into MembershipsCallbacks calls. populateItems is the entry point: it appends
 * rows in a fixed order through the add helpers, and each helper may skip its row when data is
 * absent. Info rows use IDs from the first constant group and header rows use the second.
 * bindInfoItem and onInfoClick switch on the first group, and onItemClick switches on the second.
 * The callbacks and the formatter are set at construction and shared by all rows.
 */
package app.memberships;

import android.content.Context;
import android.os.Build;

import app.card.CardIcons;
import app.list.ActionItem;
import app.list.HeaderItem;
import app.list.InfoItem;
import app.list.ItemListAdapter;
import app.list.ListItem;
import app.network4.Network;
import app.network4.NetworkSubscription;
import app.network4.NetworkSubscription.SubscriptionState;
import app.payment2.CreditCard;
import app.payment.PaymentPlan;

import app.util.CurrencyFormatter;

import com.renrizo.app.R;

import databinding.MembershipsDetailsItemBinding;

import java.util.List;

public class MembershipsItemsPresenter extends ItemListAdapter {

    /**
     * IDs for info rows, matched in bindInfoItem and onInfoClick.
     */
    private static final int ID_MEMBERSHIP = 1;
    private static final int ID_STATUS = 2;
    private static final int ID_BALANCE = 3;
    private static final int ID_FREE_TIME = 4;
    /**
     * IDs for header rows, matched in onItemClick. Values 1 to 4 repeat the info-row IDs, so an
     * ID's meaning depends on which handler receives it, and a new ID only has to be unique within
     * its own group.
     */
    private static final int ID_ADD_CREDIT_CARD = 1;
    private static final int ID_REMOVE_CREDIT_CARD = 2;
    private static final int ID_ADD_PROMO_CODE = 3;
    private static final int ID_UNSUBSCRIBE = 4;
    private static final int ID_RESUBSCRIBE = 5;
    private static final int ID_REACTIVATE = 6;
    private static final int ID_JOIN_NETWORK = 7;

    private MembershipsCallbacks callbacks;
    private CurrencyFormatter priceFormatter;

    public MembershipsItemsPresenter(MembershipsCallbacks listener, CurrencyFormatter priceFormatter) {
        this.callbacks = listener;
        this.priceFormatter = priceFormatter;
    }

    /**
     * Balance row: the checkbox is set only when the subscription is neither PENDING nor SUSPENDED
     * and the plan has at least one prefill option, so an ACTIVE subscription with an empty
     * prefill list is shown unchecked. A zero balance uses the positive text color.
     */
    private void addBalanceItem(List<ListItem> items, Network network, PaymentPlan paymentPlan,
                                NetworkSubscription networkSubscription) {
        boolean checked = networkSubscription.getState() != NetworkSubscription.SubscriptionState.PENDING
                && networkSubscription.getState() != NetworkSubscription.SubscriptionState.SUSPENDED;
        boolean enabled = paymentPlan.getPrefillOptions().size() > 0;
        // A null network gives the formatter a null currency. When a network is present, its
        // getDetails() is used without a null check.
        String currency = network != null ? network.getDetails().getCurrency() : null;
        items.add(new InfoItem.Builder()
                                .setItemId(ID_BALANCE)
                                .setTextResId(R.string.balance)
                                .setChecked(checked && enabled)
                                .setSecondaryText(priceFormatter.formatCurrency(networkSubscription.getBalance(), currency))
                                .setSecondaryTextColorResId(networkSubscription.getBalance() >= 0 ? R.color.memberships_text_positive : R.color.memberships_text_negative)
                                .build()
        );
    }

    /**
     * Free-time row, added only when the plan's free time is greater than zero. The remaining
     * value is divided by 60, printed with no fraction digits and followed by the localized minute
     * word, so 120 is shown as 2 and that word.
     */
    private void addFreeTimeItem(List<ListItem> items, Context context, PaymentPlan paymentPlan,
                                 NetworkSubscription networkSubscription) {

        if (paymentPlan.getFreeTime() <= 0) {
            return;
        }
        items.add(new InfoItem.Builder()
                .setItemId(ID_FREE_TIME)
                .setTextResId(R.string.free_time_left)
                .setChecked(false)
                .setSecondaryText(priceFormatter.formatFractionDigits(networkSubscription.getFreeTimeLeft() / 60, 0) + " "
                        + context.getResources().getString(R.string.min))
                .build()
        );
    }

    /**
     * Membership row showing the plan name. It is always added and always checked, and it is one
     * of the rows that bindInfoItem gives transition names.
     */
    private void addMembershipItem(List<ListItem> items, PaymentPlan paymentPlan) {
        items.add(new InfoItem.Builder()
                .setItemId(ID_MEMBERSHIP)
                .setTextResId(R.string.membership)
                .setSecondaryText(paymentPlan.getName())
                .setChecked(true)
                .build()
        );
    }

    /**
     * Status row, skipped for a null state; that check also keeps getStatusLabel from switching on
     * null. Only ACTIVE gets the check icon and default color, and every other state gets the
     * cancel icon and the negative color.
     */
    private void addStatusItem(List<ListItem> items, SubscriptionState state) {
        if (state == null) {
            return;
        }
        items.add(new InfoItem.Builder()
                .setItemId(ID_STATUS)
                .setTextResId(R.string.status)
                .setSecondaryIconResId(state == SubscriptionState.ACTIVE ? R.drawable.ic_check_circle_16dp : R.drawable.ic_cancel_16dp)
                .setSecondaryTextResId(getStatusLabel(state))
                .setSecondaryTextColorResId(state == SubscriptionState.ACTIVE ? R.color.memberships_text_default : R.color.memberships_text_negative)
                .setChecked(false)
                .build()
        );
    }

    /**
     * Payment section, in this order: a titled ActionItem, the card row masked to its ending
     * number, the add-card header, the remove-card header, then an untitled ActionItem that closes
     * the section. The card row and the remove-card header appear only when the subscription has a
     * card.
     */
    private void addPaymentItems(List<ListItem> items, NetworkSubscription networkSubscription) {

        items.add(new ActionItem(R.string.payment_method));
        if (networkSubscription.getCreditCard() != null) {
            CreditCard creditCard = networkSubscription.getCreditCard();
            int iconResId = CardIcons.getCardIcon(creditCard.getType());
            items.add(new InfoItem.Builder()
                    .setText("**** " + creditCard.getEndingNumber())
                    .setIconResId(iconResId)
                    .setChecked(false)
                    .build()
            );
        }
        items.add(new HeaderItem(ID_ADD_CREDIT_CARD, R.string.add_new_card, R.color.memberships_text_default));
        if (networkSubscription.getCreditCard() != null) {
            items.add(new HeaderItem(ID_REMOVE_CREDIT_CARD, R.string.remove_card, R.color.memberships_text_negative));
        }
        items.add(new ActionItem());
    }

    /**
     * Adds at most one lifecycle header: unsubscribe for ACTIVE, FROZEN and PENDING, resubscribe
     * for DELETED, and reactivate for EXPIRED. SUSPENDED and a null state add nothing.
     */
    private void addActionItem(List<ListItem> items, SubscriptionState state) {
        if (state == null) {
            return;
        }
        switch (state) {
            case ACTIVE:
            case FROZEN:
            case PENDING:
                items.add(new HeaderItem(ID_UNSUBSCRIBE, R.string.unsubscribe, R.color.memberships_text_unsubscribe));
                break;
            case DELETED:
                items.add(new HeaderItem(ID_RESUBSCRIBE, R.string.resubscribe, R.color.memberships_text_default));
                break;
            case EXPIRED:
                items.add(new HeaderItem(ID_REACTIVATE, R.string.reactivate, R.color.memberships_text_default));
                break;
        }
    }

    /**
     * Maps each state to its label string, and any state not listed returns 0. The caller must not
     * pass null, because a switch on a null enum throws NullPointerException.
     */
    private int getStatusLabel(SubscriptionState state) {

        switch (state) {
            case ACTIVE:
                return R.string.active;
            case DELETED:
                return R.string.unsubscribed;
            case SUSPENDED:
                return R.string.suspended;
            case EXPIRED:
                return R.string.expired;
            case PENDING:
                return R.string.pending;
            case FROZEN:
                return R.string.frozen;
        }
        return 0;
    }

    /**
     * After the base binding, gives the membership and balance rows shared-element transition
     * names. This happens only on API 21 and above, where setTransitionName exists.
     */
    @Override
    protected void bindInfoItem(InfoViewHolder holder, final InfoItem item) {
        super.bindInfoItem(holder, item);
        MembershipsDetailsItemBinding binding = holder.binding;
        switch (item.itemId) {
            case ID_MEMBERSHIP:
                if (Build.VERSION.SDK_INT >= 21) {
                    binding.labelTextView.setTransitionName("MembershipsDetailsPaymentPlanLabelTransaction_");
                    binding.valueTextView.setTransitionName("MembershipsDetailsPaymentPlanNameTransaction_");
                    binding.arrowImageView.setTransitionName("MembershipsDetailsPaymentPlanArrowTransaction_");
                }
                break;
            case ID_BALANCE:
                if (Build.VERSION.SDK_INT >= 21) {
                    binding.labelTextView.setTransitionName("MembershipsAddFundsBalanceLabel");
                    binding.valueTextView.setTransitionName("MembershipsAddFundsBalanceValue");
                }
                break;
        }
    }

    /**
     * Header row taps: each ID maps to one callback, which gets the network, the plan or the
     * subscription id from the arguments. The add-card header calls onMembershipClicked, and the
     * remove-card header passes the subscription id. IDs without a case are ignored.
     */
    @Override
    protected void onItemClick(int itemId, Network network, PaymentPlan paymentPlan, NetworkSubscription networkSubscription, ItemViewHolder itemViewHolder) {

        switch (itemId) {
            case ID_ADD_PROMO_CODE:
                callbacks.onAddPromoCode(networkSubscription);
                break;
            case ID_ADD_CREDIT_CARD:
                callbacks.onMembershipClicked();
                break;
            case ID_UNSUBSCRIBE:
                callbacks.onUnsubscribe(network, paymentPlan);
                break;
            case ID_RESUBSCRIBE:
                callbacks.onResubscribe(network);
                break;
            case ID_REACTIVATE:
                callbacks.onReactivate(network);
                break;
            case ID_REMOVE_CREDIT_CARD:
                callbacks.onRemoveCard(networkSubscription.getId());
                break;
            case ID_JOIN_NETWORK:
                callbacks.onJoinOtherNetwork();
                break;
        }
    }

    /**
     * Info row taps: the balance row passes its view holder and network to
     * onPaymentMethodSelected, so the receiver can reach the holder's views. The membership row
     * calls onBalanceClicked. Taps on other info rows do nothing.
     */
    @Override
    protected void onInfoClick(int itemId, final Network network, PaymentPlan paymentPlan,
                               NetworkSubscription networkSubscription, InfoViewHolder infoViewHolder) {
        switch (itemId) {
            case ID_BALANCE:
                callbacks.onPaymentMethodSelected(infoViewHolder, network);
                break;
            case ID_MEMBERSHIP:
                callbacks.onBalanceClicked(network);
                break;
        }
    }

    /**
     * Sets the on-screen order of all rows. The promo code header is always present, while the
     * join-network header depends on a boolean resource and so can differ by resource
     * configuration.
     */
    @Override
    protected void populateItems(Context context, List<ListItem> items, Network network,
                                 PaymentPlan paymentPlan, NetworkSubscription networkSubscription) {
        addMembershipItem(items, paymentPlan);
        addStatusItem(items, networkSubscription.getState());
        addBalanceItem(items, network, paymentPlan, networkSubscription);
        addFreeTimeItem(items, context, paymentPlan, networkSubscription);
        addPaymentItems(items, networkSubscription);
        items.add(new HeaderItem(ID_ADD_PROMO_CODE, R.string.add_promo_code, R.color.memberships_text_add_promo_code));
        addActionItem(items, networkSubscription.getState());
        if (context.getResources().getBoolean(R.bool.is_join_other_network_available)) {
            items.add(new HeaderItem(ID_JOIN_NETWORK, R.string.join_other_network, R.color.memberships_text_default));
        }
    }
}

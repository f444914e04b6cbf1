/*
 * Builds the rows of the payment-method list once, in the constructor: one per saved card in the
 * given order, then an optional fast-transfer row, then an add-card row at the end. Each row is
 * bound by its item type to an icon and a label. A tap on a row becomes the matching
 * PaymentMethodsAdapterListener callback. Taps can be switched off for the whole list with
 * setItemsEnabled.
 */
package app.payment.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.R;

import app.card.CardIcons;
import app.payment2.CreditCard;

import databinding.PaymentMethodItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates list of items for payment screen
 * Displayed items include:
 * - user's current credit cards
 * - payU paymentMethod
 * - adding a credit card paymentMethod
 */
public class PaymentMethodsAdapter extends RecyclerView.Adapter<PaymentMethodsAdapter.PaymentMethodViewHolder> {

    /**
     * Fixed after construction; nothing in the adapter adds or removes items later.
     */
    private List<PaymentMethodItem> items;

    private PaymentMethodsAdapterListener listener;
    private boolean enabled = true;

    public PaymentMethodsAdapter(PaymentMethodsAdapterListener listener, boolean fastTransfer, List<CreditCard> paymentMethods) {
        this.listener = listener;
        items = new ArrayList<>();
        // Example: two saved cards with fastTransfer true give four rows in the order card, card,
        // fast transfer, add card; a null card list gives only the last one or two rows.
        buildItems(items, paymentMethods);
        if (fastTransfer) items.add(new PaymentMethodItem(PaymentMethodItem.PAYMENT_METHOD_fastTransfer));
        items.add(new PaymentMethodItem(PaymentMethodItem.PAYMENT_METHOD_ADD));
    }

    private void buildItems(List<PaymentMethodItem> items, List<CreditCard> paymentMethods) {
        if (paymentMethods == null) {
            return;
        }

        for (CreditCard paymentMethod : paymentMethods) {
            items.add(new PaymentMethodItem(paymentMethod));
        }
    }

    @Override
    public void onBindViewHolder(PaymentMethodViewHolder holder, int position) {
        PaymentMethodItem item = items.get(position);

        switch (item.type) {
            case PaymentMethodItem.PAYMENT_METHOD_CREDIT_CARD:
                // A card item without a card object leaves the row's views as they were last
                // bound.
                if (item.card == null) {
                    break;
                }
                int cardImageId = CardIcons.getCardIcon(item.card.getType());
                holder.binding.typeImageView.setImageResource(cardImageId);
                // Only the ending number is shown, behind a mask, so a card ending in 1234 reads
                // as "**** 1234".
                holder.binding.labelTextView.setText("**** " + item.card.getEndingNumber());
                break;
            case PaymentMethodItem.PAYMENT_METHOD_fastTransfer:
                holder.binding.typeImageView.setImageResource(R.drawable.paymentology_minimize_logo_production);
                holder.binding.labelTextView.setText(R.string.pay_u_szybkie_przelewy);
                break;
            case PaymentMethodItem.PAYMENT_METHOD_ADD:
                holder.binding.typeImageView.setImageResource(R.drawable.padding_style);
                holder.binding.labelTextView.setText(R.string.add_new_card);
                break;
        }
    }

    @Override
    public PaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PaymentMethodItemBinding binding = PaymentMethodItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PaymentMethodViewHolder(binding);
    }

    /**
     * Read only when a row is tapped; rows are not rebound, so their look does not change.
     */
    public void setItemsEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PaymentMethodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        PaymentMethodItemBinding binding;

        public PaymentMethodViewHolder(PaymentMethodItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (!enabled) {
                return;
            }
            // A holder that is no longer bound to an adapter position ignores the tap.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Rebinds every row before the tap is dispatched to the listener.
            notifyDataSetChanged();

            PaymentMethodItem item = items.get(position);

            switch (item.type) {
                case PaymentMethodItem.PAYMENT_METHOD_ADD:
                    listener.onAddNewCard();
                    break;
                case PaymentMethodItem.PAYMENT_METHOD_fastTransfer:
                    listener.onFastTransferSelected();
                    break;
                case PaymentMethodItem.PAYMENT_METHOD_CREDIT_CARD:
                    listener.onCardSelected(item.card);
                    break;
            }
        }
    }

    /**
     * Class representing model for item to be displayed in list
     */
    public class PaymentMethodItem {

        /**
         * Row types read by onBindViewHolder and onClick; getItemViewType is not overridden, so
         * every type uses the same row layout.
         */
        public static final int PAYMENT_METHOD_CREDIT_CARD = 1;
        public static final int PAYMENT_METHOD_ADD = 2;
        public static final int PAYMENT_METHOD_fastTransfer = 3;

        private int type;
        private CreditCard card;

        /**
         * Used for the fast-transfer and add-card rows, which carry no card.
         */
        public PaymentMethodItem(int type) {
            this.type = type;
        }

        public PaymentMethodItem(CreditCard card) {
            this.type = PAYMENT_METHOD_CREDIT_CARD;
            this.card = card;
        }
    }
}

package app.payment.ui;

import app.payment2.CreditCard;

/**
 * Callback interface for {@link PaymentMethodsAdapter}.
 */
public interface PaymentMethodsAdapterListener {

    /**
     * Invoked when a card has been selected.
     *
     * @param card object which was selected.
     */
    void onCardSelected(CreditCard card);

    /**
     * Invoked when an action to add new card has been selected.
     */
    void onAddNewCard();

    /**
     * Invoked when the fast-transfer item has been selected.
     */
    void onFastTransferSelected();
}

/*
 * Billing variant of the add-card details screen that reports results as top notifications. The
 * card received in showCard is kept, so onSelectionChanged can report it again and showFailure can
 * pick its notification type. Each success also hands the card to
 * paymentMethod.onPaymentCompleted.
 */
package com.renrizo.app.ui.billing;

import com.renrizo.app.ui.payment.addcard.details.PaymentAddCardDetailsFragment;
import com.renrizo.app.uitopnotification.TopNotification;

import app.payment2.CreditCard;

public class BillingAddCardDetailsFragment extends PaymentAddCardDetailsFragment {

    private CreditCard creditCard = null;

    private void showCardAdded(CreditCard creditCard) {
        showTopNotification(
                new TopNotification.Builder()
                        .setType(10)
                        .build()
        );
        paymentMethod.onPaymentCompleted(creditCard);
    }

    @Override
    public void onFinished() {
        finish();
    }

    @Override
    public void showCard(CreditCard creditCard) {
        this.creditCard = creditCard;
        showCardAdded(creditCard);
    }

    /**
     * The settlePolicy value is ignored; the card stored by the last showCard is reported again.
     */
    @Override
    public void onSelectionChanged(int settlePolicy) {
        showCardAdded(creditCard);
    }

    @Override
    public void showFailure(Throwable error, String message) {
        try {
            // Type 21 once a card has been received, 22 before that.
            int id = creditCard != null ? 21 : 22;

            showTopNotification(
             new TopNotification.Builder()
                     .setType(id)
                     .build()
            );
        } catch(Exception ignore) {
            // Exceptions thrown while building or showing the notification are printed and not
            // rethrown.
            ignore.printStackTrace();

        }
    }
}

/*
 * Updates the payment screen in response to card selection, typed card numbers, payment errors and
 * payment success. It holds no state: each method decides what to show on the view inherited from
 * BasePresenter from its arguments alone. The error and success paths each post a top notification
 * whose type is a fixed integer code.
 */
package app.ui.payment;

import app.model.User;
import app.payment2.CreditCard;

import card.CardNumberUtils;

import com.renrizo.app.uitopnotification.TopNotification;

import mvp.BasePresenter;

public class PaymentPresenter extends BasePresenter<PaymentView> {

    public void onSaveChanged(boolean isChecked, boolean cardNumberEntryValid) {
        view.setSaveEnabled(isChecked && cardNumberEntryValid);
    }

    public void onRetry() {
        view.showProcessing();
    }

    public void onCardSelected(CreditCard creditCard) {
        view.hideProgress();
        view.showCard(creditCard);
    }

    /**
     * Only whether err is null picks the branch. A null err shows a type 22 notification only.
     * Otherwise a type 13 notification is shown, err appears as a snackbar and progress is made
     * visible. Any exception while updating the view is printed and not rethrown, so the caller
     * never sees it.
     */
    public void onPaymentError(Throwable error, String err) {
        try {
            if(err == null) {
                view.showTopNotification(new TopNotification.Builder()
                        .setType(22)
                        .build());
            }
            else {
                view.showTopNotification(new TopNotification.Builder()
                        .setType(13)
                        .build());
                view.showSnackbarMessage(err);
                view.setProgressVisible(true);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A null user means nothing is shown, not even the notification. Otherwise the receipt gets
     * the user's names and the four card strings in order. Progress is hidden last, reversing the
     * visible state the error path sets.
     */
    public void onPaymentSuccess(User user, String cardType, String cardNumber,
                                 String last4,
                                 String cardExpires) {
        if (user == null) return;
        view.showReceipt(user.getFirstName(), user.getLastName(), cardType, cardNumber,
                last4, cardExpires) ;
        view.showTopNotification(new TopNotification.Builder()
                    .setType(10)
                    .build());
        view.dismissNotification();
        view.setProgressVisible(false);
    }

    /**
     * A null number leaves the view unchanged. Example: an American Express number gives 4 for
     * showCardType and any other detected type gives 3; the card form is then shown.
     */
    public void onCardNumberChanged(String number) {
        if(number == null) return;
        CreditCard.CardType cardType = CardNumberUtils.getCardType(number);
        int cardExpires = cardType == CreditCard.CardType.AMERICAN_EXPRESS ? 4 : 3;
        view.showCardType(cardExpires);
        view.showCardForm();
    }
}

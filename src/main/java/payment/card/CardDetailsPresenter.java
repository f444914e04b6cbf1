/*
 * Presenter for a screen showing one RFID card, which it stores via setCard and then either
 * removes through the repository (save) or renames (rename). Both actions first set the view state
 * and show a type-11 top notification, then subscribe to the repository call. Success hides the
 * keyboard; failure flips the view state back and shows a type-22 notification. The card field is
 * shared by every action, so setCard must run before save, rename or onBackPressed do anything.
 */
package payment.card;

import com.renrizo.app.R;
import com.renrizo.app.uitopnotification.TopNotification;

import app.data.rfid.RfidRepository;

import mvp.BasePresenter;

import notification.NotificationParams;

import rfid.RfidCard;

import okhttp3.ResponseBody;

public class CardDetailsPresenter extends BasePresenter<CardDetailsView> {

    /**
     * Stays null until setCard gets a non-null card; rename and onBackPressed skip their work
     * while it is null, but save passes it to removeCard as is.
     */
    private RfidCard card;
    private RfidRepository cardService;

    public CardDetailsPresenter(RfidRepository rfidCardService) {
        this.cardService = rfidCardService;
    }

    private void onSaveSuccess(ResponseBody body) {
        view.hideKeyboard();
    }

    /**
     * Undoes the setRefreshing(false) that save made. Any exception from the view is caught and
     * printed so it does not escape the error callback.
     */
    private void onSaveError(Throwable throwable) {
        try {
            view.setRefreshing(true);
            NotificationParams notification = new TopNotification.Builder().setType(22).build();
            view.showItems(notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onUpdateSuccess(RfidCard card) {
        view.hideKeyboard();
    }

    /**
     * Reverses both flags that rename cleared before the request, so the form can be edited again
     * after a failed rename.
     */
    private void onUpdateError(Throwable throwable) {
        try {
            view.setLoading(true);
            view.setFormEnabled(true);
            NotificationParams notification = new TopNotification.Builder().setType(22).build();
            view.showItems(notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showTitle() {
        view.setSelectedTab(R.string.card_details);
        view.showTitle(2);
    }

    public void setCard(RfidCard card) {
        if (card != null) {
            this.card = card;
            view.setName(card.getCardName());
        }
    }

    /**
     * View updates happen before subscribing, so the notification shows even if the call fails at
     * once.
     */
    public void save() {
        view.setRefreshing(false);
        NotificationParams notification = new TopNotification.Builder().setType(11).build();
        view.showItems(notification);
        cardService
                .removeCard(card)
                .subscribe(responseBody -> onSaveSuccess(responseBody),
                        throwable -> onSaveError(throwable));
    }

    public void dismiss() {
        view.dismiss();
    }

    public void onBackPressed() {
        if (card != null) {
            view.closeScreen();
        }
    }

    public void onCardNumberChanged(String number) {
        // An empty string gives false and "1234" gives true; a null number throws.
        boolean isAddEnabled = number.length() != 0;
        view.setLoading(isAddEnabled);
    }

    public void rename(String cardName) {
        if (card != null) {
            view.setLoading(false);
            view.setFormEnabled(false);
            NotificationParams notification = new TopNotification.Builder().setType(11).build();
            view.showItems(notification);
            // Sends only the card id and the new name; the RfidCard returned on success is not
            // stored back into the card field.
            cardService
                    .updateCard2(card.getCardId(), cardName)
                    .subscribe(card -> onUpdateSuccess(card),
                            throwable -> onUpdateError(throwable));

        }
    }
}

/*
 * Drives the card entry screen. It refreshes the AccountProvider on start and when a card is
 * entered, reads the stored card number to pick the value passed to showCardType, and saves a
 * submitted card before switching the view to its empty state.
 */
package app.ui.cardentry;

import app.payment2.CreditCard;
import app.util.AccountProvider;

import card.CardNumberUtils;

import mvp.BasePresenter;

public class CardEntryPresenter extends BasePresenter<CardEntryView> {

    private AccountProvider settings;

    public CardEntryPresenter(AccountProvider account) {
        settings = account;
    }

    /**
     * Save is enabled only when both flags are true; either one false disables it.
     */
    public void onSaveChanged(boolean isChecked, boolean cardNumberEntryValid) {
        view.setSaveEnabled(isChecked && cardNumberEntryValid);
    }

    public void onStart() {
        settings.refresh();
    }

    public void onRetry() {
        view.showProcessing();
    }

    /**
     * refresh runs before getCardNumber so the number read is current. With no stored number the
     * view is left untouched. Example: an American Express number gives 4, and any other detected
     * type gives 3.
     */
    public void onCardEntered() {
        settings.refresh();
        String number = settings.getCardNumber();
        if(number == null) return;
        CreditCard.CardType cardType = CardNumberUtils.getCardType(number);
        int cardExpires = cardType == CreditCard.CardType.AMERICAN_EXPRESS ? 4 : 3;
        view.showCardType(cardExpires);
        view.showCardForm();
    }

    public void onSubmit(String cardType, String cardNumber, String cardCVC) {
        // The card is stored before the view changes, so the empty state appears only after
        // saveCard returns.
        settings.saveCard(cardType, cardNumber,cardCVC );
        view.showEmptyState();
    }
}

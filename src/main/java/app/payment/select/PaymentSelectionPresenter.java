/*
 * Presenter for choosing a payment method. It stores choices in the AccountProvider given to the
 * constructor and drives the view's NFC prompt, NFC state and card icon. A tag id read afterwards
 * is stored in the provider, and the view then shows its empty state.
 */
package app.payment.select;

import mvp.BasePresenter;
import app.card.CardIcons;
import app.payment2.CreditCard;
import app.payment2.PaymentMethod;
import app.util.AccountProvider;

public class PaymentSelectionPresenter extends BasePresenter<PaymentSelectionView> {

  private AccountProvider navigator;

  public PaymentSelectionPresenter (AccountProvider navigator) {
    this.navigator = navigator;
  }

  private void showCardIcon(CreditCard.CardType type) {
    int icon = CardIcons.getCardIcon(type);
    view.showCardIcon(icon);
  }

  public void onCreditCardSelected() {
    // The stored card, tag id and method are cleared before CREDIT_CARD is set, so nothing from an
    // earlier selection survives.
    navigator.clearSelectedCard();
    navigator.clearTagId();
    navigator.clearPaymentMethod();
    navigator.setPaymentMethod(PaymentMethod.CREDIT_CARD);

    view.showNfcPrompt();
  }

  public void onCancel() {
    navigator.clearSelectedCard();
    navigator.clearTagId();
  }

  public void onCardTypeChanged(CreditCard.CardType type) {
    showCardIcon(type);
  }

  public void onNfcDisabled() {
    view.setNfcEnabled(false);
  }

  public void onNfcEnabled() {
    view.setNfcEnabled(true);
  }

  public void onTagRead(String uid) {
    // A null uid stores nothing and leaves the view as it is.
    if (uid == null) {
      return;
    }

    navigator.setTagId(uid);

    view.showEmptyState();
  }
}

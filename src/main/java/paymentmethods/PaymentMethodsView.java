/*
 * Screen contract for the payment methods list. The presenter pushes cards and visibility through
 * it, and the adapter reports row clicks through its selection callbacks.
 */
package paymentmethods;

import java.util.List;

import app.options.SettingsView;
import app.payment2.CreditCard;

public interface PaymentMethodsView extends SettingsView {
   void showCards(List<CreditCard> cards);
   void onPaymentTypeSelected();
   void onAddCardClicked();
   void onPayUClicked();
   void onFastTransferClicked();
   void onCardSelected(CreditCard creditCard);
   void showPaymentMethods();
   void hideProgress();
}

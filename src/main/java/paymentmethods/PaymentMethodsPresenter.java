/*
 * Decides which payment options the payment methods screen shows and records the user's choice in
 * the AccountProvider. loadPaymentMethods reloads the account, reads the enabled methods and
 * branches on the checkout step. The selection handlers write the chosen method, and for a saved
 * card its id, back to the repository, then call showEmptyState on the view.
 */
package paymentmethods;

import java.util.List;

import mvp.BasePresenter;
import app.payment2.CreditCard;
import app.payment2.PaymentMethod;
import app.util.AccountProvider;

public class PaymentMethodsPresenter extends BasePresenter<PaymentMethodsView> {

   private AccountProvider repository;

   public PaymentMethodsPresenter(AccountProvider repository) {
      this.repository = repository;
   }

   public void loadPaymentMethods() {
      repository.reload();
      List<PaymentMethod> availablePaymentMethods = repository.getPaymentSettings().getPaymentMethods();
      // The flags are plain membership tests, so a method missing from the settings list hides its
      // rows.
      boolean creditCardVisible = availablePaymentMethods.contains(PaymentMethod.CREDIT_CARD);
      boolean fastTransferVisible = availablePaymentMethods.contains(PaymentMethod.FAST_TRANSFER);

      // saved cards are not listed in checkout step 5
      if (repository.getCheckoutStep() != 5) {
         showCardsAndFastTransfer(creditCardVisible, fastTransferVisible);
      } else {
         showFastTransferOnly(creditCardVisible, fastTransferVisible);
      }
   }

   public void onAddCardClicked() {
      repository.reload();
      repository.selectPaymentMethod(PaymentMethod.CREDIT_CARD);
      view.showEmptyState();
   }

   public void onRetry() {
      repository.reload();
   }

   public void onCreditCardSelected() {
      repository.reload();
      repository.selectPaymentMethod(PaymentMethod.CREDIT_CARD);
      view.showEmptyState();
   }

   public void onFastTransferSelected() {
      repository.selectPaymentMethod(PaymentMethod.FAST_TRANSFER);
      view.showEmptyState();
   }

   /**
    * The card id is recorded first, then the method, and both are saved before the view is
    * notified.
    */
   public void onCardChosen(CreditCard creditCard) {
      repository.selectCard(creditCard.getId());
      repository.selectPaymentMethod(PaymentMethod.CREDIT_CARD);
      view.showEmptyState();
   }

   /**
    * Step 5 loads no card list. If credit card is enabled, this path calls the view's
    * onAddCardClicked directly.
    */
   private void showFastTransferOnly(boolean creditCardVisible, boolean fastTransferVisible) {
      if (fastTransferVisible) {
         view.hideProgress();
      }
      if (creditCardVisible) {
         view.onAddCardClicked();
      }
   }

   /**
    * Cards are fetched only when credit card is enabled. The fast-transfer check runs between
    * showCards and showPaymentMethods, so the view receives its calls in that order.
    */
   private void showCardsAndFastTransfer(boolean creditCardVisible, boolean fastTransferVisible) {
      if (creditCardVisible) {
         List<CreditCard> cards = repository.getCreditCards();
         view.showCards(cards);
      }

      if (fastTransferVisible) {
         view.hideProgress();
      }

      if (creditCardVisible) {
         view.showPaymentMethods();
      }
   }
}

/*
 * Base for checkout payment presenters. Subclasses implement sendPayment, onPaymentCompleted and
 * cancel, and can call submitPayment to build a CreditCardNew from form fields plus an order id
 * and pass it to the repository's addCreditCard2 stream. That subscription sends a returned card
 * to notifyResult and a failure to reportError, and both report only to the PaymentView held in
 * view. Subclasses share savedState and view. In this class, context is used only to turn
 * web-service errors into messages.
 */
package checkout;

import android.content.Context;
import android.os.Bundle;

import app.api.ErrorHelper;
import app.error.WebServiceException;
import app.payment2.CreditCard;
import app.payment2.CreditCardNew;
import app.repository.AppRepository;
import billing.invoice.Invoice;

public abstract class BasePaymentPresenter {

   protected Bundle savedState;
   protected PaymentView view;
   private Context context;
   private AppRepository navigator;

   /**
    * Callbacks the presenter drives. This class itself calls only showResult and showError.
    */
   public interface PaymentView {
      void showResult(CreditCard creditCard);
      void showRedirect(Invoice invoice, String redirectUrl);
      void onFinished();
      void showError(Throwable throwable, String message);
      void showFailure(Throwable throwable, String message);
   }

   public BasePaymentPresenter(Bundle savedState, PaymentView view, Context context, AppRepository navigator) {
      this.savedState = savedState;
      this.view = view;
      this.context = context;
      this.navigator = navigator;
   }

   public abstract void sendPayment
           (String creditCardNumber, String expirationMonth, String expirationYear,
            String cvvCode, String firstName, String lastName);

   public abstract void onPaymentCompleted(CreditCard creditCard);

   public abstract void cancel();

   protected void submitPayment
           (int doorstepOrderId,
            String creditCardNumber,
            String expirationMonth,
            String expirationYear,
            String cvvCode,
            String firstName,
            String lastName
   ) {
      CreditCardNew creditCard = new CreditCardNew(
              doorstepOrderId,
              creditCardNumber,
              expirationMonth,
              expirationYear,
              cvvCode,
              firstName,
              lastName
      );

      // Both handlers are method references on this presenter. A late emission still reaches them,
      // and each one checks view for null before using it.
      navigator.addCreditCard2(creditCard)
              .subscribe(
                      this::notifyResult,
                      this::reportError
              );
   }

   private void notifyResult(CreditCard creditCard) {
      // view is protected and can be set to null by a subclass. A card arriving after that is
      // dropped and not delivered.
      if (view != null) {
         view.showResult(creditCard);
      }
   }

   private void reportError(Throwable throwable) {
      // Only a WebServiceException yields a message through ErrorHelper. Any other throwable
      // reaches showError with a null message, so views must accept null.
      String message = null;

      if (throwable instanceof WebServiceException) {
         message = ErrorHelper.getErrorMessage(context, (WebServiceException) throwable);
      }

      if (view != null) {
         view.showError(throwable, message);
      }
   }
}

/*
 * A PaymentView whose every callback does nothing, usable where a presenter needs a non-null view
 * but no screen should react to payment events.
 */
package checkout;

import app.payment2.CreditCard;
import billing.invoice.Invoice;

public class NoOpPaymentView implements BasePaymentPresenter.PaymentView {

   @Override
   public void showResult(CreditCard creditCard) {

   }

   @Override
   public void showRedirect(Invoice invoice, String redirectUrl) {

   }

   @Override
   public void onFinished() {

   }

   @Override
   public void showError(Throwable throwable, String message) {

   }

   @Override
   public void showFailure(Throwable throwable, String message) {

   }
}

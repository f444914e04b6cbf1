package checkout;

import app.payment2.CreditCard;

/**
 * View that ignores both results and errors passed to it.
 */
public class NoOpPaymentView implements BasePaymentPresenter.PaymentView {

   @Override
   public void showResult(CreditCard creditCard) {

   }

   @Override
   public void showError(Throwable throwable, String message) {

   }
}

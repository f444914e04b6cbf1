/*
 * Chooses the BasePaymentPresenter subclass for a checkout step and passes the same saved state,
 * view, context and repository to it.
 */
package checkout;

import android.content.Context;
import android.os.Bundle;

import app.invoices.InvoiceRepository;
import app.payment3.InvoicePaymentPresenter;
import app.repository.AppRepository;
import networkstatus.NetworkStatusPresenter;

public class PaymentPresenterFactory {

   public static BasePaymentPresenter create
           (int checkoutStep,
            Bundle savedState,
            BasePaymentPresenter.PaymentView paymentView,
            Context context,
            AppRepository navigator,
            InvoiceRepository invoiceRepository)
   {
      // Step 2 gets a NetworkStatusPresenter. Step 1 and every other value, including 0 or
      // negative steps, fall back to InvoicePaymentPresenter, which is the only one that also
      // receives the invoice repository.
      switch (checkoutStep) {
         case 1 : {
            return new InvoicePaymentPresenter(savedState, paymentView, context, navigator, invoiceRepository);
         }
         case 2 :
            return new NetworkStatusPresenter(savedState, paymentView, context, navigator);
         default :
            return new InvoicePaymentPresenter(savedState, paymentView, context, navigator, invoiceRepository);
      }
   }
}

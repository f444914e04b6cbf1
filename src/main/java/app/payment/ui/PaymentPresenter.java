/*
 * Connects the payment-methods screen to a payment handler built by PaymentPresenterFactory.
 * startPayment must run first: it fills the list and creates the handler, which payWithSavedCard
 * and payWithFastTransfer then call through a field that is null before that. The handler reports
 * back through paymentCallback, which opens redirect URLs, hides progress when finished, or shows
 * a failure notification and calls setLoading(true).
 */
package app.payment.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrizo.app.R;
import com.renrizo.app.uitopnotification.TopNotification;

import java.util.ArrayList;
import java.util.List;

import app.payment2.CreditCard;
import app.repository.AppRepository;
import app.invoices.InvoiceRepository;

import billing.invoice.Invoice;

import checkout.BasePaymentPresenter;
import checkout.NoOpPaymentView;
import checkout.PaymentPresenterFactory;

import mvp.BasePresenter;

/**
 * Handles communication between view and payment handler
 */
public class PaymentPresenter extends BasePresenter<PaymentMethodsView> {

    /**
     * Shows the given payment methods and creates the payment handler
     */
    public void startPayment(int rideId, @NonNull Bundle arguments, boolean payU, @Nullable List<CreditCard> paymentMethods, Context context, AppRepository appRepository, InvoiceRepository invoiceRepository) {
        ((PaymentMethodsView) view).showPaymentMethods(payU, paymentMethods == null ? new ArrayList<>() : paymentMethods);
        // paymentCallback is set by a field initialiser, so it already exists when it is passed
        // here.
        paymentService = PaymentPresenterFactory.create(rideId, arguments, paymentCallback, context, appRepository, invoiceRepository);
    }

    public void onBackClicked() {
        view.navigateBack();
    }

    private BasePaymentPresenter paymentService;

    public void payWithSavedCard(CreditCard paymentMethod) {
        view.setLoading(false);
        view.showTopNotification(new TopNotification.Builder().setType(10).build());
        paymentService.onPaymentCompleted(paymentMethod);
    }

    public void payWithFastTransfer() {
        view.setLoading(false);
        view.showTopNotification(new TopNotification.Builder().setType(10).build());
        paymentService.cancel();
    }

    /**
     * Callbacks not overridden here come from NoOpPaymentView.
     */
    BasePaymentPresenter.PaymentView paymentCallback = new NoOpPaymentView() {

        @Override
        public void showRedirect(Invoice payment, String url) {
            view.openRedirectUrl(url);
        }

        @Override
        public void onFinished() {
            view.hideProgress();
            view.setStatusColor(R.string.thank_you_your_payment_has_been_processed_successfully);
        }

        @Override
        public void showFailure(Throwable error, String message) {
            try {
                // Notification type 22 is used when the handler gives no message; with a message
                // it becomes 13 and the message is also shown in a snackbar. Any exception from
                // the view calls is printed, not rethrown.
                int topNotificationType = 22;
                if (message != null) {
                    topNotificationType = 13;
                    view.showSnackbarMessage(message);
                }
                view.showTopNotification(new TopNotification.Builder().setType(topNotificationType).build());
                view.setLoading(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}

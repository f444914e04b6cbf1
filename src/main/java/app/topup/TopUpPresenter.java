/*
 * Drives the top-up screen. setupTopUp stores the network and amount and polls invoices; the poll
 * result records a flag and enables the credit card or fast-transfer option from the plan and
 * subscription. The payWith methods start addFunds2 with the stored values. Success opens the
 * returned action URL or shows success; errors go to a top notification, and field errors also
 * show a message.
 */
package app.topup;

import app.api.ErrorHelper;
import app.error.MultiFieldException;
import app.invoices.InvoiceRepository;
import app.network4.Network;
import app.network4.NetworkSubscription;
import app.payment2.PaymentMethod;
import app.repository.AppRepository;

import mvp.BasePresenter;

import com.renrizo.app.app.App;
import com.renrizo.app.uitopnotification.TopNotification;

public class TopUpPresenter extends BasePresenter<TopUpView> {
    /**
     * -1 means unset; startPayment does nothing while it is still -1.
     */
    private float amount = -1.0f;
    private boolean fastTransferSelected = false;
    private InvoiceRepository rideRepository;
    /**
     * Null until setupTopUp runs; every public method except the constructor reads it.
     */
    private Network paymentMethod;
    private AppRepository walletRepository;

    public TopUpPresenter(AppRepository walletRepository, InvoiceRepository rideRepository) {
        this.walletRepository = walletRepository;
        this.rideRepository = rideRepository;
    }

    private void pollPayment(int i) {
        view.showTopNotification(new TopNotification.Builder().setType(10).build());
        rideRepository.hasInvoices(i).subscribe(z -> onFastTransferChanged(z), th -> onNotificationError(th));
    }

    private void onPaymentSuccess(NetworkSubscription subscription) {
        view.hideProgress();
        view.setLoading(true);
        // For example, a subscription with an action URL opens that URL instead of showing
        // success.
        if (subscription.getActionUrl() == null) {
            view.showSuccess();
        } else {
            view.openActionUrl(subscription.getActionUrl());
        }
    }

    private void onPaymentError(Throwable th) {
        try {
            view.setLoading(true);
            if (th instanceof MultiFieldException) {
                view.showTopNotification(new TopNotification.Builder().setType(13).build());
                MultiFieldException multiFieldException = (MultiFieldException) th;
                String errorMessage = ErrorHelper.getErrorMessage(App.getAppContext(), multiFieldException);
                // The flag from the last invoice poll decides whether the message goes to the
                // fast-transfer area or a snackbar.
                if (fastTransferSelected) {
                    view.showFastTransferError(errorMessage);
                } else {
                    view.showSnackbarMessage(errorMessage);
                }
            } else {
                view.showTopNotification(new TopNotification.Builder().setType(22).build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onFastTransferChanged(boolean z) {
        // Fast transfer is enabled only when the network's plan lists FAST_TRANSFER; the credit
        // card option only when a subscription exists and has a card.
        fastTransferSelected = z;
        boolean fastTransferEnabled = paymentMethod.getDetails().getPaymentPlan() != null && paymentMethod.getDetails().getPaymentPlan().getPaymentMethods().contains(PaymentMethod.FAST_TRANSFER);
        boolean hasCreditCard = paymentMethod.getSubscription() != null && paymentMethod.getSubscription().hasCreditCard();
        view.hideProgress();
        view.setCreditCardEnabled(hasCreditCard);
        view.setFastTransferEnabled(fastTransferEnabled);
    }

    private void onNotificationError(Throwable th) {
        try {
            view.showTopNotification(new TopNotification.Builder().setType(21).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startPayment(int networkId, float f, PaymentMethod paymentMethod) {
        // For example, a network id of -1 or an amount still at -1 skips the request.
        if (networkId != -1 && f != -1.0f) {
            view.showTopNotification(new TopNotification.Builder().setType(10).build());
            // Loading is set false during the request and back to true by both outcome handlers.
            view.setLoading(false);
            walletRepository.addFunds2(networkId, f, paymentMethod).subscribe(subscription -> onPaymentSuccess(subscription), th -> onPaymentError(th));
        }
    }

    public void payWithCreditCard() {
        startPayment(paymentMethod.getNetworkId(), amount, PaymentMethod.CREDIT_CARD);
    }

    /**
     * Must be called before the other public methods, since they read the stored network.
     */
    public void setupTopUp(Network network, float f) {
        paymentMethod = network;
        amount = f;
        pollPayment(network.getNetworkId());
    }

    public void payWithFastTransfer() {
        startPayment(paymentMethod.getNetworkId(), amount, PaymentMethod.FAST_TRANSFER);
    }

    public void refreshPayment() {
        pollPayment(paymentMethod.getNetworkId());
    }

    public void retryPayment() {
        // Failures opening the retry screen are printed, not rethrown.
        try {
            view.showPaymentRetry(paymentMethod.getNetworkId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

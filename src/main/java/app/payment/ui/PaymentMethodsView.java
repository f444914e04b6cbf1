package app.payment.ui;

import app.payment2.CreditCard;
import app.profile.ProfileView;

import java.util.List;

public interface PaymentMethodsView extends ProfileView {

    /**
     * Populates view with payment methods to choose from
     *
     * @param payU      whether payU is available
     * @param paymentMethods list of user's saved payment methods
     */
    void showPaymentMethods(boolean payU, List<CreditCard> paymentMethods);

    /**
     * Called with false while a payment is being started and with true after it failed
     *
     * @param visible new state
     */
    void setLoading(boolean visible);

    /**
     * Opens the redirect url received for a payment
     *
     * @param url url to be opened
     */
    void openRedirectUrl(String url);

    /**
     * Navigate back
     */
    void navigateBack();
}

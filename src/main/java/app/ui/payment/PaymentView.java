/*
 * Payment screen contract extending ProfileView, which must supply the notification, snackbar and
 * hideProgress calls PaymentPresenter also uses.
 */
package app.ui.payment;

import app.payment2.CreditCard;
import app.profile.ProfileView;

public interface PaymentView extends ProfileView {

    void setSaveEnabled(boolean saveEnabled);

    void showCard(CreditCard creditCard);

    void showProcessing();

    void setProgressVisible(boolean progressVisible);

    void showCardType(int cardExpires);

    /**
     * Parameters are positional. PaymentPresenter fills them with first name, last name, card
     * type, card number, last four and expiry value, in that order.
     */
    void showReceipt(String firstName, String lastName, String zipCode, String cardCVC,
                     String cardNumber,
                     String lastFour
    );

    void showCardForm();
}

/*
 * Payment presenter that takes the network id from the saved bundle and passes it, with the card
 * and phone details, to submitPayment in BasePaymentPresenter.
 */
package networkstatus;

import android.content.Context;
import android.os.Bundle;

import app.payment2.CreditCard;
import app.repository.AppRepository;

import checkout.BasePaymentPresenter;

public class NetworkStatusPresenter extends BasePaymentPresenter {

    public NetworkStatusPresenter(Bundle savedState, BasePaymentPresenter.PaymentView view, Context context, AppRepository mAppRepository) {
        super(savedState, view, context, mAppRepository);
    }

    /**
     * Returns -1 both when there is no saved state and when it lacks the NetworkId key.
     */
    private int getNetworkId() {
        if (null == savedState)
            return -1;

        return savedState.getInt("NetworkId", -1);
    }

    @Override
    public void sendPayment(String ccNumber, String ccExpire, String ccSecurity, String ccFirstName, String ccLastName, String phoneNumber) {
        int networkId = getNetworkId();
        // With no id the card details are dropped and no payment is sent.
        if (networkId == -1)
            return;

        submitPayment(networkId, ccNumber, ccExpire, ccSecurity, ccFirstName, ccLastName, phoneNumber);
    }

    @Override
    public void cancel() {

    }

    @Override
    public void onPaymentCompleted(CreditCard creditCard) {

    }
}

/*
 * Immutable request data for reactivating a lapsed subscription: the network, a promo code and the
 * payment method, set once in the constructor and read through final getters.
 */
package app.subscription;

import app.payment2.PaymentMethod;
import promo.PromoCode;

/**
 * A lapsed subscription that the user takes up again.
 */
public final class SubscriptionReactivate {
    private final int networkId;
    private final PromoCode promoCode;
    private final PaymentMethod paymentType;

    /**
     * No argument is checked here, so a null promo code or payment method is stored as given.
     */
    public SubscriptionReactivate(int networkId, PromoCode promoCode, PaymentMethod paymentType) {
        this.networkId = networkId;
        this.promoCode = promoCode;
        this.paymentType = paymentType;
    }

    public final int getNetworkId() {
        return this.networkId;
    }

    public final PromoCode getPromoCode() {
        return this.promoCode;
    }

    public final PaymentMethod getPaymentType() {
        return this.paymentType;
    }
}

/*
 * Builds the JSON body for reactivating a subscription: a network id, an optional promo code
 * string and a payment method string, each under the Gson key its annotation gives. The second
 * constructor converts a SubscriptionReactivate model. It reduces the model's promo code object to
 * its code string and maps the model's payment type code through PaymentType to the value string
 * the request carries. equals and hashCode cover all three fields.
 */
package payment.request;

import com.google.gson.annotations.SerializedName;
import app.payment.PaymentType;
import promo.PromoCode;
import app.subscription.SubscriptionReactivate;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionReactivateEntity {
    @SerializedName("network_id")
    private final int networkId;
    @SerializedName("promo_code")
    private final String promoCode;
    @SerializedName("payment_method")
    private final String paymentMethod;

    /**
     * The promo code may be null, but the payment method must not be.
     */
    public SubscriptionReactivateEntity(int networkId, String promoCode, String paymentMethod) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        this.networkId = networkId;
        this.promoCode = promoCode;
        this.paymentMethod = paymentMethod;
    }

    public SubscriptionReactivateEntity(SubscriptionReactivate subscriptionReactivate) {
        Intrinsics.checkNotNullParameter(subscriptionReactivate, "subscriptionReactivate");
        int networkId = subscriptionReactivate.getNetworkId();
        PromoCode promoCode = subscriptionReactivate.getPromoCode();
        // A missing promo code stays null rather than becoming an empty string, so equality and
        // hashing keep the two cases apart.
        String promoCodeValue = promoCode == null ? null : promoCode.getCode();
        // If the mapped PaymentType value is null, the check below fails and no entity is built.
        String paymentMethod = PaymentType.Companion.fromCode(subscriptionReactivate.getPaymentType()).getValue();

        // Fields are set here directly, as a delegating constructor call would have to come first.
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        this.networkId = networkId;
        this.promoCode = promoCodeValue;
        this.paymentMethod = paymentMethod;
    }

    public final int getNetworkId() {
        return this.networkId;
    }

    public int hashCode() {
        // The hash is networkId*31, then the promo code hash (0 when null) is added and multiplied
        // by 31, then the payment method hash is added; networkId 5 with a null promo code starts
        // from 155*31 = 4805.
        int result = this.networkId * 31;
        int promoCodeHash;
        if (this.promoCode == null) {
            promoCodeHash = 0;
        } else {
            promoCodeHash = this.promoCode.hashCode();
        }

        return (result + promoCodeHash) * 31 + this.paymentMethod.hashCode();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SubscriptionReactivateEntity) {
                SubscriptionReactivateEntity entity = (SubscriptionReactivateEntity)other;
                if (this.networkId != entity.networkId) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.promoCode, entity.promoCode)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.paymentMethod, entity.paymentMethod)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public String toString() {
        return "SubscriptionReactivateEntity(networkId=" + this.networkId + ", promoCode=" + this.promoCode + ", paymentMethod=" + this.paymentMethod + ')';
    }
}

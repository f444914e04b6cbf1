/*
 * Builds the JSON request body for a subscription update, either field by field or from a domain
 * SubscriptionUpdate whose values it maps into wire forms. The second constructor turns the
 * payment method code into its PaymentType value, wraps a prefill amount and reduces a promo code
 * to its text. It also splits one set of card details into a card object and a holder-name object,
 * and always puts the phone and RFID values into a new UpdateUserDataEntity. networkId is
 * transient, so Gson leaves it out of the JSON, and it is read only through getNetworkId. All
 * fields are final, so an instance does not change after construction.
 */
package payment.request;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;
import app.payment2.CreditCardNew;
import kotlin.jvm.internal.Intrinsics;
import app.payment.PaymentType;
import promo.PromoCode;
import app.subscription.SubscriptionUpdate;

public final class SubscriptionUpdateEntity {
    /**
     * transient keeps this out of the serialized body. equals, hashCode and toString still include
     * it.
     */
    private final transient int networkId;
    @SerializedName("payment_plan_id")
    private final Integer paymentPlanId;
    @SerializedName("payment_method")
    private final String paymentMethod;
    /**
     * The prefill amount goes out under the "subscription" key as the serialized form of
     * PrefillAmount. The second constructor leaves it null when the domain amount is null.
     */
    @SerializedName("subscription")
    private final PrefillAmount prefillAmount;
    /**
     * Sent under "user_network_data". The second constructor stores the map that getCustomFields
     * returns and does not copy it here.
     */
    @SerializedName("user_network_data")
    private final Map<String, String> customFields;
    @SerializedName("promo_code")
    private final String promoCode;
    @SerializedName("auto_renew")
    private final Boolean autoRenew;
    @SerializedName("payment_profile_id")
    private final Integer paymentProfileId;
    @SerializedName("user")
    private final UpdateUserDataEntity userData;
    @SerializedName("payment_profile")
    private final CreditCard creditCard;
    @SerializedName("payment_profile_address")
    private final CreditCardHolderData creditCardHolderData;

    /**
     * Only userData is checked for null. Every other argument may be null, and a non-null userData
     * is what lets hashCode hash it without a null test.
     */
    public SubscriptionUpdateEntity(int networkId, Integer paymentPlanId, String paymentMethod, PrefillAmount prefillAmount, Map<String, String> customFields, String promoCode, Boolean isAutoRenewal, Integer paymentProfileId, SubscriptionUpdateEntity.UpdateUserDataEntity userData, CreditCard creditCard, CreditCardHolderData creditCardHolderData) {
        Intrinsics.checkNotNullParameter(userData, "userData");
        this.networkId = networkId;
        this.paymentPlanId = paymentPlanId;
        this.paymentMethod = paymentMethod;
        this.prefillAmount = prefillAmount;
        this.customFields = customFields;
        this.promoCode = promoCode;
        this.autoRenew = isAutoRenewal;
        this.paymentProfileId = paymentProfileId;
        this.userData = userData;
        this.creditCard = creditCard;
        this.creditCardHolderData = creditCardHolderData;
    }

    public SubscriptionUpdateEntity(SubscriptionUpdate subscriptionUpdate) {
        Intrinsics.checkNotNullParameter(subscriptionUpdate, "subscriptionUpdate");
        int networkId = subscriptionUpdate.getNetworkId();
        Integer paymentPlanId = subscriptionUpdate.getPaymentPlanId();
        // The JSON carries the getValue result of the PaymentType found by fromCode, not the raw
        // domain code.
        String paymentMethod = PaymentType.Companion.fromCode(subscriptionUpdate.getPaymentMethod()).getValue();
        Number prefillAmount = subscriptionUpdate.getPrefillAmount();
        PrefillAmount prefillAmountEntity = null;
        // A null amount leaves the wrapper null. Any other Number is widened to double, so an
        // integer amount of 15 is stored as 15.0.
        if (prefillAmount != null) {
            double doubleValue = prefillAmount.doubleValue();
            prefillAmountEntity = new PrefillAmount(doubleValue);
        }
        HashMap<String, String> customFields = subscriptionUpdate.getCustomFields();
        PromoCode promoCode = subscriptionUpdate.getPromoCode();
        // Only the promo code's text is sent. A null PromoCode gives a null promo_code.
        String promoCodeValue = promoCode == null ? null : promoCode.getCode();
        Boolean isAutoRenewal = subscriptionUpdate.isAutoRenewal();
        Integer paymentProfileId = subscriptionUpdate.getPaymentProfileId();
        // userData is always built, even when both phone and RFID values are null. This keeps the
        // non-null rule that the first constructor enforces with its check.
        UpdateUserDataEntity updateUserDataEntity = new UpdateUserDataEntity(subscriptionUpdate.getPhoneNumber(), subscriptionUpdate.getRfidCardMember());
        CreditCardNew creditCardDetails = subscriptionUpdate.getCreditCardDetails();
        // Card number, month, year and verification code come from getCreditCardDetails. When that
        // returns null, creditCard is null.
        CreditCard creditCard = creditCardDetails == null ? null : new CreditCard(creditCardDetails.getNumber(), creditCardDetails.getMonth(), creditCardDetails.getYear(), creditCardDetails.getVerificationCode());
        // Reads the same getter again for the first and last names, so holder data is null exactly
        // when this second call returns null.
        CreditCardNew holderDetails = subscriptionUpdate.getCreditCardDetails();
        CreditCardHolderData creditCardHolderData = holderDetails != null ? new CreditCardHolderData(holderDetails.getFirstName(), holderDetails.getLastName()) : null;
        this.networkId = networkId;
        this.paymentPlanId = paymentPlanId;
        this.paymentMethod = paymentMethod;
        this.prefillAmount = prefillAmountEntity;
        this.customFields = customFields;
        this.promoCode = promoCodeValue;
        this.autoRenew = isAutoRenewal;
        this.paymentProfileId = paymentProfileId;
        this.userData = updateUserDataEntity;
        this.creditCard = creditCard;
        this.creditCardHolderData = creditCardHolderData;
    }

    public final int getNetworkId() {
        return this.networkId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionUpdateEntity)) {
            return false;
        }
        SubscriptionUpdateEntity subscriptionUpdateEntity = (SubscriptionUpdateEntity) other;
        if (this.networkId != subscriptionUpdateEntity.networkId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentPlanId, subscriptionUpdateEntity.paymentPlanId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentMethod, subscriptionUpdateEntity.paymentMethod)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prefillAmount, subscriptionUpdateEntity.prefillAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customFields, subscriptionUpdateEntity.customFields)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.promoCode, subscriptionUpdateEntity.promoCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.autoRenew, subscriptionUpdateEntity.autoRenew)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentProfileId, subscriptionUpdateEntity.paymentProfileId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userData, subscriptionUpdateEntity.userData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creditCard, subscriptionUpdateEntity.creditCard)) {
            return false;
        }
        return Intrinsics.areEqual(this.creditCardHolderData, subscriptionUpdateEntity.creditCardHolderData);
    }

    @Override
    public int hashCode() {
        // Folds all eleven fields in declaration order as h*31 plus each hash, with nulls counting
        // 0. Intermediate values overflow and wrap as int arithmetic does.
        int result = Integer.hashCode(this.networkId) * 31;
        Integer num = this.paymentPlanId;
        int withPaymentPlanId = (result + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.paymentMethod;
        int withPaymentMethod = (withPaymentPlanId + (str == null ? 0 : str.hashCode())) * 31;
        PrefillAmount prefillAmount = this.prefillAmount;
        int withPrefillAmount = (withPaymentMethod + (prefillAmount == null ? 0 : prefillAmount.hashCode())) * 31;
        Map<String, String> map = this.customFields;
        int withCustomFields = (withPrefillAmount + (map == null ? 0 : map.hashCode())) * 31;
        String promoCode = this.promoCode;
        int withPromoCode = (withCustomFields + (promoCode == null ? 0 : promoCode.hashCode())) * 31;
        Boolean bool = this.autoRenew;
        int withAutoRenew = (withPromoCode + (bool == null ? 0 : bool.hashCode())) * 31;
        Integer paymentProfileId = this.paymentProfileId;
        // userData is added without a null test because both constructors ensure it is set.
        int withUserData = (((withAutoRenew + (paymentProfileId == null ? 0 : paymentProfileId.hashCode())) * 31) + this.userData.hashCode()) * 31;
        CreditCard creditCard = this.creditCard;
        int withCreditCard = (withUserData + (creditCard == null ? 0 : creditCard.hashCode())) * 31;
        CreditCardHolderData creditCardHolderData = this.creditCardHolderData;
        return withCreditCard + (creditCardHolderData != null ? creditCardHolderData.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SubscriptionUpdateEntity(networkId=" + this.networkId + ", paymentPlanId=" + this.paymentPlanId + ", paymentMethod=" + ((Object) this.paymentMethod) + ", prefillAmount=" + this.prefillAmount + ", customFields=" + this.customFields + ", promoCode=" + ((Object) this.promoCode) + ", isAutoRenewal=" + this.autoRenew + ", paymentProfileId=" + this.paymentProfileId + ", userData=" + this.userData + ", creditCard=" + this.creditCard + ", creditCardHolderData=" + this.creditCardHolderData + ')';
    }

    /**
     * Carries the phone number and RFID value sent together under the "user" key.
     */
    public static final class UpdateUserDataEntity {
        @SerializedName("phone_number")
        private final String phoneNumber;
        /**
         * The constructor argument is rfidCardMember, the field is rfidCardNumber, the JSON key is
         * rfid_card_number, and toString labels it rfidCardMember.
         */
        @SerializedName("rfid_card_number")
        private final String rfidCardNumber;

        public UpdateUserDataEntity(String phoneNumber, String rfidCardMember) {
            this.phoneNumber = phoneNumber;
            this.rfidCardNumber = rfidCardMember;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SubscriptionUpdateEntity.UpdateUserDataEntity)) {
                return false;
            }
            SubscriptionUpdateEntity.UpdateUserDataEntity updateUserDataEntity = (SubscriptionUpdateEntity.UpdateUserDataEntity) other;
            if (!Intrinsics.areEqual(this.phoneNumber, updateUserDataEntity.phoneNumber)) {
                return false;
            }
            return Intrinsics.areEqual(this.rfidCardNumber, updateUserDataEntity.rfidCardNumber);
        }

        @Override
        public int hashCode() {
            String str = this.phoneNumber;
            // Example: a null phone and a null RFID value hash to 0*31 + 0 = 0.
            int result = (str == null ? 0 : str.hashCode()) * 31;
            String rfidCardNumber = this.rfidCardNumber;
            return result + (rfidCardNumber != null ? rfidCardNumber.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "UpdateUserDataEntity(phoneNumber=" + ((Object) this.phoneNumber) + ", rfidCardMember=" + ((Object) this.rfidCardNumber) + ')';
        }
    }
}

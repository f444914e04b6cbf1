/*
 * Builds the JSON body for a subscription sign-up, using the Gson key that each field's annotation
 * names. It is filled either from a SubscriptionSignUp model or through the Factory, which makes a
 * minimal entity around a single credential. The Factory calls the mask constructor, which picks
 * defaults for the credentials it was not given, and then the private four-argument constructor
 * fills every other field with fixed defaults through the full constructor. networkId is
 * transient, so Gson leaves it out of the JSON, but it still counts in equals and hashCode.
 */
package payment.request;

import java.util.HashMap;
import java.util.Map;

import app.payment2.CreditCardNew;
import app.subscription.SubscriptionSignUp;
import com.google.gson.annotations.SerializedName;
import app.payment.PaymentType;
import promo.PromoCode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionSignUpEntity {
    /**
     * Kept for callers through getNetworkId; as a transient field it is skipped when Gson
     * serializes the request.
     */
    private final transient int networkId;
    @SerializedName("first_name")
    private final String firstName;
    @SerializedName("last_name")
    private final String lastName;
    @SerializedName("email")
    private final String email;
    @SerializedName("pin_code")
    private final String pinCode;
    @SerializedName("phone_number")
    private final String phoneNumber;
    @SerializedName("password")
    private final String password;
    @SerializedName("locale")
    private final String locale;
    @SerializedName("rfid_card_number")
    private final String rfidCardNumber;
    @SerializedName("authentication_registration_token")
    private final String authenticationRegistrationToken;
    @SerializedName("payment_plan_id")
    private final int paymentPlanId;
    @SerializedName("payment_method")
    private final String paymentMethod;
    /**
     * Null when the model has no prefill amount, which omits the subscription object from the
     * request.
     */
    @SerializedName("subscription")
    private final PrefillAmount subscription;
    @SerializedName("user_network_data")
    private final Map<String, String> userNetworkData;
    @SerializedName("promo_code")
    private final String promoCode;
    @SerializedName("auto_renew")
    private final Boolean autoRenew;
    /**
     * Built from the same model card as paymentProfileAddress, so the two are either both present
     * or both null when they come from a model.
     */
    @SerializedName("payment_profile")
    private final CreditCard paymentProfile;
    @SerializedName("payment_profile_address")
    private final CreditCardHolderData paymentProfileAddress;
    /**
     * Holds the shared Factory that offers the three single-credential entry points.
     */
    public static final Factory Companion = new Factory(null);

    private SubscriptionSignUpEntity(int paymentPlanId, String email, String phoneNumber, String password) {
        // Sets networkId to 0, the names and PIN to empty strings and the other optional fields to
        // null. The payment profile and address are given all-empty placeholders instead of null,
        // so a Factory-made entity never equals a model-built one that has no card.
        this(0, "", "", email, "", phoneNumber, password, null, null, null, paymentPlanId, null, null, null, null, null, new CreditCard("", "", "", ""), new CreditCardHolderData("", ""));
    }

    // Bits of the mask select the defaults for email (2), phone number (4) and password (8).
    SubscriptionSignUpEntity(int paymentPlanId, String email, String phoneNumber, String password, int mask, DefaultConstructorMarker marker) {
        // For example, mask 12 = 8|4 keeps the email, sets the phone to "+1" and the password to
        // null. Bit 1 is never tested, so paymentPlanId is always taken as given.
        this(paymentPlanId, (mask & 2) != 0 ? "" : email, (mask & 4) != 0 ? "+1" : phoneNumber, (mask & 8) != 0 ? null : password);
    }

    /**
     * Only the five strings checked below must be non-null; every other reference, card data
     * included, may be null.
     */
    public SubscriptionSignUpEntity(int networkId, String firstName, String lastName, String email, String pinCode, String phoneNumber, String password, String locale, String rfidCardNumber, String authenticationRegistrationToken, int paymentPlanId, String paymentMethod, PrefillAmount subscription, Map<String, String> userNetworkData, String promoCode, Boolean autoRenew, CreditCard paymentProfile, CreditCardHolderData paymentProfileAddress) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.networkId = networkId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.pinCode = pinCode;
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.locale = locale;
        this.rfidCardNumber = rfidCardNumber;
        this.authenticationRegistrationToken = authenticationRegistrationToken;
        this.paymentPlanId = paymentPlanId;
        this.paymentMethod = paymentMethod;
        this.subscription = subscription;
        this.userNetworkData = userNetworkData;
        this.promoCode = promoCode;
        this.autoRenew = autoRenew;
        this.paymentProfile = paymentProfile;
        this.paymentProfileAddress = paymentProfileAddress;
    }

    public final int getNetworkId() {
        return this.networkId;
    }

    public final String getPassword() {
        return this.password;
    }

    /**
     * Null names, email and PIN become empty strings and a null phone number becomes "+1", because
     * the full constructor's checks would reject null in those five fields; every other model
     * value passes through as is, null included.
     */
    public SubscriptionSignUpEntity(SubscriptionSignUp subscriptionSignUp) {
        Intrinsics.checkNotNullParameter(subscriptionSignUp, "subscriptionSignUp");
        int networkId = subscriptionSignUp.getNetworkId();
        String firstName = subscriptionSignUp.getFirstName();
        firstName = firstName == null ? "" : firstName;
        String lastName = subscriptionSignUp.getLastName();
        lastName = lastName == null ? "" : lastName;
        String email = subscriptionSignUp.getEmail();
        email = email == null ? "" : email;
        String pinCode = subscriptionSignUp.getPinCode();
        pinCode = pinCode == null ? "" : pinCode;
        String phoneNumber = subscriptionSignUp.getPhoneNumber();
        phoneNumber = phoneNumber == null ? "+1" : phoneNumber;
        String password = subscriptionSignUp.getPassword();
        String locale = subscriptionSignUp.getLocale();
        String rfidCardNumber = subscriptionSignUp.getRfidCardNumber();
        String ssoRegistrationToken = subscriptionSignUp.getSsoRegistrationToken();
        int paymentPlanId = subscriptionSignUp.getPaymentPlanId();
        // Turns the model's payment type code into the string that the request sends under
        // payment_method.
        String paymentMethod = PaymentType.Companion.fromCode(subscriptionSignUp.getPaymentType()).getValue();
        Number prefillAmount = subscriptionSignUp.getPrefillAmount();
        PrefillAmount subscription;
        // A null prefill amount leaves subscription null; otherwise the number is converted to a
        // double and wrapped.
        if (prefillAmount == null) {
            subscription = null;
        } else {
            subscription = new PrefillAmount(prefillAmount.doubleValue());
        }

        HashMap<String, String> customFields = subscriptionSignUp.getCustomFields();
        PromoCode promoCode = subscriptionSignUp.getPromoCode();
        String promoCodeValue = promoCode == null ? null : promoCode.getCode();
        Boolean autoRenewal = subscriptionSignUp.isAutoRenewal();
        CreditCardNew creditCard = subscriptionSignUp.getCreditCard();
        CreditCard paymentProfile;
        // Without a card, both the payment profile and the holder data stay null. With one, the
        // CreditCard constructor requires a non-null number, month, year and verification code.
        if (creditCard == null) {
            paymentProfile = null;
        } else {
            String number = creditCard.getNumber();
            String month = creditCard.getMonth();
            String year = creditCard.getYear();
            paymentProfile = new CreditCard(number, month, year, creditCard.getVerificationCode());
        }

        CreditCardNew holderCard = subscriptionSignUp.getCreditCard();
        CreditCardHolderData paymentProfileAddress;
        if (holderCard == null) {
            paymentProfileAddress = null;
        } else {
            // The holder names come from the card model; CreditCardHolderData rejects a null first
            // or last name.
            paymentProfileAddress = new CreditCardHolderData(holderCard.getFirstName(), holderCard.getLastName());
        }

        // Fields are set here directly, as a delegating constructor call would have to come first.
        this.networkId = networkId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.pinCode = pinCode;
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.locale = locale;
        this.rfidCardNumber = rfidCardNumber;
        this.authenticationRegistrationToken = ssoRegistrationToken;
        this.paymentPlanId = paymentPlanId;
        this.paymentMethod = paymentMethod;
        this.subscription = subscription;
        this.userNetworkData = customFields;
        this.promoCode = promoCodeValue;
        this.autoRenew = autoRenewal;
        this.paymentProfile = paymentProfile;
        this.paymentProfileAddress = paymentProfileAddress;
    }

    public int hashCode() {
        // Uses the same 31-based folding as the other request classes across all eighteen fields
        // in declaration order. The five required strings are hashed directly and each nullable
        // field adds 0 when null.
        int result = (((((this.networkId * 31 + this.firstName.hashCode()) * 31 + this.lastName.hashCode()) * 31 + this.email.hashCode()) * 31 + this.pinCode.hashCode()) * 31 + this.phoneNumber.hashCode()) * 31;
        int addressHash = 0;
        int fieldHash;
        if (this.password == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.password.hashCode();
        }

        // fieldHash and nextHash take turns holding the running total, so follow them by position
        // rather than by name.
        fieldHash = (result + fieldHash) * 31;
        int nextHash;
        if (this.locale == null) {
            nextHash = 0;
        } else {
            nextHash = this.locale.hashCode();
        }

        fieldHash = (fieldHash + nextHash) * 31;
        if (this.rfidCardNumber == null) {
            nextHash = 0;
        } else {
            nextHash = this.rfidCardNumber.hashCode();
        }

        nextHash = (fieldHash + nextHash) * 31;
        if (this.authenticationRegistrationToken == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.authenticationRegistrationToken.hashCode();
        }

        // paymentPlanId is an int and is added directly, with no null branch.
        result = ((nextHash + fieldHash) * 31 + this.paymentPlanId) * 31;
        if (this.paymentMethod == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.paymentMethod.hashCode();
        }

        result = (result + fieldHash) * 31;
        if (this.subscription == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.subscription.hashCode();
        }

        result = (result + fieldHash) * 31;
        if (this.userNetworkData == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.userNetworkData.hashCode();
        }

        result = (result + fieldHash) * 31;
        if (this.promoCode == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.promoCode.hashCode();
        }

        result = (result + fieldHash) * 31;
        if (this.autoRenew == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.autoRenew.hashCode();
        }

        result = (result + fieldHash) * 31;
        if (this.paymentProfile == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.paymentProfile.hashCode();
        }

        result = (result + fieldHash) * 31;
        if (this.paymentProfileAddress != null) {
            addressHash = this.paymentProfileAddress.hashCode();
        }

        // The last field is added without a trailing *31, which ends the polynomial.
        result += addressHash;
        return result;
    }

    /**
     * Compares all eighteen fields, including networkId even though it is not serialized, and
     * stops at the first mismatch. userNetworkData is compared through Map equality, so entry
     * order does not matter.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SubscriptionSignUpEntity) {
                SubscriptionSignUpEntity entity = (SubscriptionSignUpEntity)other;
                if (this.networkId != entity.networkId) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.firstName, entity.firstName)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.lastName, entity.lastName)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.email, entity.email)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.pinCode, entity.pinCode)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.phoneNumber, entity.phoneNumber)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.password, entity.password)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.locale, entity.locale)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.rfidCardNumber, entity.rfidCardNumber)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.authenticationRegistrationToken, entity.authenticationRegistrationToken)) {
                    return false;
                }

                if (this.paymentPlanId != entity.paymentPlanId) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.paymentMethod, entity.paymentMethod)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.subscription, entity.subscription)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.userNetworkData, entity.userNetworkData)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.promoCode, entity.promoCode)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.autoRenew, entity.autoRenew)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.paymentProfile, entity.paymentProfile)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.paymentProfileAddress, entity.paymentProfileAddress)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public String toString() {
        // The labels use the model's names, such as customFields and creditCard, rather than the
        // field names, so the output lines up with SubscriptionSignUp.
        return "SubscriptionSignUpEntity(networkId=" + this.networkId + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", email=" + this.email + ", pinCode=" + this.pinCode + ", phoneNumber=" + this.phoneNumber + ", password=" + this.password + ", locale=" + this.locale + ", rfidCardMember=" + this.rfidCardNumber + ", ssoRegistrationToken=" + this.authenticationRegistrationToken + ", paymentPlanId=" + this.paymentPlanId + ", paymentMethod=" + this.paymentMethod + ", prefillAmount=" + this.subscription + ", customFields=" + this.userNetworkData + ", promoCode=" + this.promoCode + ", isAutoRenewal=" + this.autoRenew + ", creditCard=" + this.paymentProfile + ", creditCardHolderData=" + this.paymentProfileAddress + ')';
    }

    /**
     * Each method wraps one credential and sets a mask telling the constructor which of the other
     * two credentials to fill with defaults.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            // Used by the Companion initializer with a null marker; it just delegates to the
            // private constructor.
            this();
        }

        public final SubscriptionSignUpEntity createWithEmail(int paymentPlanId, String email) {
            Intrinsics.checkNotNullParameter(email, "email");
            // Mask 12 = 8|4, so the password becomes null and the phone becomes "+1" while the
            // email is kept.
            SubscriptionSignUpEntity entity = new SubscriptionSignUpEntity(paymentPlanId, email, null, null, 12, null);
            return entity;
        }

        public final SubscriptionSignUpEntity createWithPassword(int paymentPlanId, String password) {
            Intrinsics.checkNotNullParameter(password, "password");
            // Mask 6 = 4|2, so the email becomes an empty string and the phone becomes "+1" while
            // the password is kept.
            SubscriptionSignUpEntity entity = new SubscriptionSignUpEntity(paymentPlanId, null, null, password, 6, null);
            return entity;
        }

        public final SubscriptionSignUpEntity createWithPhoneNumber(int paymentPlanId, String phoneNumber) {
            Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
            // Mask 10 = 8|2, so the email becomes an empty string and the password null while the
            // phone number is kept.
            SubscriptionSignUpEntity entity = new SubscriptionSignUpEntity(paymentPlanId, null, phoneNumber, null, 10, null);
            return entity;
        }
    }
}

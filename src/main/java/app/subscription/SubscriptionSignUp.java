/*
 * Immutable sign-up request: the user's details, the chosen payment plan and payment setup, and an
 * SSO registration token that may be null. All are fixed in the constructor and read through
 * getters. isSsoOnly derives the SSO case from whether that token is present.
 */
package app.subscription;

import java.util.HashMap;
import app.payment2.CreditCardNew;
import app.payment2.PaymentMethod;
import promo.PromoCode;

/**
 * A new user with the subscription they sign up for.
 */
public final class SubscriptionSignUp {
    private final int networkId;
    private final String firstName;
    private final String lastName;
    private final String email;
    private final String pinCode;
    private final String phoneNumber;
    private final String password;
    private final String locale;
    private final String rfidCardNumber;
    private final String ssoRegistrationToken;
    /**
     * Unlike prefillAmount, this is a primitive int, so it always holds a value.
     */
    private final int paymentPlanId;
    private final PaymentMethod paymentType;
    /**
     * Boxed so it can be null; unboxing a null value into a double throws a NullPointerException.
     */
    private final Double prefillAmount;
    /**
     * The getter returns this map itself, so changes made through it are seen by every holder of
     * this object.
     */
    private final HashMap<String, String> customFields;
    private final PromoCode promoCode;
    /**
     * A boxed Boolean, so null is possible alongside true and false; unboxing a null value throws
     * the same way.
     */
    private final Boolean isAutoRenewal;
    private final CreditCardNew creditCard;

    /**
     * Values are stored as given with no checks, so callers decide which nulls are allowed.
     */
    public SubscriptionSignUp(int networkId, String firstName, String lastName, String email, String pinCode, String phoneNumber, String password, String locale, String rfidCardNumber, String ssoRegistrationToken, int paymentPlanId, PaymentMethod paymentType, Double prefillAmount, HashMap<String, String> customFields, PromoCode promoCode, Boolean isAutoRenewal, CreditCardNew creditCard) {
        this.networkId = networkId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.pinCode = pinCode;
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.locale = locale;
        this.rfidCardNumber = rfidCardNumber;
        this.ssoRegistrationToken = ssoRegistrationToken;
        this.paymentPlanId = paymentPlanId;
        this.paymentType = paymentType;
        this.prefillAmount = prefillAmount;
        this.customFields = customFields;
        this.promoCode = promoCode;
        this.isAutoRenewal = isAutoRenewal;
        this.creditCard = creditCard;
    }

    public final int getNetworkId() {
        return this.networkId;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPinCode() {
        return this.pinCode;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getLocale() {
        return this.locale;
    }

    public final String getRfidCardNumber() {
        return this.rfidCardNumber;
    }

    public final String getSsoRegistrationToken() {
        return this.ssoRegistrationToken;
    }

    /**
     * An SSO sign-up carries the registration token from the SSO login and no password, so the
     * server returns the access token with the registered user.
     */
    public final boolean isSsoOnly() {
        // Only the token decides this; a password set alongside it does not change the result.
        return this.ssoRegistrationToken != null;
    }

    public final int getPaymentPlanId() {
        return this.paymentPlanId;
    }

    public final PaymentMethod getPaymentType() {
        return this.paymentType;
    }

    public final Double getPrefillAmount() {
        return this.prefillAmount;
    }

    public final HashMap<String, String> getCustomFields() {
        return this.customFields;
    }

    public final PromoCode getPromoCode() {
        return this.promoCode;
    }

    /**
     * Returns the boxed value, which is null when the constructor received null.
     */
    public final Boolean isAutoRenewal() {
        return this.isAutoRenewal;
    }

    public final CreditCardNew getCreditCard() {
        return this.creditCard;
    }
}

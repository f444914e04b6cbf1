/*
 * Every field is final and set once by the constructor, and each getter returns its field as
 * given. Nothing is checked or defaulted, so any value, including the boxed Double, Boolean and
 * Integer, may be null, and callers must handle that.
 */
package subscription;

import java.util.HashMap;
import app.network4.Network;
import app.payment.PaymentPlan;
import app.payment2.PaymentMethod;
import promo.PromoCode;

/**
 * The sign-up and subscription form as the user fills it in: network, plan, payment and card holder's address.
 */
public final class FillManager {
    private final Network network;
    private final PaymentPlan paymentPlan;
    private final PaymentMethod paymentMethod;
    /**
     * Boxed, so it can be null as well as a number.
     */
    private final Double prefillAmount;
    /**
     * The map passed in is kept, not copied. getCustomFields returns that same object, so a change
     * made through either reference shows in both.
     */
    private final HashMap<String, String> customFields;
    private final PromoCode promoCode;
    /**
     * Being a Boolean object, it can be null besides true and false. Unboxing a null value throws
     * a NullPointerException.
     */
    private final Boolean isAutoRenewal;
    private final Integer paymentProfileId;
    private final String phoneNumber;
    private final String rfidCardMember;
    private final String streetAddress;
    private final String city;
    private final String state;
    private final String zipCode;

    /**
     * The arguments follow the field order. The last six are all Strings in a row, so swapped
     * address or phone arguments are not caught by the compiler.
     */
    public FillManager(Network network, PaymentPlan paymentPlan, PaymentMethod paymentMethod, Double prefillAmount, HashMap<String, String> customFields, PromoCode promoCode, Boolean isAutoRenewal, Integer paymentProfileId, String phoneNumber, String rfidCardMember, String streetAddress, String city, String state, String zipCode) {
        this.network = network;
        this.paymentPlan = paymentPlan;
        this.paymentMethod = paymentMethod;
        this.prefillAmount = prefillAmount;
        this.customFields = customFields;
        this.promoCode = promoCode;
        this.isAutoRenewal = isAutoRenewal;
        this.paymentProfileId = paymentProfileId;
        this.phoneNumber = phoneNumber;
        this.rfidCardMember = rfidCardMember;
        this.streetAddress = streetAddress;
        this.city = city;
        this.state = state;
        this.zipCode = zipCode;
    }

    public final Network getNetwork() {
        return this.network;
    }

    public final PaymentPlan getPaymentPlan() {
        return this.paymentPlan;
    }

    public final PaymentMethod getPaymentMethod() {
        return this.paymentMethod;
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
     * Returns the boxed value as stored, so a caller that tests it in a condition must check for
     * null first.
     */
    public final Boolean isAutoRenewal() {
        return this.isAutoRenewal;
    }

    public final Integer getPaymentProfileId() {
        return this.paymentProfileId;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getRfidCardMember() {
        return this.rfidCardMember;
    }

    public final String getStreetAddress() {
        return this.streetAddress;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getState() {
        return this.state;
    }

    public final String getZipCode() {
        return this.zipCode;
    }
}

/*
 * Maps a payment error response with a top-level amount and a nested errors object that has user,
 * payment-profile card, payment and promo-code parts. The getters walk that tree level by level
 * and return null wherever a level is absent. List-valued fields are flattened into one
 * comma-separated string, while the payment and promo-code errors arrive as single strings and
 * pass through unchanged.
 */
package com.renrizo.app.data.webservice.error;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PaymentError extends ApiError {

    @SerializedName("errors")
    private PaymentErrors errors;

    @SerializedName("amount")
    private String amount;

    /**
     * Same joining as the card form: null for missing or empty input, otherwise the messages
     * separated by ", ".
     */
    private String joinMessages(List<String> messages) {
        if (messages == null || messages.size() == 0) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        String separator = "";

        for (String message : messages) {
            builder.append(separator).append(message);

            separator = ", ";
        }

        return builder.toString();
    }

    /**
     * Guards every user-field getter, which would otherwise dereference a missing errors.user.
     */
    private boolean hasUserErrors() {
        return errors != null && errors.user != null;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Merges the four card lists in a fixed order (number, month, year, verification value),
     * skipping absent ones, then joins them. For example, number ["invalid"] and year ["expired"]
     * give "invalid, expired". If all four lists are absent the merged list is empty and the
     * result is null, the same as when payment_profile is missing.
     */
    public String getCardErrors() {
        if (errors != null && errors.paymentProfile != null) {
            List<String> messages = new ArrayList<>();

            if (errors.paymentProfile.cardNumber != null) {
                messages.addAll(errors.paymentProfile.cardNumber);
            }

            if (errors.paymentProfile.cardMonth != null) {
                messages.addAll(errors.paymentProfile.cardMonth);
            }

            if (errors.paymentProfile.cardYear != null) {
                messages.addAll(errors.paymentProfile.cardYear);
            }

            if (errors.paymentProfile.cardVerificationValue != null) {
                messages.addAll(errors.paymentProfile.cardVerificationValue);
            }

            return joinMessages(messages);
        } else {
            return null;
        }
    }

    public String getCustomFieldsErrors() {
        return hasUserErrors() ? joinMessages(errors.user.customFields) : null;
    }

    public String getEmailErrors() {
        return hasUserErrors() ? joinMessages(errors.user.email) : null;
    }

    public String getPasswordErrors() {
        return hasUserErrors() ? joinMessages(errors.user.password) : null;
    }

    /**
     * Returned as delivered, because the payment key maps to a single string rather than a list.
     */
    public String getPaymentErrors() {
        return errors != null ? errors.payment : null;
    }

    public String getPhoneNumberErrors() {
        return hasUserErrors() ? joinMessages(errors.user.phoneNumber) : null;
    }

    public String getPinCodeErrors() {
        return hasUserErrors() ? joinMessages(errors.user.pinCode) : null;
    }

    public String getPromoCodeErrors() {
        return errors != null ? errors.promoCode : null;
    }

    public String getRfidCardNumberErrors() {
        return hasUserErrors() ? joinMessages(errors.user.rfidCardNumber) : null;
    }

    /**
     * Keys found under payment_profile.
     */
    private class CardErrors {

        @SerializedName("card_number")
        private List<String> cardNumber;
        @SerializedName("card_month")
        private List<String> cardMonth;
        @SerializedName("card_year")
        private List<String> cardYear;
        @SerializedName("card_verification_value")
        private List<String> cardVerificationValue;

    }

    private class PaymentErrors {

        @SerializedName("user")
        private UserErrors user;
        @SerializedName("payment_profile")
        private CardErrors paymentProfile;
        @SerializedName("payment")
        private String payment;
        @SerializedName("promo_code")
        private String promoCode;

    }

    /**
     * Keys found under user; each maps to a list of messages.
     */
    private class UserErrors {

        @SerializedName("custom_fields")
        private List<String> customFields;
        @SerializedName("email")
        private List<String> email;
        @SerializedName("password")
        private List<String> password;
        @SerializedName("phone_number")
        private List<String> phoneNumber;
        @SerializedName("pin_code")
        private List<String> pinCode;
        @SerializedName("rfid_card_number")
        private List<String> rfidCardNumber;

    }

}

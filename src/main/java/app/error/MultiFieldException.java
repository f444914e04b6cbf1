/*
 * Turns a payment-related error body into one message or into grouped per-field messages,
 * depending on the request code that the superclass constructor passes to parseError. Codes 1 to 3
 * pick a single field message. Codes 4 and 15 take the general message. Code 21 takes the amount
 * message or the general one. Codes 11 to 14 fill three SparseArray groups keyed by FormField
 * constants, and getFieldErrors later returns the first non-empty group with a numeric tag, or
 * null when no grouping was done.
 */
package app.error;

import android.util.Pair;
import android.util.SparseArray;

import com.renrizo.app.data.webservice.error.ApiError;
import com.renrizo.app.data.webservice.error.PaymentError;

import form.FormField;

import retrofit2.HttpException;

public class MultiFieldException extends WebServiceException {
    /**
     * Holds per-field messages in three priority groups; getFieldErrors reads the primary group
     * first, then tertiary, then secondary.
     */
    public class FieldErrors {
        private SparseArray<String> primaryErrors;
        private SparseArray<String> secondaryErrors;
        private SparseArray<String> tertiaryErrors;

        public FieldErrors() {
            this.primaryErrors = new SparseArray<>();
            this.secondaryErrors = new SparseArray<>();
            this.tertiaryErrors = new SparseArray<>();
        }
    }

    /**
     * Has no initializer on purpose: parseError runs inside the superclass constructor, before
     * this class's field initializers, so an initializer would overwrite the groups that
     * parseFieldErrors built. It stays null unless the request code was 11 to 14 and the general
     * message was null.
     */
    private FieldErrors fieldErrors;

    public MultiFieldException(HttpException response, PaymentError paymentError, int requestCode) throws NullPointerException, IllegalArgumentException {
        super(response, paymentError, requestCode);
    }

    /**
     * Skips null and empty messages so that an unused group keeps size zero, which getFieldErrors
     * relies on to move to the next group.
     */
    private void putIfPresent(SparseArray<String> errors, Integer fieldType, String errorMessage) {
        if (errorMessage != null && errorMessage.length() > 0) {
            errors.put(fieldType, errorMessage);
        }
    }

    /**
     * A non-empty amount message wins and is tagged FormField.AMOUNT. Otherwise the general
     * message is used, and setErrorMessage throws IllegalArgumentException if that is also null or
     * empty.
     */
    private void parseBodyError(PaymentError error) {
        if (error.getAmount() != null && error.getAmount().length() > 0) {
            setError(FormField.AMOUNT, error.getAmount());
        } else {
            setErrorMessage(error.getErrorMessage());
        }
    }

    /**
     * A non-null base message takes precedence and leaves errorCode unset. Otherwise a non-empty
     * field message sets both the code and the message. If neither applies, nothing is set and
     * errorMessage stays null without any exception.
     */
    private void setFirstError(Integer fieldType, String errorMessage, String baseErrorMessage) {
        if (baseErrorMessage != null) {
            this.errorMessage = baseErrorMessage;
        } else if (errorMessage != null && errorMessage.length() > 0) {
            this.errorCode = fieldType;
            this.errorMessage = errorMessage;
        }
    }

    /**
     * Each non-empty message goes into its group under its own FormField key; null or empty ones
     * leave the group untouched.
     */
    private void parseFieldErrors(PaymentError error) {
        this.fieldErrors = new FieldErrors();
        putIfPresent(this.fieldErrors.secondaryErrors, FormField.PAYMENT, error.getPaymentErrors());
        putIfPresent(this.fieldErrors.secondaryErrors, FormField.CARD, error.getCardErrors());
        putIfPresent(this.fieldErrors.tertiaryErrors, FormField.CUSTOM_FIELDS, error.getCustomFieldsErrors());
        putIfPresent(this.fieldErrors.tertiaryErrors, FormField.RFID_CARD_NUMBER, error.getRfidCardNumberErrors());
        putIfPresent(this.fieldErrors.primaryErrors, FormField.EMAIL, error.getEmailErrors());
        putIfPresent(this.fieldErrors.primaryErrors, FormField.PHONE_NUMBER, error.getPhoneNumberErrors());
        putIfPresent(this.fieldErrors.primaryErrors, FormField.PASSWORD, error.getPasswordErrors());
        putIfPresent(this.fieldErrors.primaryErrors, FormField.PIN_CODE, error.getPinCodeErrors());
        putIfPresent(this.fieldErrors.primaryErrors, FormField.PROMO_CODE, error.getPromoCodeErrors());
        putIfPresent(this.fieldErrors.primaryErrors, FormField.GENERAL, error.getErrorMessage());
    }

    @Override
    protected <T extends ApiError> void parseError(T error, int requestCode) throws IllegalArgumentException, NullPointerException {
        PaymentError paymentError = (PaymentError) error;
        switch (requestCode) {
            case 1:
                setFirstError(FormField.EMAIL, paymentError.getEmailErrors(), paymentError.getErrorMessage());
                return;
            case 2:
                setFirstError(FormField.PHONE_NUMBER, paymentError.getPhoneNumberErrors(), paymentError.getErrorMessage());
                return;
            case 3:
                setFirstError(FormField.PASSWORD, paymentError.getPasswordErrors(), paymentError.getErrorMessage());
                return;
            case 4:
                setErrorMessage(paymentError.getErrorMessage());
                return;

            case 11:
            case 12:
            case 13:
            case 14:
                // A non-null general message ends parsing here; if that message is empty,
                // setErrorMessage throws IllegalArgumentException out of the constructor.
                if (paymentError.getErrorMessage() != null) {
                    setErrorMessage(paymentError.getErrorMessage());
                    return;
                }
                parseFieldErrors(paymentError);
                return;

            case 15:
                setErrorMessage(paymentError.getErrorMessage());
                return;

            case 21:
                parseBodyError(paymentError);
                return;

            default:
                return;
        }
    }

    /**
     * The Integer tag says which group came back: 1 for primary, 2 for tertiary, 3 for secondary.
     * For example, with only a card error and a custom-fields error, primary is empty, so the
     * result is (2, {CUSTOM_FIELDS: message}) and the card error is not returned.
     */
    public Pair<Integer, SparseArray<String>> getFieldErrors() {
        if (this.fieldErrors == null) {
            return null;
        }
        if (this.fieldErrors.primaryErrors.size() > 0) {
            return new Pair<>(1, this.fieldErrors.primaryErrors);
        }
        if (this.fieldErrors.tertiaryErrors.size() > 0) {
            return new Pair<>(2, this.fieldErrors.tertiaryErrors);
        }
        if (this.fieldErrors.secondaryErrors.size() > 0) {
            return new Pair<>(3, this.fieldErrors.secondaryErrors);
        }
        return null;
    }
}

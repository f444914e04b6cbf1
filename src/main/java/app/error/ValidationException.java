/*
 * Collects card-form validation messages from a CardFormError, keeps only the last non-empty one,
 * and fails when none is present.
 */
package app.error;

import com.renrizo.app.data.webservice.error.ApiError;
import com.renrizo.app.data.webservice.error.CardFormError;

import form.FormField;

import retrofit2.HttpException;

public class ValidationException extends WebServiceException {

    public ValidationException(HttpException response, CardFormError error, int requestCode) {
        super(response, error, requestCode);
    }

    /**
     * Unlike the superclass version, this ignores null or empty messages instead of throwing.
     * setErrorMessage routes through it, so empty general messages are skipped the same way.
     */
    @Override
    protected void setError(Integer errorCode, String errorMessage) {
        if (errorMessage != null && errorMessage.length() > 0) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }
    }

    @Override
    protected <T extends ApiError> void parseError(T error, int requestCode) throws IllegalArgumentException {
        CardFormError cardFormError = (CardFormError) error;

        // The order of calls sets priority, since each later non-empty message replaces the
        // earlier one. Example: general "A", last name "B" and expiry month "C" leave errorCode
        // CARD and message "C"; only "A" leaves errorCode null with message "A".
        setErrorMessage(cardFormError.getErrorMessage());

        setError(FormField.FIRST_NAME, cardFormError.getFirstNameErrors());
        setError(FormField.LAST_NAME, cardFormError.getLastNameErrors());

        int fieldType = FormField.CARD;
        setError(fieldType, cardFormError.getNumberErrors());
        setError(fieldType, cardFormError.getMonthErrors());
        setError(fieldType, cardFormError.getYearErrors());
        setError(fieldType, cardFormError.getVerificationValueErrors());

        // Reached with nothing set only when every message was null or empty.
        if (errorMessage == null || errorMessage.length() == 0) {
            throw new IllegalArgumentException("No error details");
        }
    }

}

/*
 * Builds an account-request error from an AccountError body, choosing which field message to keep
 * by request code; for the password case, the status code read by the superclass constructor makes
 * the choice.
 */
package app.error;

import com.renrizo.app.data.webservice.error.AccountError;
import com.renrizo.app.data.webservice.error.ApiError;

import form.FormField;

import retrofit2.HttpException;

public class ResponseCodeException extends WebServiceException {

    public ResponseCodeException(HttpException response, AccountError error, int requestCode) throws NullPointerException, IllegalArgumentException {
        super(response, error, requestCode);
    }

    @Override
    protected <T extends ApiError> void parseError(T error, int requestCode) throws IllegalArgumentException, NullPointerException {
        // Unknown request codes throw IllegalArgumentException from the constructor, and setError
        // also throws when the chosen field message is null or empty. Case 1 sets only a subcode,
        // leaving errorMessage and errorCode null.
        AccountError accountError = (AccountError) error;
        switch (requestCode) {
            case 1:
                setErrorSubcode(FormField.ACCOUNT);
                break;
            case 2:
                setError(FormField.EMAIL, accountError.getEmail());
                break;
            case 3:
                setError(FormField.ACCOUNT_PIN_CODE, accountError.getPinCode());
                break;
            case 4:
                setError(FormField.LOCALE, accountError.getLocale());
                break;
            case 5:
                // statusCode is already set, because the superclass constructor assigns it before
                // calling parseError. A 403 yields the PASSWORD_FORBIDDEN subcode and no message.
                if (this.statusCode != 403) {
                    setError(FormField.PASSWORD, accountError.getPassword());
                } else {
                    setErrorSubcode(FormField.PASSWORD_FORBIDDEN);
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown request code");
        }
    }
}

/*
 * Builds a user-request error from a UserError body, taking by request code either the generic
 * message or a base message that falls back to the uid.
 */
package app.error;

import com.renrizo.app.data.webservice.error.ApiError;
import com.renrizo.app.data.webservice.error.UserError;

import retrofit2.HttpException;

public class ServerException extends WebServiceException {

    public ServerException(HttpException response, UserError error, int requestCode) {
        super(response, error, requestCode);
    }

    /**
     * Writes errorMessage directly, so errorCode stays null. Example: base message "" and uid "u1"
     * give "u1"; if both are null or empty, IllegalArgumentException is thrown.
     */
    private void setMessageFromResponse(UserError error) {
        errorMessage = error.getBaseMessage() != null && error.getBaseMessage().length() > 0 ? error.getBaseMessage() : error.getUid();
        if (errorMessage == null || errorMessage.length() == 0) {
            throw new IllegalArgumentException("No error details");
        }
    }

    @Override
    protected <T extends ApiError> void parseError(T error, int requestCode) throws IllegalArgumentException {
        // Request code 1 goes through setErrorMessage, which throws on a null or empty message;
        // any code other than 1 or 2 throws.
        UserError userError = (UserError)error;
        switch (requestCode) {
            case 1:
                setErrorMessage(error.getErrorMessage());
                break;
            case 2:
                setMessageFromResponse(userError);
                break;
            default:
                throw new IllegalArgumentException("Unknown request code");
        }
    }

}

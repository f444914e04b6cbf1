/*
 * Base class for web service errors: the constructor stores the HTTP status, then lets parseError,
 * overridden per error type, fill the message, code and subcode that callers read through the
 * getters.
 */
package app.error;

import com.renrizo.app.data.webservice.error.ApiError;

import retrofit2.HttpException;

public class WebServiceException extends RuntimeException {
    /**
     * The message is kept here and not passed to RuntimeException, so getMessage returns null.
     */
    protected String errorMessage;
    protected Integer errorCode;
    protected Integer errorSubcode;
    protected int statusCode;

    public <T extends ApiError> WebServiceException(HttpException response, T error, int requestCode)
            throws NullPointerException, IllegalArgumentException {
        // Must run before parseError, because subclasses read statusCode there. A null response
        // throws NullPointerException, and any exception from parseError escapes the constructor.
        statusCode = response.code();
        parseError(error, requestCode);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public Integer getErrorSubcode() {
        return errorSubcode;
    }

    protected void setErrorSubcode(int errorSubcode) {
        this.errorSubcode = errorSubcode;
    }

    /**
     * Rejects a null or empty message with IllegalArgumentException; otherwise it overwrites both
     * fields.
     */
    protected void setError(Integer errorCode, String errorMessage) {
        if (errorMessage == null || errorMessage.length() <= 0) {
            throw new IllegalArgumentException("No error details");
        }
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    protected void setErrorMessage(String errorMessage) {
        setError(null, errorMessage);
    }

    /**
     * By default only the generic message is kept, with no field code.
     */
    protected <T extends ApiError> void parseError(T error, int requestCode)
            throws IllegalArgumentException, NullPointerException {
        setErrorMessage(error.getErrorMessage());
    }

}

/*
 * Checked exception that carries an integer error code and, optionally, a message supplied by the
 * caller.
 */
package app.error2;

public class ApiException extends Exception {

    private String message;
    private int code = -1;

    public ApiException(int errorCode) {
        this.code = errorCode;
    }

    public ApiException(int errorCode, String message) {
        this.code = errorCode;
        this.message = message;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Returns null for instances built with the code-only constructor.
     */
    @Override
    public String getMessage() {
        return this.message;
    }

}

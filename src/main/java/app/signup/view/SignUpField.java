/*
 * Sign-up form field contract: validity, key, and string value access.
 */
package app.signup.view;

public interface SignUpField {
    boolean isValid();

    String getKey();

    String getValue();

    void setValue(String value);
}

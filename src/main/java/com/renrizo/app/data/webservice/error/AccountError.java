/*
 * Gson mapping of an account error body that adds per-field messages for email, locale, password
 * and PIN code to the shared fields of ApiError; each is null when its key is absent.
 */
package com.renrizo.app.data.webservice.error;

import com.google.gson.annotations.SerializedName;

public class AccountError extends ApiError {

    @SerializedName("email")
    private String email;
    @SerializedName("locale")
    private String locale;
    @SerializedName("password")
    private String password;
    @SerializedName("pin_code")
    private String pinCode;

    public String getEmail() {
        return email;
    }

    public String getLocale() {
        return locale;
    }

    public String getPassword() {
        return password;
    }

    public String getPinCode() {
        return pinCode;
    }

}

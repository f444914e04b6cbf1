/*
 * Base Gson mapping for error responses: a numeric code plus base and error messages, which
 * subclasses extend with fields for their own requests.
 */
package com.renrizo.app.data.webservice.error;

import com.google.gson.annotations.SerializedName;

public class ApiError {

    @SerializedName("code")
    protected int code;
    @SerializedName("base")
    protected String baseMessage;
    @SerializedName("error")
    protected String errorMessage;

    public String getBaseMessage() {
        return baseMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

}

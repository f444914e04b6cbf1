/*
 * Error response carrying the shared fields plus a uid string.
 */
package com.renrizo.app.data.webservice.error;

import com.google.gson.annotations.SerializedName;

public class UserError extends ApiError {

    @SerializedName("uid")
    private String uid;

    public String getUid() {
        return uid;
    }

}

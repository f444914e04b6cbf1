/*
 * Maps a card-form error response whose errors object holds one list of messages per form field,
 * and exposes each list flattened into a single comma-separated string for display.
 */
package com.renrizo.app.data.webservice.error;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardFormError extends ApiError {

    @SerializedName("errors")
    private CardFormErrors errors;

    /**
     * Returns null for a missing or empty list; otherwise each message is prefixed with the
     * separator set after the previous one, so ["too short", "invalid"] gives "too short,
     * invalid".
     */
    private String joinMessages(List<String> messages) {
        if (messages == null || messages.size() == 0) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        String separator = "";

        for (String message : messages) {
            builder.append(separator).append(message);

            separator = ", ";
        }

        return builder.toString();
    }

    /**
     * Each getter returns null when the response had no errors object, so null means no error for
     * that field.
     */
    public String getFirstNameErrors() {
        return errors != null ? joinMessages(errors.firstName) : null;
    }

    public String getLastNameErrors() {
        return errors != null ? joinMessages(errors.lastName) : null;
    }

    public String getMonthErrors() {
        return errors != null ? joinMessages(errors.month) : null;
    }

    public String getNumberErrors() {
        return errors != null ? joinMessages(errors.number) : null;
    }

    public String getVerificationValueErrors() {
        return errors != null ? joinMessages(errors.verificationValue) : null;
    }

    public String getYearErrors() {
        return errors != null ? joinMessages(errors.year) : null;
    }

    /**
     * Nested Gson target whose keys are the snake_case form field names.
     */
    private class CardFormErrors {

        @SerializedName("first_name")
        private List<String> firstName;
        @SerializedName("last_name")
        private List<String> lastName;
        @SerializedName("number")
        private List<String> number;
        @SerializedName("month")
        private List<String> month;
        @SerializedName("year")
        private List<String> year;
        @SerializedName("verification_value")
        private List<String> verificationValue;

    }

}

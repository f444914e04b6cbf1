/*
 * Carries card details for a payment request, and Gson serializes them under the snake_case keys
 * named in the annotations. The class is immutable and every field is required. equals and
 * hashCode compare all four strings, so two instances built from equal strings are equal and land
 * in the same hash bucket.
 */
package payment.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CreditCard {
    @SerializedName("card_number")
    private final String number;
    @SerializedName("card_month")
    private final String month;
    @SerializedName("card_year")
    private final String year;
    @SerializedName("card_verification_value")
    private final String verificationNumber;

    /**
     * Each argument must be non-null, or the check fails. No format or length check is made on the
     * number, month, year or verification value.
     */
    public CreditCard(String number, String month, String year, String verificationNumber) {
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(month, "month");
        Intrinsics.checkNotNullParameter(year, "year");
        Intrinsics.checkNotNullParameter(verificationNumber, "verificationNumber");
        this.number = number;
        this.month = month;
        this.year = year;
        this.verificationNumber = verificationNumber;
    }

    public int hashCode() {
        // None of the four fields can be null, because the constructor rejects null, so each one
        // is hashed directly without a null branch.
        return ((this.number.hashCode() * 31 + this.month.hashCode()) * 31 + this.year.hashCode()) * 31 + this.verificationNumber.hashCode();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CreditCard) {
                CreditCard creditCard = (CreditCard)other;
                if (!Intrinsics.areEqual(this.number, creditCard.number)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.month, creditCard.month)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.year, creditCard.year)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.verificationNumber, creditCard.verificationNumber)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public String toString() {
        return "CreditCard(number=" + this.number + ", month=" + this.month + ", year=" + this.year + ", verificationNumber=" + this.verificationNumber + ')';
    }
}

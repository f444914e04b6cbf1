/*
 * Carries a cardholder's first and last name for a payment request, under the Gson keys first_name
 * and last_name. Both names are required and fixed at construction, and equals and hashCode
 * compare them both.
 */
package payment.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CreditCardHolderData {
    @SerializedName("first_name")
    private final String firstName;
    @SerializedName("last_name")
    private final String lastName;

    public CreditCardHolderData(String firstName, String lastName) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public int hashCode() {
        // For the names "A" and "B", the hash is 65*31 + 66 = 2081.
        return this.firstName.hashCode() * 31 + this.lastName.hashCode();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CreditCardHolderData) {
                CreditCardHolderData holderData = (CreditCardHolderData)other;
                if (!Intrinsics.areEqual(this.firstName, holderData.firstName)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.lastName, holderData.lastName)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public String toString() {
        return "CreditCardHolderData(firstName=" + this.firstName + ", lastName=" + this.lastName + ')';
    }
}

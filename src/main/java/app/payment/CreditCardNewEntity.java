/*
 * Gson-serialized request body for adding a card, built from a CreditCardNew by fromCreditCardNew.
 * The month and year are merged into a single expiry string, and the other fields are copied
 * unchanged. Equality and hash span all six fields.
 */
package app.payment;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import app.payment2.CreditCardNew;

public final class CreditCardNewEntity {
    /**
     * Static holder for the factory method; its private constructor makes this the only instance.
     */
    public static final Companion Companion = new Companion();
    @SerializedName("network_id")
    private final int networkId;
    @SerializedName("first_name")
    private final String firstName;
    @SerializedName("last_name")
    private final String lastName;
    @SerializedName("number")
    private final String cardNumber;
    /**
     * Built as "month/year" by fromCreditCardNew.
     */
    @SerializedName("expiry")
    private final String expiryDate;
    @SerializedName("verification_value")
    private final String verificationValue;

    public CreditCardNewEntity(int networkId, String firstName, String lastName, String cardNumber,
            String expiryDate, String verificationValue) {
        this.networkId = networkId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.cardNumber = cardNumber;
        this.expiryDate = expiryDate;
        this.verificationValue = verificationValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreditCardNewEntity)) {
            return false;
        }
        CreditCardNewEntity other = (CreditCardNewEntity) o;
        if (networkId != other.networkId) {
            return false;
        }
        if (!Objects.equals(firstName, other.firstName)) {
            return false;
        }
        if (!Objects.equals(lastName, other.lastName)) {
            return false;
        }
        if (!Objects.equals(cardNumber, other.cardNumber)) {
            return false;
        }
        if (!Objects.equals(expiryDate, other.expiryDate)) {
            return false;
        }
        if (!Objects.equals(verificationValue, other.verificationValue)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Needs every string field to be non-null: each one is dereferenced in this 31-multiplier
        // fold, so a null throws NullPointerException, while equals accepts nulls.
        return ((((networkId * 31 + firstName.hashCode()) * 31 + lastName.hashCode()) * 31 + cardNumber.hashCode()) * 31
                + expiryDate.hashCode()) * 31 + verificationValue.hashCode();
    }

    @Override
    public String toString() {
        return "CreditCardNewEntity(networkId=" + networkId + ", firstName=" + firstName + ", lastName=" + lastName
                + ", cardNumber=" + cardNumber + ", expiryDate=" + expiryDate + ", verificationValue="
                + verificationValue + ")";
    }

    public static final class Companion {
        private Companion() {}

        // Expiry is sent as "month/year"; a two-digit year is prefixed with "20"
        public final CreditCardNewEntity fromCreditCardNew(CreditCardNew creditCardNew) {
            // Only a year of exactly two characters is prefixed. Month "7" with year "25" gives
            // "7/2025", year "2025" gives "7/2025", and a one-character year "5" stays "7/5". The
            // month is appended as given, with no padding, and a null year throws
            // NullPointerException.
            return new CreditCardNewEntity(creditCardNew.getNetworkId(), creditCardNew.getFirstName(),
                    creditCardNew.getLastName(), creditCardNew.getNumber(),
                    new StringBuilder().append(creditCardNew.getMonth()).append('/')
                    .append(creditCardNew.getYear().length() == 2 ? "20" + creditCardNew.getYear()
                            : creditCardNew.getYear())
                    .toString(), creditCardNew.getVerificationCode());
        }
    }

}

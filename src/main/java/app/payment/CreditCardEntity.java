/*
 * Gson-mapped card record from the server, converted to the app's CreditCard by toCreditCard. The
 * nested CreditCardType table turns the server's card type string into a numeric code, which
 * CreditCard.CardType then resolves. Equality and hash cover all four fields, including
 * gatewayType, which the conversion does not use.
 */
package app.payment;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import app.payment2.CreditCard;

public final class CreditCardEntity {
    @SerializedName("id")
    private int id;
    @SerializedName("credit_card_ending_number")
    private String endingNumber;
    @SerializedName("credit_card_type")
    private String type;
    @SerializedName("gateway_type")
    private String gatewayType;

    /**
     * A null ending number becomes an empty string; a null or unknown type goes through fromValue
     * to the UNKNOWN code.
     */
    public final CreditCard toCreditCard() {
        return new CreditCard(id, endingNumber == null ? "" : endingNumber, CreditCardType.Companion.fromValue(type));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreditCardEntity)) {
            return false;
        }
        CreditCardEntity other = (CreditCardEntity) o;
        if (id != other.id) {
            return false;
        }
        if (!Objects.equals(endingNumber, other.endingNumber)) {
            return false;
        }
        if (!Objects.equals(type, other.type)) {
            return false;
        }
        if (!Objects.equals(gatewayType, other.gatewayType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold over the fields, with nulls counted as 0. Example: id 1 with
        // every string null gives 31, then 961, then 29791, plus 0.
        int result = id * 31;
        result = (result + (endingNumber == null ? 0 : endingNumber.hashCode())) * 31;
        result = (result + (type == null ? 0 : type.hashCode())) * 31;
        return result + (gatewayType != null ? gatewayType.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CreditCardEntity(id=" + id + ", endingNumber=" + endingNumber + ", type=" + type + ", gatewayType="
                + gatewayType + ")";
    }

    /**
     * Each constant pairs a numeric code with the server's string value; because UNKNOWN's value
     * is empty, an empty input also resolves to code -1.
     */
    public enum CreditCardType {
        UNKNOWN(-1, ""),
        VISA(1, "visa"),
        MASTERCARD(2, "master"),
        AMERICAN_EXPRESS(3, "american_express"),
        DISCOVER(4, "discover"),
        JCB(5, "jcb"),
        DINERS_CLUB(6, "diners");

        public static final Companion Companion = new Companion();
        private final int code;
        private final String value;

        CreditCardType(int code, String value) {
            this.code = code;
            this.value = value;
        }

        public final int getCode() {
            return code;
        }

        public final String getValue() {
            return value;
        }

        public static final class Companion {
            private Companion() {}

            // Unmatched values map to the UNKNOWN code
            public final CreditCard.CardType fromValue(String value) {
                CreditCard.CardType.Companion cardTypes = CreditCard.CardType.Companion;
                // Linear scan over all constants with a null-safe comparison; for example,
                // "master" matches MASTERCARD and passes code 2 on.
                for (CreditCardType creditCardType : values()) {
                    if (Objects.equals(creditCardType.getValue(), value)) {
                        return cardTypes.fromValue(creditCardType.getCode());
                    }
                }
                return cardTypes.fromValue(UNKNOWN.getCode());
            }
        }
    }
}

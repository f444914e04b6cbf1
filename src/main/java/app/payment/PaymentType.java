/*
 * Translates between payment type strings, numeric codes and PaymentMethod, in both directions.
 */
package app.payment;

import java.util.Objects;

import app.payment2.PaymentMethod;

public enum PaymentType {
    UNKNOWN(-1, ""),
    CREDIT_CARD(1, "credit_card"),
    FAST_TRANSFER(2, "fast_transfer"),
    CASH(3, "cash_payment");

    public static final Companion Companion = new Companion();
    private final int code;
    private final String value;

    PaymentType(int code, String value) {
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

        /**
         * Example: "cash_payment" matches CASH and passes code 3 to the PaymentMethod lookup. Null
         * or unlisted strings fall through to code -1, and "" already matches UNKNOWN.
         */
        public final PaymentMethod fromValue(String value) {
            PaymentMethod.Companion paymentMethods = PaymentMethod.Companion;
            for (PaymentType paymentType : values()) {
                if (Objects.equals(paymentType.getValue(), value)) {
                    return paymentMethods.fromValue(paymentType.getCode());
                }
            }
            return paymentMethods.fromValue(UNKNOWN.getCode());
        }

        /**
         * Compares the method's Integer value with each code; a null method or a null value
         * matches none and yields UNKNOWN. Example: a value of 2 returns FAST_TRANSFER.
         */
        public final PaymentType fromCode(PaymentMethod paymentMethod) {
            for (PaymentType paymentType : values()) {
                Integer methodValue = paymentMethod != null ? paymentMethod.getValue() : null;
                if (methodValue != null && paymentType.getCode() == methodValue.intValue()) {
                    return paymentType;
                }
            }
            return UNKNOWN;
        }

    }
}
